/*
 * Submits the email and short URL for step 2 and reports success or failure through
 * sendStatusState. On success, result gets the email and newsletter choice the caller passed in,
 * not data from the server, under the keys that step2Result reads.
 */
package com.belneza.kompas.official.register.step2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.util.AppLogger
import com.belneza.kompas.official.util.Event

import m2.RegisterStep2DataSource

class RegisterStep2ViewModel(private val dataSource: RegisterStep2DataSource): ViewModel() {

    var statusFromApi = false
    private val sendStatus = MutableLiveData<Event<Boolean>>()
    val sendStatusState: LiveData<Event<Boolean>>
        get() = sendStatus
    var messageFromApi = " "

    var result: MutableMap<String, Any> = mutableMapOf<String, Any>()

    fun sendData(email: String, shortUrl: String, newsletterSubs: Boolean) {
        dataSource.register(email, shortUrl,
            doOnSuccess = {
                result["email"] = email
                result["newsletterSubs"] = newsletterSubs
                sendStatus.value = Event(true)
            },
            doOnError = { apiError, isApiError ->
                AppLogger.d("Register Step 2", apiError)
                if (isApiError) {
                    // statusFromApi is only ever set to true here, and a later success does not
                    // clear it.
                    statusFromApi = isApiError
                    messageFromApi = apiError.message()
                }

                sendStatus.value = Event(false)
            }
        )
    }
}
