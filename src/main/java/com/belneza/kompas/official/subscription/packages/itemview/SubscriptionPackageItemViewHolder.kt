/*
 * Base type for the package list's row holders, each of which overrides onBind to show one
 * PackageItem.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import b3.PackageItem

abstract class SubscriptionPackageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: PackageItem)
}
