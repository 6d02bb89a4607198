/*
 * Gson-mapped response holding a status flag and the audio detail payload.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AudioResponse(
    @SerializedName("status")
    private var status: Boolean,
    @SerializedName("data")
    var data: AudioDetailData,
)
