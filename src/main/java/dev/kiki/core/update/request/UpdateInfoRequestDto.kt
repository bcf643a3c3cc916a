/*
 * Gson request body for an update-info query that bundles RequestProperties, token, version code
 * and client info. The signs, obb and split lists may be null, and Gson leaves null fields out by
 * default. obbInfos and splitInfos go out as "obbHashInfo" and "splitHashInfo".
 */
package dev.kiki.core.update.request

import properties.RequestProperties
import com.google.gson.annotations.SerializedName
import data.ClientInfoDto

class UpdateInfoRequestDto(
    @SerializedName(value = "requestProperties") val requestProperties: RequestProperties,
    @SerializedName(value = "appToken") val appToken: String,
    @SerializedName(value = "versionCode") val versionCode: Long,
    @SerializedName(value = "signs") val signs: List<String>?,
    @SerializedName(value = "updateClientInfoRequestDto") val updateClientInfoRequestDto: ClientInfoDto,
    @SerializedName(value = "obbHashInfo") val obbInfos: List<ObbInfoDto>?,
    @SerializedName(value = "splitHashInfo") val splitInfos: List<SplitInfoDto>?
)
