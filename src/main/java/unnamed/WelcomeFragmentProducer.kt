package unnamed

import androidx.fragment.app.Fragment

/**
 * Hands the onboarding pages' view model lazy what it asks for, from the host activity, so every
 * page shares the activity's model: kind 0 the store, 1 the creation extras, 2 the factory.
 */
class WelcomeFragmentProducer<T>(val fragment: Fragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    } as T
}
