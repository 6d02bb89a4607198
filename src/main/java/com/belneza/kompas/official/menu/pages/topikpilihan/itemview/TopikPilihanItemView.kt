/*
 * Base for the Topik Pilihan rows. It inflates the given layout once, using the parent only for
 * layout params without attaching it, so callers must add itemView themselves.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.belneza.kompas.official.menu.pages.topikpilihan.TopikPilihanFragment

import android.view.LayoutInflater

abstract class TopikPilihanItemView(
    val fragment: TopikPilihanFragment,

    @LayoutRes
    layoutRes: Int,

    parent: ViewGroup
) {

    val itemView: View = LayoutInflater.from(fragment.requireActivity()).inflate(layoutRes, parent, false)
}
