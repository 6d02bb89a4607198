/*
 * Gson-mapped item payload whose equality, hashing and text form all cover the same five fields:
 * itemId, title, description, category and keywords.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ItemPayload(
    @SerializedName("title") private val title: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("category") private val category: String?,
    @SerializedName("keywords") private val keywords: String?
) {
    /**
     * itemId is not a constructor parameter, so only deserialization from "item_id" can change it
     * from its initializer.
     */
    @SerializedName("item_id")
    private val itemId: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemPayload) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (category != other.category) return false
        if (keywords != other.keywords) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each step multiplies by 31, so swapping two field values
        // changes the hash. equals compares the same fields, which keeps equal payloads hashing
        // alike.
        var result = itemId?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (category?.hashCode() ?: 0)
        result = result * 31 + (keywords?.hashCode() ?: 0)
        return result
    }

    /**
     * The text lists the field values under their JSON names, such as item_id, rather than the
     * Kotlin property names.
     */
    override fun toString(): String =
        "payload(item_id=$itemId, title=$title, description=$description, category=$category, keywords=$keywords)"
}
