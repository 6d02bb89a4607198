/*
 * Declares the callback-based device management operations: checking and tracking the current
 * device, fetching the device list, changing a device's subscription and removing a device. None
 * of them returns a value; each reports through a success callback carrying its result or a
 * failure callback carrying an ApiCallFailureLogger.
 */
package com.belneza.kompas.official.devicemanagement.data

import unnamed.ApiCallFailureLogger

interface DeviceManagementDataSource {

    fun checkDevice(
        onSuccess: (deviceIdKompas: Boolean) -> Unit,
        onFailure: (failure: ApiCallFailureLogger) -> Unit
    )

    fun trackDevice(
        onSuccess: (deviceStatus: Boolean, firstLogin: Boolean) -> Unit,
        onFailure: (failure: ApiCallFailureLogger) -> Unit
    )

    /**
     * The result type admits only device rows, so header and error rows are not part of it.
     */
    fun getDeviceList(
        onSuccess: (result: List<DeviceListItemUiModel.Device>) -> Unit,
        onFailure: (failure: ApiCallFailureLogger) -> Unit
    )

    fun updateDeviceSubscription(
        subsStatus: Int,
        deviceIdKompas: String,
        onSuccess: (success: Boolean) -> Unit,
        onFailure: (failure: ApiCallFailureLogger) -> Unit
    )

    fun removeDevice(
        deviceId: String,
        onSuccess: (resultRemoveDevice: Boolean) -> Unit,
        onFailure: (failure: ApiCallFailureLogger) -> Unit
    )
}
