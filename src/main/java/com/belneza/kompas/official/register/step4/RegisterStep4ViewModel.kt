/*
 * Verifies an OTP with its activation code through the data source and reports the outcome as a
 * one-shot event: true from the success callback, false from the error callback. Observers read
 * successStatus, statusFromApi and messageFromApi after the event fires.
 */
package com.belneza.kompas.official.register.step4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.util.ApiError
import com.belneza.kompas.official.util.Event
import com.belneza.kompas.official.util.Logger
import q2.RegisterDataSource

class RegisterStep4ViewModel(private val dataSource: RegisterDataSource) : ViewModel() {

    private val sendStatus = MutableLiveData<Event<Boolean>>()
    var statusFromApi = false
    var messageFromApi = " "
    var successStatus = false
    lateinit var error: ApiError

    val sendStatusState: LiveData<Event<Boolean>>
        get() = sendStatus

    fun sendData(otp: String, otpActivationCode: String) {
        dataSource.verifyOtp(
            otp,
            otpActivationCode,
            {
                successStatus = it
                sendStatus.value = Event(true)
            }, { error, isShowError ->
                Logger.debug("Register Step 4", error)
                // The flag and message are only overwritten for errors marked as displayable, so a
                // silent error keeps whatever values were stored before.
                if (isShowError) {
                    statusFromApi = isShowError
                    messageFromApi = error.message
                }
                sendStatus.value = Event(false)
            }
        )
    }
}
