/*
 * Holds the profile screen's state and forwards loading, saving, logout, unlinking and token
 * requests to UserProfileDataSource. Results come back through callbacks and are exposed as
 * LiveData, while errorStatus and error carry the last failure for the caller to read once loading
 * turns false. getProfile and updateProfile share _loadingStatus as a guard, so a call made while
 * either is running returns at once. Both logout paths clear the same UserPreferences fields,
 * reset Insider and Prebid targeting, and then ask the data source for a replacement profile.
 */
package com.belneza.kompas.official.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.util.AppError
import com.belneza.kompas.official.util.AppLogger
import com.belneza.kompas.official.util.Event
import com.belneza.kompas.official.util.UserPreferences
import com.useinsider.insider.Insider
import i2.UserProfile
import i2.UserProfileDataSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.prebid.mobile.TargetingParams

class UserProfileViewModel(
    private val dataSource: UserProfileDataSource
): ViewModel() {

    var errorStatus = false

    /**
     * Assigned only in onError callbacks, so read it only after errorStatus is true or it throws.
     */
    lateinit var error: AppError

    private val _loadingStatus = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingStatus

    private val _userProfileStatus = MutableLiveData<UserProfile>()
    val userProfileStatusState: LiveData<UserProfile> get() = _userProfileStatus

    private val _updateProfileStatus = MutableLiveData<Boolean>()
    val updateProfileStatusState: LiveData<Boolean> get() = _updateProfileStatus

    private val _logoutStatus = MutableLiveData<Event<Boolean>>()
    val logoutStatusState: LiveData<Event<Boolean>> get() = _logoutStatus

    /**
     * Read once when the ViewModel is built; updateProfile sends and changes this same instance
     * and throws if it was null.
     */
    val userProfile: UserProfile? = UserPreferences.getUserProfile()

    fun getProfile() {
        // Returning here leaves errorStatus and every LiveData unchanged for the call that was
        // skipped.
        if(_loadingStatus.value == true) return else _loadingStatus.value = true
        errorStatus = false
        // Reuse the stored profile if it was updated less than 360 seconds ago
        val currentTime = Calendar.getInstance().time.time
        val lastUpdateTime = UserPreferences.getLastUpdateTime()
        // The stored time is in seconds and currentTime in milliseconds, so the stored value is
        // scaled up first; the result is in seconds despite the name. Example: 1,700,000,100,000
        // ms now and 1,700,000,000 s stored give 100, which is below 360, so the cached profile is
        // used.
        val timeDifferenceMillis = (currentTime - lastUpdateTime * 1000L) / 1000L
        val timeDifferenceThreshold = 360L
        if (timeDifferenceMillis < timeDifferenceThreshold) {
            _userProfileStatus.value = UserPreferences.getUserProfile()
            _loadingStatus.value = false
        } else {
            dataSource.fetchProfile(
                onSuccess = {
                    if (UserPreferences.getUserProfile() != it) UserPreferences.setUserProfile(it)
                    _userProfileStatus.value  = it
                    _loadingStatus.value = false
                },
                onError = {
                    errorStatus = true
                    error = it
                    _loadingStatus.value = false
                }
            )
        }
    }

    fun updateProfile() {
        if(_loadingStatus.value == true) return else _loadingStatus.value = true
        errorStatus = false
        // The birth date text below is rebuilt only after the data source reports success with
        // true.
        dataSource.saveProfile(userProfile!!, onSuccess = {
            if (it) {
                // Only set when birthDateMillis is non-null. The date renders with English month
                // names in the device time zone, for example "05 March 1990".
                userProfile.birthDateMillis?.let { userProfile.birthDate = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(Date(it.toLong())) }
                UserPreferences.setUserProfile(userProfile)
                // Stored in seconds to match the check in getProfile, so a getProfile call within
                // 360 seconds reuses this profile without fetching.
                UserPreferences.setLastUpdateTime(System.currentTimeMillis() / 1000)
            }
            _updateProfileStatus.value = it
            _loadingStatus.value = false
        }, onError = {
            errorStatus = true
            error = it
            _loadingStatus.value = false
        })
    }

    /**
     * Clears local state without waiting for any server reply and posts nothing to
     * logoutStatusState.
     */
    fun logoutProfile() {
        // Clear stored user data
        UserPreferences.setLoggedIn(false)
        UserPreferences.setSubscribed(false)
        UserPreferences.setVerified(false)
        UserPreferences.setUserId("")
        UserPreferences.setEmail("")
        UserPreferences.setFullName("")
        UserPreferences.setPhone("")
        UserPreferences.setGender("")
        UserPreferences.setLoginType("no login")
        UserPreferences.setProvider("")
        UserPreferences.setAvatar("")
        UserPreferences.setAddress("")
        UserPreferences.setToken("")
        UserPreferences.setSessionId("")
        UserPreferences.setRefreshToken("")
        UserPreferences.setRetryCount(0)
        // A stored time of 360 seconds after the epoch makes the difference in getProfile far
        // above the threshold, so the next call fetches.
        UserPreferences.setLastUpdateTime(360)
        UserPreferences.setUserProfile(null)
        // Reset the Insider user
        Insider.e.d().k()
        // Clear Prebid targeting params
        TargetingParams.b()
        // The callback runs after every field above is already cleared, and it replaces the null
        // profile stored just before.
        dataSource.clearProfile(onSuccess = {
            // Store a fresh profile for the returned ukid
            UserPreferences.setUserProfile(UserProfile(it))
        }, onError = {
            AppLogger.logError("Main activity", it)
        })
    }

    /**
     * Posts the result to logoutStatusState before any local clearing; local data is cleared only
     * when the result is true, and a failure posts false.
     */
    fun logoutLinkedProfile() {
        dataSource.unlinkProfile(
            onSuccess = {
                _logoutStatus.value = Event(it)
                if (it) {
                    // Clear stored user data
                    UserPreferences.setLoggedIn(false)
                    UserPreferences.setSubscribed(false)
                    UserPreferences.setVerified(false)
                    UserPreferences.setEmail("")
                    UserPreferences.setFullName("")
                    UserPreferences.setPhone("")
                    UserPreferences.setGender("")
                    UserPreferences.setLoginType("no login")
                    UserPreferences.setProvider("")
                    UserPreferences.setAvatar("")
                    UserPreferences.setAddress("")
                    UserPreferences.setUserId("")
                    UserPreferences.setToken("")
                    UserPreferences.setSessionId("")
                    UserPreferences.setRefreshToken("")
                    UserPreferences.setRetryCount(0)
                    UserPreferences.setLastUpdateTime(360)
                    UserPreferences.setUserProfile(null)
                    // Reset the Insider user
                    Insider.e.d().k()
                    // Clear Prebid targeting params
                    TargetingParams.b()
                    dataSource.clearProfile(onSuccess = {
                        // Store a fresh profile for the returned ukid
                        UserPreferences.setUserProfile(UserProfile(it))
                    }, onError = {
                        AppLogger.logError("Profile Page", it)
                    })
                }
            },
            onError = {
                AppLogger.logError("Profile Page", it)
                _logoutStatus.value = Event(false)
            }
        )
    }

    /**
     * A successful result is ignored here; only errors are logged.
     */
    fun generateFJWToken() {
        dataSource.requestFjwToken(onSuccess = {
        }, onError = {
            AppLogger.logError("Main activity", it)
        })
    }


}
