/*
 * Drives UpdateService against a MockWebServer to check where the request goes and what JSON it
 * carries. The server URL reaches the app only through the update.server.url system property. Each
 * test sets that property before init, and tearDown clears it so that later tests fall back to
 * ServerConfig's default.
 */
package remote

import app.di.ServiceRegistry
import com.google.gson.JsonParser
import data.ClientInfoDto
import dev.kiki.core.update.request.ObbInfoDto
import dev.kiki.core.update.request.UpdateInfoRequestDto
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import properties.RequestProperties

@RunWith(RobolectricTestRunner::class)
class UpdateServiceTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty("update.server.url")
        server.shutdown()
    }

    @Test
    fun sendsTheRequestWhereServerConfigPoints() {
        server.enqueue(MockResponse().setBody("""{"update":true}"""))
        val url = server.url("/sdk/").toString()
        System.setProperty("update.server.url", url)
        // Init runs again after the property is set, so the registered service and
        // RequestProperties are rebuilt against the mock server.
        ServiceRegistry.init(RuntimeEnvironment.getApplication())
        val services = ServiceRegistry.getServices()
        val request = UpdateInfoRequestDto(
            services[RequestProperties::class.java.name] as RequestProperties, "token", 93, null, ClientInfoDto(),
            listOf(ObbInfoDto("main.obb", "aa"), ObbInfoDto("patch.obb", "bb")), null
        )
        // execute runs the call synchronously, and body is non-null for the enqueued reply, which
        // has the default 200 status.
        val answer = (services[UpdateService::class.java.name] as UpdateService).updateInfo(request).execute().body()!!
        assertEquals(true, answer["update"].asBoolean)
        val sent = server.takeRequest()
        assertEquals("/sdk/update/info", sent.path)
        val json = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        // Only five keys appear, because the two null arguments are left out of the serialized
        // body.
        assertEquals(
            setOf("requestProperties", "appToken", "versionCode", "updateClientInfoRequestDto", "obbHashInfo"),
            json.keySet()
        )
        // Each ObbInfoDto's second value is written as sha1hash, and index 1 is the patch entry.
        assertEquals("bb", json["obbHashInfo"].asJsonArray[1].asJsonObject["sha1hash"].asString)
        assertEquals(url, json["requestProperties"].asJsonObject["url"].asString)
    }

    @Test
    fun baseUrlWithoutSlashFailsInit() {
        System.setProperty("update.server.url", "http://localhost/sdk")
        // Retrofit rejects a base URL whose path lacks a trailing slash, and init passes that
        // IllegalArgumentException on.
        assertThrows(IllegalArgumentException::class.java) { ServiceRegistry.init(RuntimeEnvironment.getApplication()) }
    }
}
