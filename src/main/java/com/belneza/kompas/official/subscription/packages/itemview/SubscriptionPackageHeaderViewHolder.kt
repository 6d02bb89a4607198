/*
 * Writes the title of a header item into the header TextView of its row.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.view.View
import android.widget.TextView

import b3.PackageItem

import com.belneza.kompas.official.R

class SubscriptionPackageHeaderViewHolder(view: View) : SubscriptionPackageItemViewHolder(view) {
    override fun onBind(data: PackageItem) {
        // A safe cast, so a non-header item gives a null title, which clears the text instead of
        // throwing.
        val header = data as? PackageItem.Header
        itemView.apply {
            findViewById<TextView>(R.id.tvSubscriptionPackageHeader).text = header?.title
        }
    }
}
