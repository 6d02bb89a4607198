/*
 * Gson payload for an interest entry, turned into a ListInterest only when every field is present.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValueDto(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("caption")
    private val caption: String?,
    @SerializedName("thumb")
    private val thumb: String?,
    @SerializedName("selected")
    private val selected: Boolean?
) {
    /**
     * Any null field makes the whole function return null through the elvis return. For example, a
     * missing "selected" gives null even when the other four fields are set.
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
