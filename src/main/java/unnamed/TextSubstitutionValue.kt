/*
 * Holds the original and substituted text, which is shown, and its cached layout.
 */
package unnamed

data class TextSubstitutionValue(
    val original: AnnotatedText,
    var substitution: AnnotatedText,
    var isShowingSubstitution: Boolean = false,
    var layoutCache: TextLayoutCache? = null
)
