/*
 * Holds one widget entry as Gson fills it from JSON keys such as expire_date, with every field
 * nullable and mutable, and converts it into the index screen's IndexItemUiModel.Widget. Equality,
 * hashing and toString cover all seven fields.
 */
package unnamed

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName

class WidgetResponse {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("caption")
    var caption: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("expire_date")
    var expireDate: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("brand")
    var brand: String? = null


    /**
     * Copies each field as is, nulls included; expireDate feeds the expired_date parameter.
     */
    fun toWidget(): IndexItemUiModel.Widget {
        return IndexItemUiModel.Widget(
            title = this.title,
            image = this.image,
            caption = this.caption,
            url = this.url,
            expired_date = this.expireDate,
            category = this.category,
            brand = this.brand
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetResponse) return false
        return title == other.title &&
                image == other.image &&
                caption == other.caption &&
                url == other.url &&
                expireDate == other.expireDate &&
                category == other.category &&
                brand == other.brand
    }

    /**
     * A null field contributes 0, so an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + expireDate.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + brand.hashCode()
        return result
    }

    /**
     * Prints expireDate under the JSON label expire_date.
     */
    override fun toString(): String =
        "WidgetResponse(title=$title, image=$image, caption=$caption, url=$url, expire_date=$expireDate, category=$category, brand=$brand)"

}
