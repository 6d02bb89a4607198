package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class ProvinceResponse(
    @JsonField("status")
    val status: Boolean,
    @JsonField("data")
    val result_data: List<ProvinceItem>?,
)
