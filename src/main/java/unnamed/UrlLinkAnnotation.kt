/*
 * A link annotation carrying a URL and optional styles; equality and hash use both, while toString
 * prints only the URL.
 */
package unnamed

class UrlLinkAnnotation(val url: String, override val styles: TextLinkStyles?) :
    LinkAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlLinkAnnotation) return false

        if (this.url != other.url) return false
        if (styles != other.styles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Null styles contribute 0 to the hash.
        result = 31 * result + (styles?.hashCode() ?: 0)
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "LinkAnnotation.Url(url=$url)"
    }
}
