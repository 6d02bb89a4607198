/*
 * Looks up the host activity only when invoked, and throws if the fragment is detached at that
 * moment.
 */
package com.belneza.kompas.official.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private class RequireActivity2(private val receiver: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return receiver.requireActivity()
    }
}
