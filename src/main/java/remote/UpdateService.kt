/*
 * Posts an update-info request body and returns the reply as untyped JSON.
 */
package remote

import com.google.gson.JsonObject
import dev.kiki.core.update.request.UpdateInfoRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit implements this; the path resolves under ServerConfig's base URL.
 */
interface UpdateService {
    /**
     * With no leading slash, the path keeps the base URL's /sdk/ segment.
     */
    @POST("update/info")
    fun updateInfo(@Body request: UpdateInfoRequestDto): Call<JsonObject>
}
