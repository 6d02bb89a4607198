/*
 * Holder for the error row; onBind ignores the data and leaves the inflated view as it is.
 */
package com.belneza.kompas.official.devicemanagement.itemview

import android.view.View

import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel

class ErrorViewHolder(val view: View): DeviceListViewHolder(view) {
    override fun onBind(data: DeviceListItemUiModel) {}
}
