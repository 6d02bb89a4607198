package com.belneza.kompas.official.menu.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.belneza.kompas.official.menu.pages.topikpilihan.TopikPilihanFragment

import f3.b_2

abstract class TopikPilihanItemView(
    val fragment: TopikPilihanFragment,

    @LayoutRes
    layoutRes: Int,

    parent: ViewGroup
) {

    /**
     * Inflated once at construction. The fragment must be attached, since requireActivity throws
     * otherwise.
     */
    val itemView: View = b_2.c(fragment.requireActivity(), layoutRes, parent)
}
