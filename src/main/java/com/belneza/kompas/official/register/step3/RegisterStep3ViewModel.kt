/*
 * Sends every collected registration field plus the password pair in one call. A success delivers
 * one string, which is stored in activationCode before sendStatusState emits true. An error is
 * logged, the API message is kept when isApiError is true, and false is emitted.
 */
package com.belneza.kompas.official.register.step3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.util.AppLogger
import com.belneza.kompas.official.util.Event

import o2.RegisterStep3DataSource

class RegisterStep3ViewModel(private val dataSource: RegisterStep3DataSource): ViewModel() {

    var statusFromApi = false
    private val sendStatus = MutableLiveData<Event<Boolean>>()
    val sendStatusState: LiveData<Event<Boolean>>
        get() = sendStatus
    var messageFromApi = " "
    /**
     * Stays empty until a send succeeds, so it is only meaningful after Event(true).
     */
    var activationCode: String = ""

    fun sendData(
        fullName: String,
        gender: String,
        birthDate: String,
        phoneNumber: String,
        email: String,
        shortUrl: String,
        password: String,
        passwordConfirmation: String,
        newsletterSubs: Boolean
    ) {
        dataSource.register(
            fullName,
            gender,
            birthDate,
            phoneNumber,
            email,
            shortUrl,
            password,
            passwordConfirmation,
            newsletterSubs,
            doOnSuccess = {
                activationCode = it
                sendStatus.value = Event(true)
            },
            doOnError = { apiError, isApiError ->
                AppLogger.d("Register Step 1", apiError)
                if (isApiError) {
                    // Only set to true, and never reset by a later success.
                    statusFromApi = isApiError
                    messageFromApi = apiError.message()
                }
                sendStatus.value = Event(false)
            }
        )
    }
}
