/*
 * Holds one transition's settings: each effect defaults to null, hold to false and effectsMap to
 * empty.
 */
package unnamed

data class TransitionData(
    val fade: FadeAnimationParams? = null,
    val slide: SlideAnimationParams? = null,
    val changeSize: ChangeSizeParams? = null,
    val scale: ScaleAnimationParams? = null,
    val veil: VeilAnimationParams? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Int, AnimationEffect> = emptyMap()
)
