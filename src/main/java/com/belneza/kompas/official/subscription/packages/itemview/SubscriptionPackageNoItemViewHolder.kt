/*
 * Holds the empty-list row, whose layout takes no data, so onBind does nothing.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.view.View

import b3.PackageItem

class SubscriptionPackageNoItemViewHolder(view: View) : SubscriptionPackageItemViewHolder(view) {
    override fun onBind(data: PackageItem) {}
}
