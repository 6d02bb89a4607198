/*
 * Models the rows of a device list as a closed set of header, device and error items, each
 * exposing an integer view type that a list adapter can use to pick a layout.
 */
package com.belneza.kompas.official.devicemanagement.data

sealed class DeviceListItemUiModel {

    data class Header(override val viewType: Int = ViewType.HEADER.intValue, val totalSubscribedDevices: Int) : DeviceListItemUiModel()

    data class Device(override val viewType: Int = ViewType.DEVICE.intValue, val deviceData: DeviceData) : DeviceListItemUiModel()

    data class Error(override val viewType: Int = ViewType.ERROR.intValue) : DeviceListItemUiModel()

    abstract val viewType: Int

    /**
     * The subclass defaults read from these values, so each subclass gets its own distinct view
     * type unless a caller passes a different one.
     */
    enum class ViewType(val intValue: Int) {
        HEADER(0),
        DEVICE(1),
        ERROR(2)
    }
}
