package com.belneza.kompas.official.devicemanagement.itemview

import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel

import unnamed.HeaderItemBinding

class HeaderViewHolder(private val viewBinding: HeaderItemBinding): DeviceListViewHolder(viewBinding.root) {

    override fun onBind(data: DeviceListItemUiModel) {
        // This cast throws if anything other than a Header item is bound here.
        val header = data as DeviceListItemUiModel.Header

        viewBinding.totalDevicesText.apply {
            // Shows the subscribed count against a fixed limit of ten, for example "3/10
            // perangkat".
            text = "${header.totalSubscribedDevices}/10 perangkat"
        }
    }
}
