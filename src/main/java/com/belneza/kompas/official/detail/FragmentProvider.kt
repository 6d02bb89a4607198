/*
 * A function that always hands back the same fragment it was built with.
 */
package com.belneza.kompas.official.detail

import androidx.fragment.app.Fragment

private class FragmentProvider(private val receiver: Fragment) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment {
        return receiver
    }
}
