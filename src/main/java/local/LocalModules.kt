/*
 * Keeps local data sources in one name-keyed map: load stores the app's private SharedPreferences,
 * and modules returns that same map.
 */
package local

import android.content.Context
import android.content.SharedPreferences

object LocalModules {

    /**
     * A second load overwrites the single entry rather than adding another.
     */
    private val loaded = hashMapOf<String, Any>()

    /**
     * The app's local source is its own SharedPreferences file.
     */
    fun load(context: Context) {
        loaded[SharedPreferences::class.java.name] =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * Keyed by class name, as ServiceRegistry keys everything.
     */
    fun modules(): Map<String, Any> =
        loaded
}
