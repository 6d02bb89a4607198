package unnamed

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData emits to [function]. [kind] only told apart the roles R8 merged into
 * one class; every kind forwards the value unchanged and drops what the function returns.
 */
class ObserverAdapter<T>(private val function: (T) -> Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
