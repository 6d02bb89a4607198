/*
 * Value type for a fade whose alpha is fixed at 0.0, so equals, hashCode and toString vary only
 * with animationSpec.
 */
package unnamed

class FadeAnimation(
    val animationSpec: Decorator
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FadeAnimation -> false
            0.0f.compareTo(0.0f) != 0 -> false
            animationSpec != other.animationSpec -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return 0.0f.hashCode() * 31 + animationSpec.hashCode()
    }

    override fun toString(): String {
        return "Fade(alpha=0.0, animationSpec=$animationSpec)"
    }
}
