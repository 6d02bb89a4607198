package unnamed

import androidx.lifecycle.Observer

/**
 * Hands each LiveData value to a function (kind 4: the edit-profile state listeners).
 */
class ObserverWrapper(
    val listener: (Any?) -> Unit,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        listener(value)
    }
}
