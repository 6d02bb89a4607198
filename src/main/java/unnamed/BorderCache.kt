/*
 * Holds four nullable references, all null until assigned, and gives instances value semantics:
 * equals compares all four with their own equals, and hashCode folds in the same four so equal
 * instances hash alike.
 */
package unnamed

class BorderCache {
    var imageBitmap: th? = null
    var canvas: kf? = null
    var canvasDrawScope: wl0? = null
    var borderPath: ViewBinder? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCache) return false

        return imageBitmap == other.imageBitmap
                && canvas == other.canvas
                && canvasDrawScope == other.canvasDrawScope
                && borderPath == other.borderPath
    }

    override fun hashCode(): Int {
        // Each field enters with multiplier 31 and null counted as 0, so an instance with all four
        // fields null hashes to 0.
        var result = imageBitmap?.hashCode() ?: 0
        result = 31 * result + (canvas?.hashCode() ?: 0)
        result = 31 * result + (canvasDrawScope?.hashCode() ?: 0)
        result = 31 * result + (borderPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BorderCache(" +
            "imageBitmap=$imageBitmap, " +
            "canvas=$canvas, " +
            "canvasDrawScope=$canvasDrawScope, " +
            "borderPath=$borderPath" +
            ")"
    }
}
