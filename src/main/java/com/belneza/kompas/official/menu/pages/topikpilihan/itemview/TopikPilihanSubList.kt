/*
 * Builds a Topik Pilihan row that links to a sublist. It shows the JSON "title" in the u5 view and
 * loads the "photo" URL into the s5 image with Glide. Tapping t5 passes "path" to the fragment's
 * openSublist.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.topikpilihan.TopikPilihanFragment

import com.google.gson.JsonObject

class TopikPilihanSubList(
    fragment: TopikPilihanFragment,
    parent  : ViewGroup,
    data    : JsonObject
) : TopikPilihanItemView(fragment, R.layout.topikpilihan_sublist, parent) {

    operator fun invoke(): View = itemView

    init {
        itemView.requireViewById<TextView>(R.id.u5).text = data.get("title").asString

        // The placeholder colour fills the image view until the centre-cropped photo has loaded.
        Glide.with(fragment.requireContext())
            .load(data.get("photo").asString)
            .placeholder(R.color.image_placeholder_background)
            .centerCrop()
            .into(itemView.requireViewById<ImageView>(R.id.s5))

        itemView.requireViewById<ConstraintLayout>(R.id.t5).setOnClickListener {

            // "path" is read only when the row is tapped, so a missing member fails on click
            // rather than at build.
            val path = data.get("path").asString
            fragment.openSublist(path)
        }
    }
}
