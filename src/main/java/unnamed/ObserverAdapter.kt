package unnamed

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData emits to [function]. [kind] only told apart the roles R8 merged into
 * one class; every kind forwards the value unchanged.
 */
class ObserverAdapter(private val function: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
