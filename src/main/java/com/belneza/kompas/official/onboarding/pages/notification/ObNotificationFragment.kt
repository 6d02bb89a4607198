/*
 * Runs the onboarding step that turns on push notifications. A button asks for the notification
 * permission where needed, then a messaging token is obtained and sent to a subscribe endpoint.
 * refreshToken fetches a new token only when none is stored. sendTokenToServer reports success by
 * setting state to true, which the observer in onViewCreated turns into the success view.
 * updateState switches the button, progress indicator and status image between the idle, loading,
 * success and failed looks. onResume repeats the refresh when notifications were enabled outside
 * the prompt, and uses firstResume and tokenRefreshedOnGrant to avoid a second refresh.
 */
package com.belneza.kompas.official.onboarding.pages.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import kotlinx.coroutines.launch
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentOnboardingNotificationBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.messaging.FirebaseMessaging

import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.ImageLoadListener
import unnamed.NotificationState
import unnamed.ObNotificationSuspendLambda
import unnamed.RestClient
import unnamed.StateHolderViewModel
import unnamed.ViewFinder
import unnamed.ViewModelProducer

class ObNotificationFragment : Fragment() {

    lateinit var binding: FragmentOnboardingNotificationBinding
    /**
     * Supplies apiService; sendTokenToServer sends no request when that is null.
     */
    val apiHolder = RestClient()
    /**
     * Set to true only after a successful subscribe response; onViewCreated observes it, and a
     * false value changes nothing on screen.
     */
    val state = MutableLiveData(false)

    /**
     * Registered as a field initialiser, so registration is complete before the fragment reaches
     * STARTED, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        // Once the permission is granted the token is registered; a refusal leaves the page as it is.
        if (granted) {
            refreshToken()
            tokenRefreshedOnGrant = true
        }
    }

    /**
     * The first resume never refreshes. Later resumes refresh only if notifications are enabled by
     * then, for example after returning from system settings. A resume right after a grant from the
     * permission prompt does not refresh again, since the grant already did.
     */
    var firstResume: Boolean = true

    /**
     * Cleared on every resume that has a context, so it suppresses at most one refresh.
     */
    private var tokenRefreshedOnGrant: Boolean = false

    /**
     * ViewModelLazy creates the StateHolderViewModel only when its value is first read, using the
     * store, factory and extras that the three producers return.
     */
    val viewModelLazy = ViewModelLazy(
        StateHolderViewModel::class,
        ViewModelProducer<ViewModelStore>(this, 0),
        ViewModelProducer<ViewModelProvider.Factory>(this, 2),
        ViewModelProducer<CreationExtras>(this, 1),
    )

    fun refreshToken() {
        // The loading state is shown first, so the button stays disabled while the token work is
        // in flight.
        updateState(NotificationState.LOADING)
        val token: String = AppPreferences.firebaseToken ?: ""
        // A stored token is sent as it is; only an empty or missing one triggers deleteToken
        // followed by a fresh fetch. After one successful fetch the preference holds the token, so
        // a later tap goes straight to sendTokenToServer.
        if (token.isEmpty()) {
            try {
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnCompleteListener {
                        // A fresh token is fetched, stored and sent once the old one is gone.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                AppPreferences.firebaseToken = task.result
                                sendTokenToServer()
                            } else {
                                updateState(NotificationState.FAILED)
                            }
                        }
                    }
            } catch (e: Exception) {
                updateState(
                    NotificationState.FAILED,
                )
                e.printStackTrace()
            }
        } else {
            sendTokenToServer()
        }
    }

    /**
     * Returns a configured request builder with no target, so nothing loads until the caller calls
     * into; the current image serves as the placeholder so the view is not blank meanwhile.
     */
    fun loadImage(
        drawableRes: Int,
        stateType: String,
    ) = Glide.with(this@ObNotificationFragment).asDrawable()
        .load(drawableRes).transform(FitCenter())
        .placeholder(binding.image.drawable)
        .listener(ImageLoadListener(0, this, stateType))

    fun sendTokenToServer() {
        val apiService = apiHolder.apiService
        if (apiService != null) {
            val token: String = AppPreferences.firebaseToken ?: ""
            val userId: String = AppPreferences.user?.userId ?: ""
            // A missing user or email falls back to an empty string.
            val email: String = AppPreferences.user?.email ?: ""
            // Sends the platform, token, device ID, user ID and app version code; a missing device
            // ID or user is sent as an empty string.
            val call = apiService.subscribe("android", token, AppPreferences.deviceId ?: "", userId, AppPreferences.appsVersionCode)
            // When subscribe returns null, nothing is enqueued and no state change follows.
            call?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    // Any non-2xx response counts as failure. Success sets state instead of
                    // calling updateState, so the observer decides what success shows.
                    if (response.isSuccessful) state.value = true else updateState(NotificationState.FAILED)
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    updateState(NotificationState.FAILED)
                }
            })
        }
    }

    fun updateState(notificationState: NotificationState) {
        val progressBar: CircularProgressIndicator = binding.progressLoading
        val imgStatus: ImageView = binding.ivNotificationStatus
        val btn: MaterialButton = binding.turnOnNotif

        // The indicator is hidden up front and only LOADING turns it back on, so every other state
        // ends with it gone.
        progressBar.visibility = View.GONE

        when (notificationState) {
            NotificationState.IDLE -> {
                btn.text = "Aktifkan Notifikasi"
                btn.isEnabled = true
                btn.visibility = View.VISIBLE
                imgStatus.visibility = View.GONE
            }

            // LOADING only blanks and disables the button; the visibility of the button and the
            // status image stays as it was.
            NotificationState.LOADING -> {
                btn.text = ""
                btn.isEnabled = false
                progressBar.visibility = View.VISIBLE
            }

            NotificationState.SUCCESS -> {
                btn.text = ""
                btn.isEnabled = false
                btn.visibility = View.GONE
                imgStatus.visibility = View.VISIBLE

                Glide.with(this).asDrawable().load(R.drawable.ob_notification_subs_success)
                    .transform(FitCenter())
                    .listener(ImageLoadListener(0, this, ""))
                    .into(imgStatus)
            }

            NotificationState.FAILED -> {
                btn.text = ""
                btn.isEnabled = true
                btn.visibility = View.GONE
                imgStatus.visibility = View.VISIBLE

                Glide.with(this).asDrawable().load(R.drawable.ob_notification_subs_failed)
                    .transform(FitCenter())
                    .listener(ImageLoadListener(0, this, ""))
                    .into(imgStatus)
                // After a moment the page offers the button again (unless it has succeeded since).
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { ObNotificationSuspendLambda(this@ObNotificationFragment, 4).run() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each required view is looked up in turn. The first missing one is reported by its
        // resource name, and the method returns null without building the binding.
        val view: View = inflater.inflate(R.layout.fragment_onboarding_notification, container, false)

        val imageViewId: Int = R.id.image
        val image = ViewFinder.findChildViewById(R.id.image, view) as ImageView?
        if (image != null) {
            val ivNotificationStatusId: Int = R.id.ivNotificationStatus
            val ivNotificationStatus = ViewFinder.findChildViewById(R.id.ivNotificationStatus, view) as ImageView?
            if (ivNotificationStatus != null) {
                val progressLoadingId: Int = R.id.progressLoading
                val progressLoading = ViewFinder.findChildViewById(
                    R.id.progressLoading,
                    view,
                ) as CircularProgressIndicator?
                if (progressLoading != null) {
                    val turnOnNotifId: Int = R.id.turnOnNotif
                    val turnOnNotif =
                        ViewFinder.findChildViewById(R.id.turnOnNotif, view) as MaterialButton?
                    if (turnOnNotif != null) {
                        // The root must be a ConstraintLayout; any other root type throws a
                        // ClassCastException here.
                        val root = view as ConstraintLayout
                        binding = FragmentOnboardingNotificationBinding(
                            root,
                            image,
                            ivNotificationStatus,
                            progressLoading,
                            turnOnNotif,
                            10,
                        )
                        return root
                    } else {
                        ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(turnOnNotifId)))
                    }
                } else {
                    ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(progressLoadingId)))
                }
            } else {
                ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(ivNotificationStatusId)))
            }
        } else {
            ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(imageViewId)))
        }

        return null
    }

    override fun onResume() {
        super.onResume()

        // A detached fragment has no context and returns early, leaving both flags unchanged for
        // the next resume.
        val context = this.context ?: return

        val isGranted: Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

        // The flags are reset only after this check, so the decision uses the values from before
        // this resume. After a grant from the prompt, tokenRefreshedOnGrant is still true here and
        // the refresh is skipped.
        if (isGranted && !firstResume && !tokenRefreshedOnGrant) {
            refreshToken()
        }
        tokenRefreshedOnGrant = false
        firstResume = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(viewLifecycleOwner) {
                // Starts the page's opening step on the view lifecycle scope, so it is cancelled
                // if the view is destroyed.
                lifecycleScope.launch {
                    ObNotificationSuspendLambda(this@ObNotificationFragment, 1).run()
                }
            }

            state.observe(viewLifecycleOwner) { subscribed ->
                // Once subscribed the page shows it and moves on by itself after a moment.
                if (subscribed) {
                    updateState(NotificationState.SUCCESS)
                    viewLifecycleOwner.lifecycleScope.launch { ObNotificationSuspendLambda(this@ObNotificationFragment, 2).run() }
                }
            }

            (turnOnNotif as MaterialButton).setOnClickListener {
                val ob = this@ObNotificationFragment
                ob.context?.let { context ->
                    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        ob.refreshToken()
                    } else if (Build.VERSION.SDK_INT >= 33) ob.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS") else {
                        ob.viewLifecycleOwner.lifecycleScope.launch { ObNotificationSuspendLambda(ob, 3).run() }
                    }
                }
            }
        }
    }

    val nextPageKey: String = "nextPage"

    /** Plays the page's closing image; next is pressed again once it has played. */
    suspend fun redirect() {
        ObNotificationSuspendLambda(this, 0).run()
    }
}
