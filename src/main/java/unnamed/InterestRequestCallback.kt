package unnamed

/**
 * The end of a save of the chosen interests: kind 0 on success, which keeps the saved choice, any
 * other kind on failure.
 */
class InterestRequestCallback(private val viewModel: ObInterestViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.isLoading.value = false
        if (kind == 0) AppPreferences.savedInterests = AppPreferences.selectedInterest
        viewModel.saveResult.value = kind == 0
    }
}
