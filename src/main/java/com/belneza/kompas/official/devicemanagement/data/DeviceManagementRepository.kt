/*
 * Sends Retrofit requests about the signed-in user's devices and reports each result through the
 * caller's onSuccess and onFailure lambdas. Every request first reads the user, auth token and
 * login vendor from AppPreferences and force-unwraps them, so calling before sign-in throws on the
 * calling thread before anything is sent. All callbacks share one reporting scheme: a transport
 * failure becomes an ApiCallFailureLogger with code 503, a rejected response carries "Code <n>",
 * and a body that cannot be read carries the exception text or "Error When Parsing". If apiService
 * is null, nothing is enqueued and neither lambda is ever called.
 */
package com.belneza.kompas.official.devicemanagement.data

import android.os.Build
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonElement
import unnamed.ApiCallFailureLogger
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.requestUrl

class DeviceManagementRepository : DeviceManagementDataSource {
    private var restClient = RestClient()
    /**
     * Only getDeviceList sets this to true and returns early while it is set; checkDevice,
     * getDeviceList and removeDevice clear it when their callbacks finish, and trackDevice and
     * updateDeviceSubscription leave it untouched.
     */
    var isLoading = false

    /**
     * Asks for the device list with the stored "deviceIdKompas" preference ("" when absent) as the
     * last argument, and passes only the body's status flag to onSuccess as isLimitReached.
     */
    override fun checkDevice(onSuccess: (isLimitReached: Boolean) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        val user = AppPreferences.user!!
        restClient.apiService?.getDevices(user.userId!!, AppPreferences.userAuthToken!!, user.loginVendor, AppPreferences.preferences.getString("deviceIdKompas", ""))?.enqueue(object : Callback<DeviceListResponse> {
            override fun onFailure(call: Call<DeviceListResponse>, t: Throwable) {
                AppLogger.log()
                onFailure(ApiCallFailureLogger(
                    503,
                    call.requestUrl(),
                    t.message.toString()
                ))
                // Cleared after the failure is reported, so onFailure still sees the old value.
                isLoading = false
            }

            override fun onResponse(call: Call<DeviceListResponse>, response: Response<DeviceListResponse>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        // A null body takes the run branch and is reported as a parsing error with
                        // the HTTP code.
                        response.body()?.let {
                            onSuccess(it.status)
                        } ?: run {
                            AppLogger.log()
                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    call.request().url.toString(),
                                    "Error When Parsing"
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log()
                        onFailure(ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            e.toString()
                        ))
                    }
                } else {
                    AppLogger.log()
                    onFailure(ApiCallFailureLogger(
                        response.code(),
                        call.requestUrl(),
                        "Code ${response.code()}"
                    ))
                }
                // Runs after every response branch, success or error alike.
                isLoading = false
            }
        })
    }

    override fun getDeviceList(onSuccess: (List<DeviceListItemUiModel.Device>) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        // A call made while a list request is pending returns silently, with neither lambda
        // invoked.
        if (isLoading) return

        val user = AppPreferences.user!!
        // Passes null as the last argument, so unlike checkDevice no local device id is sent; a
        // null apiService returns here before the flag is set, so it cannot stay stuck at true.
        val deviceCall = restClient.apiService?.getDevices(user.userId!!, AppPreferences.userAuthToken!!, user.loginVendor, null) ?: return
        // Set only once a call object exists, right before it is enqueued.
        isLoading = true
        deviceCall.enqueue(object : Callback<DeviceListResponse> {
            override fun onFailure(call: Call<DeviceListResponse>, t: Throwable) {
                AppLogger.log()
                onFailure(
                    ApiCallFailureLogger(
                        503,
                        errorUrl = call.requestUrl(),
                        errorMessage = t.message.toString()
                    )
                )
                isLoading = false
            }

            override fun onResponse(call: Call<DeviceListResponse>, response: Response<DeviceListResponse>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        // parseData turns the body into device UI models; a null body or a null
                        // parse result both end up in the "Error When Parsing" branch.
                        response.body()?.parseData()?.let {
                            onSuccess(it)
                        } ?: run {
                            AppLogger.log()
                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    call.request().url.toString(),
                                    "Error When Parsing"
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log()
                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                call.requestUrl(),
                                e.toString()
                            )
                        )
                    }
                } else {
                    AppLogger.log()
                    onFailure(
                        ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            "Code ${response.code()}"
                        )
                    )
                }
                isLoading = false
            }
        })
    }

    /**
     * Deletes one device by the given id and reports the body's "status" flag; it does not check
     * isLoading before sending.
     */
    override fun removeDevice(deviceId: String, onSuccess: (isRemoved: Boolean) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        val user = AppPreferences.user!!
        restClient.apiService?.deleteDevice(deviceId, user.userId!!, AppPreferences.userAuthToken!!, user.loginVendor)?.enqueue(object : Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                AppLogger.log()
                onFailure(ApiCallFailureLogger(
                    503,
                    call.requestUrl(),
                    t.message.toString()
                ))
                isLoading = false
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        // If any step of this chain yields null, the next line's !! throws, and
                        // the catch below reports it through onFailure with the exception text.
                        val status = response.body()?.fields()?.get("status")?.asBoolean()
                        onSuccess(status!!)
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log()
                        onFailure(ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            e.toString()
                        ))
                        isLoading = false
                    }
                } else {
                    AppLogger.log()
                    onFailure(ApiCallFailureLogger(
                        response.code(),
                        call.requestUrl(),
                        "Code ${response.code()}"
                    ))
                    isLoading = false
                }
            }
        })
    }

    /**
     * Registers this device for the user; the form carries "brand model" as user_agent, for
     * example "google Pixel 7", the fixed type "mobile", and the auth token under both "token" and
     * "kmp_uid".
     */
    override fun trackDevice(onSuccess: (status: Boolean, is_limit: Boolean) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        val post = mutableMapOf<String, Any>()
        post["user_id"] = AppPreferences.user?.userId!!
        post["user_agent"] = Build.BRAND + " " + Build.MODEL
        post["type"] = "mobile"
        // A stored deviceId must already exist, because the unwrap throws before any request when
        // it is null; a successful response replaces it below.
        post["device_code"] = AppPreferences.deviceId!!
        post["token"] = AppPreferences.userAuthToken!!
        post["kmp_uid"] = AppPreferences.userAuthToken!!
        post["lgn_w"] = AppPreferences.user?.loginVendor!!
        post["fjw"] = AppPreferences.fjw!!

        // No isLoading guard here, so overlapping calls each send their own request.
        restClient.apiService?.postDevice(post)?.enqueue(object : Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                AppLogger.log()
                onFailure(
                    ApiCallFailureLogger(
                        503,
                        call.requestUrl(),
                        t.message.toString()
                    )
                )
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        val status = response.body()?.fields()?.get("status")?.asBoolean()
                        val is_limit = response.body()?.fields()?.get("is_limit")?.asBoolean()

                        // The server "id" is stored only when status is true; a false status keeps
                        // the previous deviceId.
                        if (status == true) {
                            AppPreferences.deviceId = response.body()?.fields()?.get("id")?.asString()
                        }

                        // Both flags are required; if either is missing, onFailure runs even
                        // though deviceId may already have been replaced above.
                        onSuccess(status!!, is_limit!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log()
                        onFailure(ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            e.toString()
                        ))
                    }
                } else {
                    AppLogger.log()
                    onFailure(
                        ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            "Code ${response.code()}"
                        )
                    )
                }
            }
        })
    }

    /**
     * Posts the given status code for the fixed feature "kompascom+" on device deviceIdKompas, and
     * reports the body's "status" flag.
     */
    override fun updateDeviceSubscription(subsStatus: Int, deviceIdKompas: String,
                                          onSuccess: (status: Boolean) -> Unit,
                                          onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        val post = mutableMapOf<String, Any>()
        post["user_id"] = AppPreferences.user?.userId!!
        post["kmp_uid"] = AppPreferences.userAuthToken!!
        post["lgn_w"] = AppPreferences.user?.loginVendor!!
        post["device_id"] = deviceIdKompas
        post["feature"] = "kompascom+"
        post["status"] = subsStatus

        restClient.apiService?.postDeviceFeature(post)?.enqueue(object : Callback<JsonElement> {
            // A transport failure is reported as 503, whatever the real cause.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                AppLogger.log()
                onFailure(
                    ApiCallFailureLogger(
                        503,
                        call.requestUrl(),
                        t.message.toString()
                    )
                )
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        val status = response.body()?.fields()?.get("status")?.asBoolean()
                        // A missing body or "status" field makes !! throw, which the catch turns
                        // into onFailure.
                        onSuccess(status!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log()
                        onFailure(ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            e.toString()
                        ))
                    }
                } else {
                    AppLogger.log()
                    onFailure(
                        ApiCallFailureLogger(
                            response.code(),
                            call.requestUrl(),
                            "Code ${response.code()}"
                        )
                    )
                }
            }
        })
    }
}
