/*
 * Vector-path drawable that builds a path from pathData, optionally trims it to a fraction of its
 * length, then fills and strokes it through an ImageLoader. draw rebuilds the source path when
 * pathsChanged is set and re-trims when only trimmedPathDirty is set, clearing both flags
 * afterwards. The stroke style stays cached until dashDirty is set.
 */
package unnamed

import android.graphics.Path
import android.graphics.PathMeasure

class TrimmedPathDrawable : DrawableBase() {

    val sourcePath = PathFactory.create()
    /**
     * Same object as sourcePath while no trim applies; it gets its own path once trimming is
     * needed.
     */
    var trimmedPath = sourcePath
    var trimmedPathDirty = false

    /**
     * Unsynchronized lazy value, created on the first trim that needs measuring.
     */
    val measuredPath = lazy(LazyThreadSafetyMode.NONE) {
        PathMeasureHolder(PathMeasure())
    }
    var measureSourcePath: ViewBinder? = null

    var pathsChanged = true
    var pathData: List<Any> = emptyList()

    var trimStart = 0f

    var trimEnd = 1f

    var trimOffset = 0f

    var strokeWidth = 0f

    var strokeMiter = 4f

    var strokeCap = 0

    var strokeJoin = 0

    var dashEffect: StrokeEffect? = null
    var dashDirty = true

    var strokeBrush: ContextChecks? = null

    var fillBrush: ContextChecks? = null

    var fillAlpha: Float = 1f
    var strokeAlpha: Float = 1f

    override fun draw(loader: ImageLoader) {
        if (pathsChanged) {
            BundleBuilder.buildPath(pathData, sourcePath)
            updateTrimmedPath()
        } else if (trimmedPathDirty) {
            updateTrimmedPath()
        }
        pathsChanged = false
        trimmedPathDirty = false

        fillBrush?.let { brush ->
            loader.drawPath(
                path = trimmedPath,
                brush = brush,
                alpha = fillAlpha,
            )
        }

        // The stroke is drawn after the fill so it lies on top; its style is rebuilt from width,
        // miter, cap and join only when dashDirty is set or no style exists yet.
        strokeBrush?.let { brush ->
            var effect = dashEffect
            if (dashDirty || effect == null) {
                effect = StrokeEffect(
                    width = strokeWidth,
                    miter = strokeMiter,
                    cap = strokeCap,
                    join = strokeJoin,
                )
                dashEffect = effect
                dashDirty = false
            }

            loader.drawPath(
                path = trimmedPath,
                brush = brush,
                alpha = strokeAlpha,
                style = effect,
            )
        }
    }

    fun updateTrimmedPath() {
        val start = trimStart
        val end = trimEnd
        val source = sourcePath

        // trimOffset is ignored here, so an offset alone never trims the full range.
        if (start == 0f && end == 1f) {
            // No need to trim, just reference the source path
            trimmedPath = source
            return
        }

        // Ensure trimmedPath is not the same path as sourcePath
        if (trimmedPath == source) {
            trimmedPath = PathFactory.create()
        } else {
            // Reads the fill type before rewind and re-applies it to the emptied path.
            val fillType = if (trimmedPath.internalPath.fillType == Path.FillType.EVEN_ODD) 1 else 0
            trimmedPath.internalPath.rewind()
            trimmedPath.setFillType(fillType)
        }

        val measure = measuredPath.value
        measure.androidMeasure.setPath(source.internalPath, false)

        val length = measure.androidMeasure.length
        val offset = trimOffset
        // Fractions are shifted by trimOffset and wrapped mod 1 before scaling: start 0.5, end 1,
        // offset 0.25 on length 200 give 150 and 50.
        val start1 = ((trimStart + offset) % 1f) * length
        val end1 = ((end + offset) % 1f) * length

        if (start1 > end1) {
            // The trimmed path contains two disconnected sections
            var tempPath = measureSourcePath
            if (tempPath == null) {
                tempPath = PathFactory.create()
                measureSourcePath = tempPath
            }
            tempPath.reset()
            // In that example the segments 150 to 200 and then 0 to 50 are appended in this order.
            measure.getSegment(start1, length, tempPath)
            trimmedPath.addPath(tempPath)

            tempPath.reset()
            measure.getSegment(0f, end1, tempPath)
            trimmedPath.addPath(tempPath)
            return
        }
        measure.getSegment(start1, end1, trimmedPath)
    }

    override fun toString(): String = sourcePath.toString()
}
