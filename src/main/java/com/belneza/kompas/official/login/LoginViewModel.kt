/*
 * Runs email and social sign-in through LoginDataSource and publishes the outcome to observers.
 * Each login first asks the data source to authenticate, then verifies the returned token. Only
 * when both steps succeed are SHA-256 digests of the contact details handed to TargetingParams and
 * the result posted to loginStatusState. loadingState doubles as a lock that blocks a second login
 * while one is running, and each callback path ends by clearing it. Failures are kept in
 * errorStatus, error and errorCode rather than in LiveData, so callers read them once loading
 * turns false.
 */
package com.belneza.kompas.official.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.util.AppError
import f3.digest
import i2.LoginResult
import org.prebid.mobile.TargetingParams
import z1.LoginDataSource

class LoginViewModel (
    private val dataSource: LoginDataSource
) : ViewModel() {

    private val loadingStatus = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingStatus

    private val loginStatus = MutableLiveData<LoginResult>()
    val loginStatusState: LiveData<LoginResult> = loginStatus

    var kompasId: String = ""
    var vendor: String = ""
    var errorStatus = false
    /**
     * Assigned only in failure callbacks, so reading it before any failure throws
     * UninitializedPropertyAccessException; check errorStatus first.
     */
    lateinit var error: AppError
    /**
     * Stays -1 until a failure is recorded. After that it holds the data source's failure code, or
     * 4 when token verification fails after an email login.
     */
    var errorCode = -1

    fun loginKompasId(email : String, password : String) {
        // While a login is in flight this call does nothing, so repeated taps do not start
        // parallel requests.
        if (loadingStatus.value == true) return

        // Clears the flag left by an earlier failure, so a stale error is not reported for this
        // attempt.
        if (errorStatus) errorStatus = false

        loadingStatus.value = true
        vendor = "kompasid"

        dataSource.loginWithEmail(
            email,
            password,
            { result, token ->
                dataSource.verifyToken(
                    token,
                    { valToken ->
                        if (!result.email.isNullOrBlank())
                            // Contact details reach TargetingParams only as SHA-256 digests, and
                            // only after the token has been verified; null or blank values are
                            // skipped.
                            TargetingParams.a("esha", digest(result.email, "SHA-256"))

                        if (!result.phone.isNullOrBlank())
                            TargetingParams.a("psha", digest(result.phone!!, "SHA-256"))

                        // The result is posted before loading is cleared, so an observer reacting
                        // to loading=false can already read it. LiveData.value must be set on the
                        // main thread, so these callbacks have to arrive there.
                        loginStatus.value = result
                        loadingStatus.value = false
                    },
                    { appError ->
                        errorStatus = true
                        errorCode = 4
                        error = appError
                        loadingStatus.value = false
                    }
                )
            },
            { code, appError ->
                errorStatus = true
                errorCode = code
                error = appError
                loadingStatus.value = false
            }
        )
    }

    fun loginSocial(
        provider: String,
        id_token: String,
        user: String,
        name: String,
        email: String,
        profilePic: String
    ) {
        if (loadingStatus.value == true) return

        if (errorStatus) errorStatus = false

        loadingStatus.value = true
        // Records which provider started this login; the email path stores kompasid instead.
        vendor = provider

        dataSource.loginWithSocial(
            provider,
            id_token,
            user,
            name,
            email,
            profilePic,
            { result, token ->
                dataSource.verifyToken(
                    token,
                    { valToken ->
                        if (!result.email.isNullOrBlank())
                            TargetingParams.a("esha", digest(result.email, "SHA-256"))

                        if (!result.phone.isNullOrBlank())
                            TargetingParams.a("psha", digest(result.phone!!, "SHA-256"))

                        loginStatus.value = result
                        loadingStatus.value = false
                    },
                    { error ->
                        errorStatus = true
                        this.error = error
                        loadingStatus.value = false
                    })
            },
            { error ->
                errorStatus = true
                this.error = error
                loadingStatus.value = false
            }
        )
    }

}
