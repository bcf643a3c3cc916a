package properties

/**
 * Sent as "requestProperties" in UpdateInfoRequestDto; Gson writes each property under its own name.
 */
class RequestProperties(
    val url: String,
    val versionCode: Long,
    val osVersion: Int,
    val version: String,
    val language: String,
    val deviceId: String
)
