/*
 * Holds the device-management screens' state as LiveData and fills it from
 * DeviceManagementDataSource, passing each call a success lambda and a failure lambda. Results of
 * remove, check and track are wrapped in OneShotBoolean so an observer can consume each one. The
 * subscription result is a plain Boolean. Values are set through .value, which LiveData allows
 * only on the main thread, so the callbacks must arrive there.
 */
package com.belneza.kompas.official.devicemanagement

import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel
import com.belneza.kompas.official.devicemanagement.data.DeviceManagementDataSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.OneShotBoolean

class DeviceManagementViewModel(private val dataSource: DeviceManagementDataSource) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    /**
     * Set only by getDevicesList; true while the list request is pending.
     */
    val loadingState: LiveData<Boolean> = _loading

    private val _deviceListData = MutableLiveData<List<DeviceListItemUiModel>>()
    val deviceListDataState: LiveData<List<DeviceListItemUiModel>> = _deviceListData

    private val _removeDeviceStatus = MutableLiveData<OneShotBoolean>()
    val removeDeviceStatusState: LiveData<OneShotBoolean> = _removeDeviceStatus

    private val _checkDeviceStatus = MutableLiveData<OneShotBoolean>()
    val checkDeviceStatusState: LiveData<OneShotBoolean> = _checkDeviceStatus

    private val _trackDeviceIsLimited = MutableLiveData<OneShotBoolean>()
    val trackDeviceIsLimitedState: LiveData<OneShotBoolean> = _trackDeviceIsLimited

    private val _updateSubsStatus = MutableLiveData<Boolean>()
    val updateSubsStatusState: LiveData<Boolean> = _updateSubsStatus

    /**
     * The list opens with a header counting the devices whose "kompascom+" feature is on; a failed
     * call shows the error row.
     */
    fun getDevicesList() {
        _loading.value = true
        dataSource.getDeviceList({ devices ->
            val subscribed = devices.count { device -> device.deviceData.feature.any { it.feature == "kompascom+" && it.status == 1 } }
            _deviceListData.value = listOf(DeviceListItemUiModel.Header(totalSubscribedDevices = subscribed)) + devices
            _loading.value = false
        }, {
            _deviceListData.value = listOf(DeviceListItemUiModel.Error())
            _loading.value = false
        })
    }

    fun checkDevice() {
        // A failed check posts nothing, so observers keep the last value.
        dataSource.checkDevice({ _checkDeviceStatus.value = OneShotBoolean(it) }, {})
    }

    fun removeDevice(deviceId: String) {
        // A failure is reported exactly like a false result.
        dataSource.removeDevice(deviceId, { _removeDeviceStatus.value = OneShotBoolean(it) }, { _removeDeviceStatus.value = OneShotBoolean(false) })
    }

    fun updateSubsStatus(subStatus: Int, deviceIdKompas: String) {
        // A failure posts false, which makes DeviceDetailFragment flip its switch back.
        dataSource.updateDeviceSubscription(subStatus, deviceIdKompas, { _updateSubsStatus.value = it }, { _updateSubsStatus.value = false })
    }

    /** Registers this device; the limit state turns true when the account has reached its device limit. */
    fun trackDevice() {
        // The first callback value is ignored, and a failure posts nothing.
        dataSource.trackDevice({ _, isLimit -> _trackDeviceIsLimited.value = OneShotBoolean(isLimit) }, {})
    }
}
