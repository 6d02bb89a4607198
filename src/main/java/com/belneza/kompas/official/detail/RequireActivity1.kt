/*
 * Returns the fragment's host activity at call time. It throws IllegalStateException if the
 * fragment is not attached.
 */
package com.belneza.kompas.official.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private class RequireActivity1(private val receiver: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return receiver.requireActivity()
    }
}
