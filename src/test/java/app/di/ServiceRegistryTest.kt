/*
 * Checks what ServiceRegistry holds after startup under Robolectric. The runner creates App, so
 * onCreate has already called init before each test, and services is the registry's live map. The
 * first test pins the exact key set and the request properties. The second clears the registry and
 * reruns init at a lower SDK level. The third checks the local preferences entry and the scheduled
 * background work.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import app.App
import base.BaseModule
import device.DeviceInfo
import notification.ReceiverModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import properties.RequestProperties
import scheduler.WorkScheduler
import settings.ServerConfig
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ServiceRegistryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read once per test instance; clearing it empties the registry itself, which the refill after
     * init then shows.
     */
    private val services = ServiceRegistry.getServices()

    @Test
    fun startFillsEveryKey() {
        assertTrue(app is App)
        assertEquals(
            setOf(
                SharedPreferences::class.java.name, Context::class.java.name, Resources.Theme::class.java.name,
                "base.BaseModule", "sdkconfig.ConfigModule", "provider.NetworkInfoProvider",
                "provider.DispatcherProvider", "provider.ClockProvider", "settings.ServerConfig", "base.ErrorModule",
                "storage.StorageModule", "analytics.AnalyticsModule", "tracking.TrackerModule",
                "preferences.PreferencesModule", "preferences.FileModule", "modules.WorkModule",
                "notification.ReceiverModule", "notification.NotificationModule", "notification.BroadcastModule",
                "database.DatabaseModule", "database.DaoModule", "modules.HttpModule", "database.MigrationModule",
                "modules.LogModule", "modules.ImageModule", "modules.JsonModule", "remote.ApiModule",
                "helper.HelperModule", "remote.SessionModule", "data.UserRepository", "data.AuthRepository",
                "data.UpdateRepository", "data.SettingsRepository", "remote.UpdateService",
                "properties.RequestProperties"
            ),
            services.keys
        )
        assertTrue(services[BaseModule::class.java.name] is BaseModule)
        // Android objects are stored as the live application and its theme, so identity checks
        // hold.
        assertSame(app, services[Context::class.java.name])
        assertSame(app.theme, services[Resources.Theme::class.java.name])
        val props = services[RequestProperties::class.java.name] as RequestProperties
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        assertEquals(93L, props.versionCode)
        assertEquals(35, props.osVersion)
        assertEquals(info.versionName, props.version)
        // No update.server.url property is set here, so both sides read ServerConfig's default
        // URL.
        assertEquals(ServerConfig().baseUrl(), props.url)
        // This matches because deviceId depends only on Build fields.
        assertEquals(DeviceInfo.deviceId(), props.deviceId)
    }

    @Test
    fun noReceiverModuleBelowApi21() {
        // Forcing SDK_INT to 20 makes init take its below-21 path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 20)
        // Cleared first so that no entry left from startup can satisfy the null check.
        services.clear()
        ServiceRegistry.init(app)
        assertNull(services[ReceiverModule::class.java.name])
        // Below API 28, VersionCodeProvider reads the int versionCode, which must widen to the
        // same 93L.
        assertEquals(93L, (services[RequestProperties::class.java.name] as RequestProperties).versionCode)
    }

    @Test
    fun localSourceAndBackgroundWork() {
        // assertSame holds because getSharedPreferences returns one cached instance per file name.
        assertSame(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), services[SharedPreferences::class.java.name])
        // ScheduledThreadPoolExecutor queues its tasks as RunnableScheduledFuture, so the cast
        // holds; an empty queue would make maxOf throw.
        val work = WorkScheduler.executor.queue.map { it as RunnableScheduledFuture<*> }
        assertTrue(work.all { it.isPeriodic })
        // A 5-minute period gives a first delay of 300 s, which reads slightly lower as time
        // passes after scheduling.
        assertTrue(work.maxOf { it.getDelay(TimeUnit.SECONDS) } in 290L..300L)
    }
}
