package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class ValueDto(
    @JsonName("id")
    private val id: String?,
    @JsonName("title")
    private val title: String?,
    @JsonName("caption")
    private val caption: String?,
    @JsonName("thumb")
    private val thumb: String?,
    @JsonName("selected")
    private val selected: Boolean?
) {
    /**
     * All-or-nothing: if any field is null, for example selected, the whole item maps to null.
     */
    fun toValue(): ListInterest? {
        return ListInterest(
            id = id ?: return null,
            title = title ?: return null,
            caption = caption ?: return null,
            thumb = thumb ?: return null,
            selected = selected ?: return null
        )
    }

    override fun toString(): String {
        return "Value(id=$id, title=$title, caption=$caption, thumb=$thumb, selected=$selected)"
    }
}
