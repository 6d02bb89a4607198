/*
 * Builds one image-and-title tile for the chosen-topic list from a JSON object. The title is put
 * into a text view. The photo URL is loaded through ImageLoader with a grey placeholder and a
 * cross-fade. A tap on the image-title container sends the item's path to the fragment's
 * openSublist.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.itemview

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.menus.pages.topikpilihan.TopikPilihanFragment
import com.belneza.kompas.official.util.ImageLoader
import com.belneza.kompas.official.util.ImageRequestBuilder
import com.google.gson.JsonObject

class TopikPilihanSubList(fragment: TopikPilihanFragment, parent: ViewGroup, data: JsonObject)
    : TopikPilihanItemView(fragment, R.layout.topikpilihan_sublist, parent) {

    operator fun invoke(): View {
        return itemView
    }

    init {
        itemView.findViewById<TextView>(ViewIds.topikpilihan_title).text = data["title"].asString
        val photoRequest: ImageRequestBuilder<Drawable> = ImageLoader.with(fragment.requireContext())
            .load(data["photo"].asString)
        // The placeholder and cross-fade are set on the same request before into() receives the
        // target image view.
        photoRequest.placeholder(R.color.colorBackgroundGrey)
        photoRequest.crossFade()
        photoRequest.into(itemView.findViewById<ImageView>(ViewIds.topikpilihan_image))
        itemView.findViewById<ConstraintLayout>(ViewIds.topikpilihan_item_imagetitle).setOnClickListener {
            // The "path" value is read only when the tile is tapped, so a missing path fails at
            // the tap rather than while the tile is built.
            fragment.openSublist(data["path"].asString)
        }
    }
}
