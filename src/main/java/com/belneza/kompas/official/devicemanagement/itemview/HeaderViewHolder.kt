/*
 * Binds the list header with the subscribed device count against a fixed limit of ten, so 3 shows
 * "3/10 perangkat".
 */
package com.belneza.kompas.official.devicemanagement.itemview

import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel

import com.belneza.kompas.official.databinding.DeviceHeaderItemBinding

class HeaderViewHolder(private val viewBinding: DeviceHeaderItemBinding): DeviceListViewHolder(viewBinding.root) {

    override fun onBind(data: DeviceListItemUiModel) {
        // Fails with ClassCastException for any item that is not a Header.
        val header = data as DeviceListItemUiModel.Header

        viewBinding.headerTotalSubscribed.apply {
            text = "${header.totalSubscribedDevices}/10 perangkat"
        }
    }
}
