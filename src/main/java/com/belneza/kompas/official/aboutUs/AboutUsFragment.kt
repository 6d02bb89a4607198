/*
 * Builds the about screen: the inflated layout's children are looked up one by one into a binding,
 * and onViewCreated then fills that binding with images, the version text and click handlers. In a
 * build whose type contains "QA", taps on the version row are counted using the three mutable
 * fields, and a toast appears on a run of quick taps. The two legal rows open pages in the
 * activity's web view. The host must be MainActivity, because onResume and the link handlers cast
 * to it without checking.
 */
package com.belneza.kompas.official.aboutUs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.belneza.kompas.official.KompasApp
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R

import unnamed.AboutUsBinding
import unnamed.ErrorReporter
import unnamed.ViewFinder

class AboutUsFragment: Fragment() {
    /**
     * Set only when every lookup in onCreateView succeeds; onResume and onViewCreated read it, so
     * both rely on that having happened.
     */
    lateinit var binding: AboutUsBinding
    /**
     * Count of quick taps on the version row. It goes back to 0 on reaching 6, or after a pause of
     * three seconds or more.
     */
    var retryCount = 0
    /**
     * Time in milliseconds of the previous tap. It starts at 0, so the first tap always counts as
     * a long pause.
     */
    var lastUpdateTime = 0L
    /**
     * Kept so the previous toast can be cancelled before a new one is made.
     */
    var toast: Toast? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_about_us, container, false)
        // Binds the layout's views; the first one missing is reported below.
        var missingId = R.id.about_us_build_type
        // Each lookup sets missingId first. When a lookup returns null, return@run leaves the
        // block and missingId still names that view for the report below. The content view is only
        // checked to exist and is not stored.
        run {
            val buildType = ViewFinder.findChildViewById(R.id.about_us_build_type, view) as TextView? ?: return@run
            missingId = R.id.about_us_content
            ViewFinder.findChildViewById(R.id.about_us_content, view) as TextView? ?: return@run
            missingId = R.id.about_us_debug_log
            val debugLog = ViewFinder.findChildViewById(R.id.about_us_debug_log, view) as TextView? ?: return@run
            missingId = R.id.about_us_device_id
            val deviceId = ViewFinder.findChildViewById(R.id.about_us_device_id, view) as TextView? ?: return@run
            missingId = R.id.about_us_fcm_token
            val fcmToken = ViewFinder.findChildViewById(R.id.about_us_fcm_token, view) as TextView? ?: return@run
            missingId = R.id.about_us_hidden_user_info
            val hiddenUserInfo = ViewFinder.findChildViewById(R.id.about_us_hidden_user_info, view) as LinearLayout? ?: return@run
            missingId = R.id.about_us_image
            val image = ViewFinder.findChildViewById(R.id.about_us_image, view) as ImageView? ?: return@run
            missingId = R.id.about_us_kompas_logo
            val kompasLogo = ViewFinder.findChildViewById(R.id.about_us_kompas_logo, view) as ImageView? ?: return@run
            missingId = R.id.about_us_last_token_update
            val lastTokenUpdate = ViewFinder.findChildViewById(R.id.about_us_last_token_update, view) as TextView? ?: return@run
            // The root is cast rather than looked up, so the layout's root must be a
            // NestedScrollView or this cast throws.
            val scrollView = view as NestedScrollView
            missingId = R.id.about_us_privacy_policy
            val privacyPolicy = ViewFinder.findChildViewById(R.id.about_us_privacy_policy, view) as TextView? ?: return@run
            missingId = R.id.about_us_subs_status
            val subsStatus = ViewFinder.findChildViewById(R.id.about_us_subs_status, view) as TextView? ?: return@run
            missingId = R.id.about_us_terms
            val terms = ViewFinder.findChildViewById(R.id.about_us_terms, view) as TextView? ?: return@run
            missingId = R.id.about_us_user_id
            val userId = ViewFinder.findChildViewById(R.id.about_us_user_id, view) as TextView? ?: return@run
            missingId = R.id.about_us_version
            val version = ViewFinder.findChildViewById(R.id.about_us_version, view) as TextView? ?: return@run
            missingId = R.id.about_us_version_layout
            val versionLayout = ViewFinder.findChildViewById(R.id.about_us_version_layout, view) as RelativeLayout? ?: return@run
            binding = AboutUsBinding(
                scrollView, buildType, debugLog, deviceId, fcmToken,
                hiddenUserInfo, image, kompasLogo, lastTokenUpdate, scrollView, privacyPolicy,
                subsStatus, terms, userId, version, versionLayout
            )
            return scrollView
        }
        // Reached only when a lookup failed; the fragment then has no view and binding stays
        // uninitialized.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        // The toolbar (empty title) and the app bar state are reapplied on every resume, so
        // returning from another screen restores them; the scroll view's id is handed to the
        // activity's app bar setup.
        super.onResume()
        (requireActivity() as MainActivity).updateToolbar("", false, false)
        (requireActivity() as MainActivity).setAppBarState(binding.scrollView.id, 6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picture = Glide.with(requireContext()).load(R.drawable.about_us_picture)
        picture.into(binding.image)

        Glide.with(requireContext()).load(R.drawable.logo_kompas_biru).into(binding.kompasLogo)

        // The shown version is fixed text, not read from the package.
        binding.version.text = "9.8.4"

        binding.versionLayout.setOnClickListener {
            if (KompasApp.buildType.contains("QA")) {
                retryCount += 1
                val now = System.currentTimeMillis()
                // Example: taps at 0, 0.5, 1, 1.5, 2 and 2.5 s give counts 0 (the first tap is
                // reset because lastUpdateTime was 0), 1, 2, 3, 4, 5, so the sixth tap shows the
                // toast. A seventh quick tap reaches 6 and resets to 0, and any gap of three
                // seconds or more also resets to 0.
                if (retryCount == 6 || now - lastUpdateTime >= 3 * 1000) retryCount = 0
                lastUpdateTime = now
                // A new toast is made on every counted tap, so the old one is cancelled first to
                // keep them from queueing.
                toast?.cancel()
                toast = Toast.makeText(this.requireContext(), "Masuk mode test", Toast.LENGTH_SHORT)
                // The toast is only shown when the count lands exactly on 5; on other taps it is
                // made but not shown.
                if (retryCount == 5) {
                    toast?.show()
                }
            }
        }

        // Both legal rows open in the activity's web view with an empty title and the same false
        // flag.
        binding.privacyPolicy.setOnClickListener {
            (requireActivity() as MainActivity).openWebView(
                "",
                "https://legal.example/privacy-policy/",
                false
            )
        }

        binding.terms.setOnClickListener {
            (requireActivity() as MainActivity).openWebView(
                "",
                "https://legal.example/s-n-k/",
                false
            )
        }
    }
}
