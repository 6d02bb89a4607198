/*
 * Adapts a lambda into a LiveData Observer that forwards each value to that lambda.
 */
package com.belneza.kompas.official.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class DetailFragmentObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda count
     * as the same observer. This also holds against any other Observer that is a FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
