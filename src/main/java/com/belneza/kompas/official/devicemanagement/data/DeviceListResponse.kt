/*
 * Wraps the device list reply, a status flag plus raw device records, and turns those records into
 * device rows for the list UI.
 */
package com.belneza.kompas.official.devicemanagement.data

import com.google.gson.annotations.SerializedName

data class DeviceListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val data: List<DeviceData>
) {

    /**
     * Keeps the input order and returns an empty list when data is empty; status is not checked,
     * and no header or error row is added.
     */
    fun parseData(): List<DeviceListItemUiModel.Device> {
        val result = mutableListOf<DeviceListItemUiModel.Device>()

        data.forEach {
            val deviceData = DeviceListItemUiModel.Device(
                deviceData = it
            )
            it.feature
            result += deviceData
        }

        return result
    }
}
