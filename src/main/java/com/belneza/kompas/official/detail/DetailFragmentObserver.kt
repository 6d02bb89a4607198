package com.belneza.kompas.official.detail

import androidx.lifecycle.Observer
import unnamed.FunctionAdapterInterface

private class DetailFragmentObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapterInterface {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapterInterface && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function
}
