/*
 * Reads the app's own version code as a Long on every API level.
 */
package provider

import android.content.Context
import android.os.Build

object VersionCodeProvider {
    /**
     * The app's own version code, as the PackageManager reads it from the manifest.
     */
    @Suppress("DEPRECATION")
    fun versionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 on, longVersionCode also carries the major part; older levels only have the
        // int versionCode, which is widened here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }
}
