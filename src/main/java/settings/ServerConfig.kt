/*
 * Reads the update base URL afresh on each call; a Retrofit base URL must end in a slash.
 */
package settings

/**
 * The system property update.server.url points the app at another update server.
 */
class ServerConfig {
    fun baseUrl(): String =
        System.getProperty("update.server.url", "https://api.update-server.example/sdk/")
}
