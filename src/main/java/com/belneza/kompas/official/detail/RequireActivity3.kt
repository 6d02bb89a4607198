/*
 * Gives the fragment's current activity through requireActivity, which throws if no activity is
 * attached.
 */
package com.belneza.kompas.official.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private class RequireActivity3(private val receiver: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return receiver.requireActivity()
    }
}
