/*
 * Shows the onboarding welcome screen and sends the user on to the subscription screen when its
 * button is tapped. Each time the screen resumes, it logs a view event through an analytics logger
 * that is created on first use. A permission-result launcher is registered when the fragment
 * attaches, and a granted result starts the messaging service. The view binding is assigned in
 * onCreateView and must exist before onViewCreated wires up the button.
 */
package com.belneza.kompas.official.onboarding.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import analytics.AnalyticsLogger

import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService

import contract.PermissionContract

import databinding.ObWelcomeBinding

import directions.ObWelcomeFragmentDirections

import navigation.FragmentNavigation

class ObWelcomeFragment : Fragment() {
    private lateinit var binding: ObWelcomeBinding

    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    private var firebaseMessagingService = KompasFirebaseMessagingService()

    /**
     * The logger is built lazily because requireContext throws before attach; its first use is in
     * onResume, when a context is guaranteed.
     */
    private val logEvent by lazy { createLogEvent(this@ObWelcomeFragment) }

    private fun createLogEvent(fragment: ObWelcomeFragment): AnalyticsLogger {
        val context = fragment.requireContext()
        return AnalyticsLogger(context = context)
    }

    // Starts the messaging service once the requested permission is granted
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            firebaseMessagingService.start()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered in onAttach because the Activity Result API requires
        // registration before the fragment reaches STARTED; the callback only forwards the granted
        // flag.
        permissionLauncher = registerForActivityResult(
            PermissionContract()
        ) { s -> onPermissionResult(s) }
    }

    private fun navigateToSubscription(view: View) {
        val navController = FragmentNavigation.findNavController(this)
        val action = ObWelcomeFragmentDirections.navigateToObSubs()
        navController.navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ObWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs on every resume, so coming back to this screen from the subscription screen logs
     * the view event again.
     */
    override fun onResume() {
        super.onResume()
        logEvent.log(
            eventName = "view_onboarding_welcome",
            screenMode = "onboarding",
            platformName = "onboarding",
            customTitle = "Selamat datang di NewsPortal.example"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            navigateToSubscription(it)
        }
    }
}
