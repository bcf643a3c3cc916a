/*
 * Derives a device id as a name-based UUID from hardware strings joined with slashes.
 */
package device

import android.os.Build
import java.util.UUID

/**
 * Devices whose six build strings match get one shared id.
 */
object DeviceInfo {
    /**
     * Made from android.os.Build's fields alone, so every call on the same device gives the same id.
     */
    fun deviceId(): String =
        UUID.nameUUIDFromBytes(
            listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.BOARD, Build.HARDWARE)
                .joinToString("/").toByteArray()
        ).toString()
}
