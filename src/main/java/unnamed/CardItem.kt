/*
 * Describes a card section: a title, an untyped list of items laid out in a number of columns,
 * optional start and end icons with their sizes, and padding, corner radius, elevation, stroke
 * width and spacing. Equality and hashing are value-based over all fourteen properties, with the
 * item list compared element by element through List equality.
 */
package unnamed

class CardItem(
    val title: String,
    val items: List<*>,
    val columns: Int,
    val startIcon: ShaderRef?,
    val startIconSize: Float,
    val endIcon: ShaderRef?,
    val endIconSize: Float,
    val iconPadding: Float,
    val paddingStart: Int,
    val paddingEnd: Int,
    val cornerRadius: Float,
    val elevation: Float,
    val strokeWidth: Float,
    val spacing: Float

) : Section() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // This null check comes first, so the cast on the next line cannot fail.
        if (other == null || javaClass != other.javaClass)
            return false

        val that = other as CardItem

        // Float properties are compared by their values, so a NaN size makes two otherwise
        // identical cards unequal; the identity check above still makes an instance equal to
        // itself.
        return title == that.title &&
                startIcon == that.startIcon &&
                startIconSize == that.startIconSize &&
                endIcon == that.endIcon &&
                endIconSize == that.endIconSize &&
                iconPadding == that.iconPadding &&
                strokeWidth == that.strokeWidth &&
                spacing == that.spacing &&
                paddingStart == that.paddingStart &&
                paddingEnd == that.paddingEnd &&
                cornerRadius == that.cornerRadius &&
                elevation == that.elevation &&
                columns == that.columns &&
                items == that.items
    }

    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + items.hashCode()
        // startIcon may be null; Kotlin's hashCode on a null reference returns 0, so a card
        // without an icon hashes that slot as 0, and the same holds for endIcon.
        result = 31 * result + startIcon.hashCode()
        result = 31 * result + startIconSize.hashCode()
        result = 31 * result + endIcon.hashCode()
        result = 31 * result + endIconSize.hashCode()
        result = 31 * result + iconPadding.hashCode()
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + columns.hashCode()
        return result
    }
}
