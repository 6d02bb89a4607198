/*
 * Binds the retry row of the package list, keeping the owning fragment and finding the retry image
 * on each bind.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.view.View
import android.widget.ImageView

import b3.PackageItem

import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.packages.SubscriptionPackageFragment

class SubscriptionPackageErrorViewHolder(val fragment: SubscriptionPackageFragment, view: View) : SubscriptionPackageItemViewHolder(view) {
    override fun onBind(data: PackageItem) {
        // Throws ClassCastException for any item that is not PackageItem.Error.
        data as PackageItem.Error
        itemView.apply {
            findViewById<ImageView>(R.id.imgRetry).setOnClickListener {
            }
        }
    }
}
