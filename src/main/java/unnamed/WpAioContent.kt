/*
 * Gson-mapped content holding the name of the active variant and the set of variants.
 * selectedBrief maps "morning_brief" and "brief_update" to the matching variant. Any other name, a
 * null name or null variants gives null. Equality compares both fields, and the hash is 31 *
 * activeVariant hash + variants hash, with null counting as 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class WpAioContent(
    @field:SerializedName("active_variant") var activeVariant: String? = null,
    @field:SerializedName("variants") private var variants: WPAIOVariants? = null
) {
    fun selectedBrief(): WPAIOVariant? {
        return variants?.run {
            when(activeVariant) {
                "morning_brief" -> morningBrief
                "brief_update" -> briefUpdate
                else -> null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is WpAioContent) {
            return false
        }
        return activeVariant == other.activeVariant
                && variants == other.variants
    }

    override fun hashCode(): Int {
        return (31 * (activeVariant?.hashCode() ?: 0)) + (variants?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "WPAIO(activeVariant=" + activeVariant + ", variants=" + variants + ")"
    }
}
