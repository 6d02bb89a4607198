/*
 * Base holder for the device list: each shown subclass fills one DeviceListItemUiModel variant in
 * onBind, casting to the variant it expects.
 */
package com.belneza.kompas.official.devicemanagement.itemview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel

abstract class DeviceListViewHolder(view: View): RecyclerView.ViewHolder(view) {

    abstract fun onBind(data: DeviceListItemUiModel)
}
