package com.belneza.kompas.official.util

import android.util.Log
import unnamed.ApiCallFailureLogger

/**
 * Log of failed requests by screen; nothing is shown to the user.
 */
object ErrorLogger {
    fun d(tag: String, failure: ApiCallFailureLogger) {
        Log.d(tag, "request failed (${failure.errorCode}) ${failure.errorUrl}: ${failure.errorMessage}")
    }
}
