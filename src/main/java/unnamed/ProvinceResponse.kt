package unnamed

data class ProvinceResponse(
    @JsonField("status")
    val status: Boolean,
    @JsonField("data")
    val result_data: List<ProvinceItem>?,
)
