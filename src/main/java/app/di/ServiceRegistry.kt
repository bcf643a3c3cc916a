/*
 * Builds and holds a single process-wide map of service objects, keyed by fully qualified Java
 * class name, which init fills in a fixed order. Several steps read entries back from the same
 * map: registerUpdateService needs ServerConfig, and registerAppInfo needs ServerConfig and
 * Context. So init's call order is what keeps those casts from failing. A later put under a key
 * that already exists replaces the earlier value, and getServices hands out this same map to
 * callers.
 */
package app.di

import android.content.Context
import android.content.res.Resources
import android.os.Build
import properties.RequestProperties
import device.DeviceInfo
import com.google.gson.GsonBuilder
import settings.ServerConfig
import data.AuthRepository
import data.SettingsRepository
import data.UpdateRepository
import data.UserRepository
import base.BaseModule
import base.ErrorModule
import analytics.AnalyticsModule
import tracking.TrackerModule
import storage.StorageModule
import provider.ClockProvider
import provider.DispatcherProvider
import provider.NetworkInfoProvider
import provider.VersionCodeProvider
import remote.ApiModule
import remote.SessionModule
import remote.UpdateService
import okhttp3.OkHttpClient
import helper.HelperModule
import sdkconfig.ConfigModule
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import scheduler.PeriodicWork
import scheduler.WorkScheduler
import preferences.FileModule
import preferences.PreferencesModule
import modules.HttpModule
import modules.ImageModule
import modules.JsonModule
import modules.LogModule
import modules.WorkModule
import notification.BroadcastModule
import notification.NotificationModule
import notification.ReceiverModule
import database.DaoModule
import database.DatabaseModule
import database.MigrationModule
import local.LocalModules
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import java.util.concurrent.TimeUnit

object ServiceRegistry {

    /**
     * Values are stored as Any, so every reader must cast to the type named by the key; a missing
     * key yields null and the cast then throws.
     */
    private val services = hashMapOf<String, Any>()

    /**
     * Runs first in init, so any entry copied in from modules() is replaced if a later register
     * step uses the same class-name key.
     */
    private fun registerLocalSources(context: Context) {
        LocalModules.apply {
            load(context)
            services.putAll(modules())
        }
    }

    private fun registerSdkModules() {
        // registerPlatformModules puts a new BaseModule under this same key afterwards, so this
        // instance is replaced during init.
        services[BaseModule::class.java.name] = BaseModule()
        services[ConfigModule::class.java.name] = ConfigModule()
    }

    private fun registerTheme(context: Context) {
        services[Resources.Theme::class.java.name] = context.theme
    }

    private fun registerPlatformModules() {
        services[BaseModule::class.java.name] = BaseModule()
        // registerUpdateService and registerAppInfo later read this entry back and cast it to
        // ServerConfig.
        services[ServerConfig::class.java.name] = ServerConfig()
        services[ErrorModule::class.java.name] = ErrorModule()
    }

    private fun registerStorageModule() {
        services[StorageModule::class.java.name] = StorageModule()
    }

    private fun registerAnalyticsModules() {
        services[AnalyticsModule::class.java.name] = AnalyticsModule()
        services[TrackerModule::class.java.name] = TrackerModule()
    }

    private fun registerProviders(context: Context) {
        // Stored under Context's own class name; registerAppInfo reads it back to get the version
        // code.
        services[Context::class.java.name] = context
        services[NetworkInfoProvider::class.java.name] = NetworkInfoProvider()
        services[DispatcherProvider::class.java.name] =
            DispatcherProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
        services[ClockProvider::class.java.name] = ClockProvider()
    }

    private fun registerPreferenceModules() {
        services[PreferencesModule::class.java.name] = PreferencesModule()
        services[FileModule::class.java.name] = FileModule()
    }

    private fun registerCompatModules() {
        services[WorkModule::class.java.name] = WorkModule()
        // Only added on API 21 and above; on older devices no ReceiverModule key exists, so a
        // lookup returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            services[ReceiverModule::class.java.name] = ReceiverModule()
        }
        services[NotificationModule::class.java.name] = NotificationModule()
        services[BroadcastModule::class.java.name] = BroadcastModule()
        services[DatabaseModule::class.java.name] = DatabaseModule()
        services[DaoModule::class.java.name] = DaoModule()
        services[HttpModule::class.java.name] = HttpModule()
        services[MigrationModule::class.java.name] = MigrationModule()
        services[LogModule::class.java.name] = LogModule()
        services[ImageModule::class.java.name] = ImageModule()
        services[JsonModule::class.java.name] = JsonModule()
    }

    private fun registerHelperModules() {
        services[ApiModule::class.java.name] = ApiModule()
        services[HelperModule::class.java.name] = HelperModule()
    }

    private fun registerSessionModule() {
        services[SessionModule::class.java.name] = SessionModule()
    }

    private fun registerRepositories() {
        services[UserRepository::class.java.name] = UserRepository()
        services[AuthRepository::class.java.name] = AuthRepository()
        services[UpdateRepository::class.java.name] = UpdateRepository()
        services[SettingsRepository::class.java.name] = SettingsRepository()
    }

    /**
     * Connect and read timeouts are 60 seconds each; the write timeout stays at OkHttp's default.
     */
    private fun createHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * Retrofit.Builder throws if baseUrl is not a valid HTTP URL or its path does not end with a
     * slash, so ServerConfig.baseUrl() must meet both rules.
     */
    private fun createRetrofit(
        okHttp: OkHttpClient,
        baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .client(okHttp)
        .build()

    private fun registerUpdateService() {
        val httpClient = createHttpClient()
        // Depends on registerPlatformModules having run earlier in init, otherwise the cast of the
        // null lookup throws.
        val retrofit = createRetrofit(httpClient, (services[ServerConfig::class.java.name] as ServerConfig).baseUrl())
        // Retrofit.create returns a runtime proxy that turns UpdateService's annotated methods
        // into HTTP calls through the client above.
        services[UpdateService::class.java.name] = retrofit.create(UpdateService::class.java)
    }

    private fun initBackgroundWork() {
        WorkScheduler
            .schedule(PeriodicWork(5))
    }

    /**
     * This reads ServerConfig and Context back from the map, so it must run after
     * registerPlatformModules and registerProviders. If either entry is absent, the cast
     * throws.
     */
    private fun registerAppInfo() {
        val url = (getServices()[ServerConfig::class.java.name] as ServerConfig).baseUrl()
        val code = VersionCodeProvider.versionCode(getServices()[Context::class.java.name] as Context)
        val osVersion = Build.VERSION.SDK_INT
        val language = Locale.getDefault().language
        val version = "0.9.3-tb01"
        val deviceId = DeviceInfo.deviceId()
        // The language is only the code, e.g. "en" for an en_US default locale, and the
        // constructor takes url, code, osVersion, version, language, deviceId in that order.
        services[RequestProperties::class.java.name] =
            RequestProperties(url, code, osVersion, version, language, deviceId)

    }

    /**
     * Returns the live map itself, so writes made by callers change what the registry holds.
     */
    fun getServices(): HashMap<String, Any> =
        services

    /**
     * Nothing guards against a second call, which would create fresh instances for every key and
     * schedule the periodic work again.
     */
    fun init(context: Context) {
        registerLocalSources(context)
        registerSdkModules()
        registerProviders(context)
        registerPlatformModules()
        registerStorageModule()
        registerAnalyticsModules()
        registerPreferenceModules()
        registerCompatModules()
        registerHelperModules()
        registerSessionModule()
        registerRepositories()
        registerUpdateService()
        initBackgroundWork()
        registerTheme(context)
        registerAppInfo()
    }

}
