package com.belneza.kompas.official.menu.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.c_2
import com.bumptech.glide.k_2
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.topikpilihan.TopikPilihanFragment

import u7.n

class TopikPilihanSubList(
    fragment: TopikPilihanFragment,
    parent  : ViewGroup,
    data    : n
) : TopikPilihanItemView(fragment, 2131558958, parent) {

    operator fun invoke(): View = itemView

    init {
        // Title and photo are bound once here. requireContext throws if the fragment is detached.
        itemView.findViewById<TextView>(R.id.u5).text = data.n("title").f()

        ((c_2.t(fragment.requireContext())
            .m(data.n("photo").f())
            .c0(2131099733) as k_2<*>
            ).d() as k_2<*>)
            .H0(itemView.findViewById<ImageView>(R.id.s5))

        // The whole t5 container takes the click, not only the title. The path is read when
        // clicked.
        itemView.findViewById<ConstraintLayout>(R.id.t5).setOnClickListener {

            val path = data.n("path").f()
            fragment.openSublist(path)
        }
    }
}
