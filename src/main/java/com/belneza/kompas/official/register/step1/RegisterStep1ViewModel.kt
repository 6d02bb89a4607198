/*
 * Sends the step 1 profile fields to the register data source and reports the outcome through
 * sendStatusState. On success, the server's returned values go into result, which
 * SharedRegisterViewModel.step1Result reads. On an API error, the message is kept in
 * messageFromApi.
 */
package com.belneza.kompas.official.register.step1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.util.AppLogger
import com.belneza.kompas.official.util.Event

import k2.RegisterStep1DataSource

class RegisterStep1ViewModel(private val dataSource: RegisterStep1DataSource): ViewModel() {

    /**
     * Only the error branch assigns this, and only to true, so once it is set it stays true.
     */
    var statusFromApi = false
    private val sendStatus = MutableLiveData<Event<Boolean>>()
    val sendStatusState: LiveData<Event<Boolean>>
        get() = sendStatus
    var messageFromApi = " "

    val result: MutableMap<String, String> = mutableMapOf<String, String>()

    fun sendData(fullName: String, gender: String, birthDate: String, phone: String) {
        // fullname is always sent, and blank optional fields are left out. For example, an empty
        // gender gives a map without gender. The request keys birthdate and phone differ from the
        // result keys birthDate and phoneNumber.
        val mapData: HashMap<String, String> = hashMapOf<String, String>("fullname" to fullName)
            .apply {
                if (gender != "")
                    this["gender"] = gender

                if (birthDate != "")
                    this["birthdate"] = birthDate

                if (phone != "")
                    this["phone"] = phone
            }

        // result is filled before Event(true), so observers see the new values.
        dataSource.register(mapData,
            doOnSuccess = { fullnameresult, genderresult, birthdateresult, phoneresult, defaulturlresult ->
                result["fullname"] = fullnameresult
                result["gender"] = genderresult
                result["birthDate"] = birthdateresult
                result["phoneNumber"] = phoneresult
                result["shortUrl"] = defaulturlresult
                sendStatus.value = Event(true)
            },
            doOnError = { apiError, isApiError ->
                AppLogger.d("Register Step 1", apiError)
                if (isApiError) {
                    statusFromApi = isApiError
                    messageFromApi = apiError.message()
                }
                sendStatus.value = Event(false)
            }
        )
    }
}
