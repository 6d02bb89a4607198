package com.belneza.kompas.official.devicemanagement

import com.belneza.kompas.official.devicemanagement.data.DeviceManagementDataSource
import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.lifecycle.LiveData as LiveData2
import androidx.lifecycle.MutableLiveData as MutableLiveData2
import unnamed.OneShotBoolean

/**
 * Obtained through activityViewModel, so every fragment of the same activity shares one instance
 * and its states.
 */
class DeviceManagementViewModel(private val dataSource: DeviceManagementDataSource) : BaseViewModel() {

    private val _loading = MutableLiveData2<OneShotBoolean>()
    val loadingState: LiveData2<OneShotBoolean> = _loading

    private val _deviceListData = MutableLiveData2<OneShotBoolean>()
    val deviceListDataState: LiveData2<OneShotBoolean> = _deviceListData

    private val _removeDeviceStatus = MutableLiveData2<OneShotBoolean>()
    val removeDeviceStatusState: LiveData2<OneShotBoolean> = _removeDeviceStatus

    private val _checkDeviceStatus = MutableLiveData2<OneShotBoolean>()
    val checkDeviceStatusState: LiveData2<OneShotBoolean> = _checkDeviceStatus

    private val _trackDeviceIsLimited = MutableLiveData2<OneShotBoolean>()
    val trackDeviceIsLimitedState: LiveData2<OneShotBoolean> = _trackDeviceIsLimited

    /**
     * A plain Boolean rather than a OneShotBoolean. The detail screen reads false as a failed
     * update and reverts its switch.
     */
    private val _updateSubsStatus = MutableLiveData2<Boolean>()
    val updateSubsStatusState: LiveData2<Boolean> = _updateSubsStatus

    fun getDevicesList() {
    }

    fun checkDevice() {
    }

    fun removeDevice(deviceId: String) {
    }

    /**
     * subStatus is 1 for on and 0 for off, matching the device feature status codes.
     */
    fun updateSubsStatus(subStatus: Int, deviceIdKompas: String) {
    }

    fun trackDevice() {
    }
}
