package com.belneza.kompas.official.onboarding.pages.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.a
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.messaging.FirebaseMessaging

import unnamed.ActionClickListener3
import unnamed.AppPreferences
import unnamed.AqiItemBinding
import unnamed.BindingHolder
import unnamed.ComposeLambdas
import unnamed.CoroutineLauncher
import unnamed.ErrorReporter
import unnamed.FragmentImageListener
import unnamed.ImageLoadListener
import unnamed.ImageStateListener
import unnamed.ImageTargetListener
import unnamed.LifecycleScopeHelper
import unnamed.MutableLiveData2
import unnamed.NotificationManagerWrapper
import unnamed.NotificationPageAction
import unnamed.NotificationState
import unnamed.ObNotificationSuspendLambda
import unnamed.RestClient
import unnamed.SimpleImageListener
import unnamed.StateChangeHandler
import unnamed.StateHolderViewModel
import unnamed.SubscriptionCallback
import unnamed.ViewFinder
import unnamed.ViewModelProducer

/**
 * Onboarding page that asks for notification permission and registers this device's push token
 * with the server.
 */
class ObNotificationFragment : Fragment() {

    lateinit var binding: BindingHolder
    val apiHolder = RestClient()
    val state = MutableLiveData2(false)

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, which is why it is a
     * property initializer and not a call in a lifecycle method.
     */
    val permissionLauncher = registerForActivityResult(
        ImageTargetListener(1),
        NotificationPageAction(this, 0),
    )

    /**
     * The first resume never refreshes. Later resumes refresh only if notifications are enabled by
     * then, for example after returning from the permission prompt.
     */
    var firstResume: Boolean = true

    val viewModelLazy = AqiItemBinding(
        StateHolderViewModel::class,
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 2),
        ViewModelProducer(this, 1),
    )

    /**
     * Shows LOADING first. With no stored token, the Firebase token is deleted and the next step
     * runs in the completion listener. Otherwise the stored token is sent right away.
     */
    fun refreshToken() {
        updateState(NotificationState.LOADING)
        val token: String = AppPreferences.getToken()
        if (token.isEmpty()) {
            try {
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnCompleteListener(NotificationPageAction(this, 1))
            } catch (e: Exception) {
                // Only a synchronous exception from starting the delete lands here. Errors during
                // the task go to the completion listener.
                updateState(
                    NotificationState.FAILED,
                )
                e.printStackTrace()
            }
        } else {
            sendTokenToServer()
        }
    }

    fun loadImage(
        drawableRes: Int,
        stateType: String,
    ) = a.b(context).d(this@ObNotificationFragment).c()
        .J(drawableRes).x(ImageLoadListener(), true)
        .n((binding.image as ImageView).drawable)
        .I(ImageStateListener(0, this, stateType))

    fun sendTokenToServer() {
        val apiService = apiHolder.service
        // With no service, no request is made and the LOADING state from refreshToken is left in
        // place.
        if (apiService != null) {
            val token: String = AppPreferences.getToken()
            val userId: String = AppPreferences.getUserId()
            // Requires a stored user with an email; otherwise !! throws.
            val email: String = AppPreferences.getUser()?.email!!
            val call = apiService.subscribeNotification("android", token, userId, email, AppPreferences.getSite())
            // A null call enqueues nothing, and the current state is left unchanged.
            call?.enqueue(SubscriptionCallback(this, 11))
        }
    }

    fun updateState(notificationState: NotificationState) {
        val progressBar: CircularProgressIndicator = binding.progressLoading as CircularProgressIndicator
        val imgStatus: ImageView = binding.ivNotificationStatus as ImageView
        val btn: MaterialButton = binding.turnOnNotif as MaterialButton

        // The progress bar is hidden up front, and only LOADING shows it again.
        progressBar.visibility = View.GONE

        when (notificationState) {
            NotificationState.IDLE -> {
                btn.text = "Aktifkan Notifikasi"
                btn.isEnabled = true
                btn.visibility = View.VISIBLE
                imgStatus.visibility = View.GONE
            }

            // LOADING leaves the button and status image visibility as they were. Only the text
            // and the enabled flag change.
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

                a.b(context).d(this).c().J(R.drawable.ob_notification_subs_success)
                    .x(ImageLoadListener(), true)
                    .I(SimpleImageListener(1))
                    .H(imgStatus)
            }

            NotificationState.FAILED -> {
                btn.text = ""
                // The button is enabled but hidden, so it only becomes usable again if another
                // step makes it visible.
                btn.isEnabled = true
                btn.visibility = View.GONE
                imgStatus.visibility = View.VISIBLE

                a.b(context).d(this).c().J(R.drawable.ob_notification_subs_failed)
                    .x(ImageLoadListener(), true)
                    .I(FragmentImageListener(this, 2))
                    .H(imgStatus)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_onboarding_notification, container, false)

        // IDs are kept in locals so each else branch can name the exact view that was missing.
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
                        val root = view as ConstraintLayout
                        binding = BindingHolder(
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

        // With no context, the method returns before firstResume is cleared, so the next resume
        // still counts as the first.
        val context = this.context ?: return

        val isGranted: Boolean = NotificationManagerWrapper(context).notificationManager.areNotificationsEnabled()

        if (isGranted && !firstResume) {
            refreshToken()
        }
        firstResume = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(viewLifecycleOwner) {
                // Launched in the view lifecycle scope, so the coroutine is cancelled when the
                // view is destroyed.
                CoroutineLauncher.launch(
                    LifecycleScopeHelper.getLifecycleScope(this),
                    null,
                    ObNotificationSuspendLambda(this@ObNotificationFragment, null, 1),
                    3,
                )
            }

            // state starts as false and is observed with the view lifecycle, so updates stop once
            // the view is gone.
            state.observe(
                viewLifecycleOwner,
                ComposeLambdas(StateChangeHandler(this@ObNotificationFragment, 29), 1),
            )

            (turnOnNotif as MaterialButton).setOnClickListener(ActionClickListener3(this@ObNotificationFragment, 11))
        }
    }

    val nextPageKey: String = "nextPage"
}
