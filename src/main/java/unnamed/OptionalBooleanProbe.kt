package unnamed

/** Tells whether the holder's expected text equals the text of its current
 *  state; kinds other than 2 answer false when there is no holder. */
class OptionalBooleanProbe(
    private val container: AnnotatedTextHolder?,
    private val kind: Int,
) : () -> Boolean {

    override fun invoke(): Boolean = if (kind != 2) {
        // Delegates to kind 2 only when a holder exists.
        container?.let { OptionalBooleanProbe(it, 2).invoke() } ?: false
    } else {
        // With kind 2, a null holder throws.
        container!!.expectedText == container.state.value?.input?.text
    }
}
