/*
 * Holds a graphics layer's scale, alpha, translation, elevation, rotation, camera distance,
 * transform origin, shape and clip, and records which of them changed as bits in dirtyFlags. Each
 * tracked setter returns early when the new value equals the current one. Otherwise it ORs its own
 * bit into dirtyFlags and then stores the value. reset() restores every field to its starting
 * value and then zeroes dirtyFlags. Pixel density and font scale are read from the density node.
 */
package unnamed

class GraphicsLayerState : LayoutAwareNode {
    var scaleX = 1f
        set(value) {
            // An equal value leaves dirtyFlags untouched, so writing 1f to a scaleX that is
            // already 1f marks nothing.
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x1
            field = value
        }

    var scaleY = 1f
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x2
            field = value
        }

    var alpha = 1f
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x4
            field = value
        }

    var translationX = 0f
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x8
            field = value
        }

    var translationY = 0f
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x10
            field = value
        }

    var shadowElevation = 0f
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x20
            field = value
        }

    var pivot: Long = ColorDefaults.Unspecified

    /**
     * Takes pivot's starting value. Neither pivot nor pivotOverride has a setter, so bits 0x40 and
     * 0x80 are raised only inside reset().
     */
    var pivotOverride: Long = pivot

    var rotationZ = 0f
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x200
            field = value
        }

    var cameraDistance = 8f
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x800
            field = value
        }

    var transformOrigin: Long = TransformOrigins.Center
        set(value) {
            if (field == value) return
            dirtyFlags = dirtyFlags or 0x1000
            field = value
        }

    var shape: LayerShape = CoroutineScopes.defaultShape
        set(value) {
            // The shape is compared with equals, so a different instance that is equal does not
            // set 0x2000.
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x2000
                field = value
            }
        }

    var clip = false
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x4000
                field = value
            }
        }

    var renderEffect: AnimationOptions? = null

    // Packed "unspecified" size
    var size: Long = 9205357640488583168L

    var density: LayoutAwareNode = LayoutDefaults.defaultNode()

    var layoutDirection: LayoutDir = LayoutDir.Ltr

    /**
     * Starts at 3, and reset() raises 0x80000 only when the value differs from 3.
     */
    var compositingStrategy: Int = 3

    fun reset() {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        translationX = 0f
        translationY = 0f
        shadowElevation = 0f
        val unspecified = ColorDefaults.Unspecified
        if (!ColorConstants.areEqual(pivot, unspecified)) {
            dirtyFlags = dirtyFlags or 0x40
            pivot = unspecified
        }
        if (!ColorConstants.areEqual(pivotOverride, unspecified)) {
            dirtyFlags = dirtyFlags or 0x80
            pivotOverride = unspecified
        }
        rotationZ = 0f
        cameraDistance = 8f
        transformOrigin = TransformOrigins.Center
        shape = CoroutineScopes.defaultShape
        clip = false
        if (compositingStrategy != 3) {
            dirtyFlags = dirtyFlags or 0x80000
            compositingStrategy = 3
        }
        size = 9205357640488583168L
        renderEffect = null
        // Cleared last, so every bit raised by the assignments above is discarded. After reset
        // dirtyFlags is 0 whatever changed.
        dirtyFlags = 0
    }

    var dirtyFlags: Int = 0

    /**
     * Delegates to density, so assigning a different node changes what is reported here and in
     * fontScale().
     */
    override fun pixelDensity(): Float {
        return density.pixelDensity()
    }

    override fun fontScale(): Float {
        return density.fontScale()
    }
}
