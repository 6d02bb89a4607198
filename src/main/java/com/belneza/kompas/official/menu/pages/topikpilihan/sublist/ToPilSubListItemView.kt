/*
 * Base for list row holders: inflates the given layout against the parent without attaching it,
 * and keeps the fragment for callbacks.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import android.view.LayoutInflater

abstract class ToPilSubListItemView(
    val fragment: ToPilSubListFragment, @LayoutRes layoutId: Int,
    parent: ViewGroup
) {
    val itemView: View = LayoutInflater.from(fragment.requireActivity()).inflate(layoutId, parent, false)
}
