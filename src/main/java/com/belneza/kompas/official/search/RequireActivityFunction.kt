/*
 * Supplies the fragment's host activity on each call, throwing if the fragment is not attached.
 */
package com.belneza.kompas.official.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class RequireActivityFunction(private val fragment: Fragment) : Lambda<FragmentActivity>(0),
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
