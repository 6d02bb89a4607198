package unnamed

/**
 * Hands a short-video reply to the view model. Kind 0: the videos become its items. Kind 1: a
 * failure, which leaves the items as they were.
 */
class ShortCallback(private val viewModel: ShortViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> @Suppress("UNCHECKED_CAST") viewModel.items.setValue(result as List<ShortItem>)
            else -> Logger.logFailure("Short", result)
        }
    }
}
