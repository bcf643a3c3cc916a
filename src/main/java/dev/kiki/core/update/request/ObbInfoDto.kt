/*
 * Pairs an OBB file name with its SHA-1 hash, serialized by Gson as "name" and "sha1hash".
 */
package dev.kiki.core.update.request

import com.google.gson.annotations.SerializedName

class ObbInfoDto(
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "sha1hash") val hash: String
)
