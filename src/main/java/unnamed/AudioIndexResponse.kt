package unnamed

data class AudioIndexResponse(

    @JsonField("items")
    val playlist: List<AudioSection>

)
