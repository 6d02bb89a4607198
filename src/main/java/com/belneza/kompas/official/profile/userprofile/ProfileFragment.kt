/*
 * Shows the stored user's profile screen and routes its actions. onCreate builds a Google sign-in
 * client only for Google logins and asks the view model to load the profile. onCreateView checks
 * that every required child view exists before binding; if one is missing it reports that view and
 * returns no view. onViewCreated creates the loading dialog, observes view-model LiveData and a
 * "refresh_data" flag, starts a coroutine, loads the avatar and wires click listeners.
 * handleNavigation then maps action strings to navigation calls, and everything after onCreateView
 * assumes the binding was set there.
 */
package com.belneza.kompas.official.profile.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentProfileBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.util.Objects
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.LoadingDialog
import unnamed.NavigationHelper
import unnamed.ObserverAdapter
import unnamed.ProfileActionCallback
import unnamed.ProfileClickListener
import unnamed.ProfileFragmentCoroutine
import unnamed.ProfileViewModel
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider
import unnamed.ViewFinder

class ProfileFragment : Fragment() {

    /**
     * Assigned only when every required view is found in onCreateView; reading it earlier throws,
     * because the property is lateinit.
     */
    lateinit var profileViewBind: FragmentProfileBinding
    /**
     * Created fresh in each onViewCreated from the fragment's context, so it belongs to the
     * current view and not to the fragment instance.
     */
    lateinit var sessionStore: LoadingDialog
    /**
     * Stays null unless the stored user's login vendor equals "google" when onCreate runs.
     */
    var googleSignInClient: GoogleSignInClient? = null

    /**
     * An unsynchronized lazy: the factory object is built with the fragment, but the view model is
     * produced only on the first read of viewModel, which happens in onCreate.
     */
    val profileViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(5, this, ViewModelOwnerProvider(this, 4))
    )

    /**
     * Casts the lazily produced value on each access; a ClassCastException would follow if the
     * factory returned another type.
     */
    val viewModel: ProfileViewModel
        get() = profileViewModelLazy.value as ProfileViewModel

    val analytics = Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null-safe chain: with no stored user, vendor is null and the Google branch is skipped.
        val vendor = AppPreferences.user?.loginVendor

        // Exact, case-sensitive comparison, so a value such as "Google" does not build a client.
        if (vendor == "google") {
            // Requesting an ID token for the web client id makes sign-in results carry a token
            // meant for that backend, and requestEmail adds the email scope.
            val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        }
        // Runs before any view exists, so results can reach the screen only through the LiveData
        // observed in onViewCreated.
        viewModel.loadProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches whatever view this method
        // returns.
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.edit_profile
        // Each failed lookup leaves the run lambda early and falls through to the error report
        // with missingId naming that view. Only when all lookups succeed does the block return
        // from onCreateView itself. For example, if profile_email is absent, the report names
        // profile_email and later ids are never checked.
        run {
            missingId = R.id.edit_profile
            val editProfile = ViewFinder.findChildViewById(R.id.edit_profile, view) as TextView?
                ?: return@run
            missingId = R.id.profile_address_city_value
            val profileAddressCityValue =
                ViewFinder.findChildViewById(R.id.profile_address_city_value, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_address_complete
            val profileAddressComplete =
                ViewFinder.findChildViewById(R.id.profile_address_complete, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_address_pos_code_value
            val profileAddressPosCodeValue =
                ViewFinder.findChildViewById(R.id.profile_address_pos_code_value, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_address_province_value
            val profileAddressProvinceValue =
                ViewFinder.findChildViewById(R.id.profile_address_province_value, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_address_value
            val profileAddressValue =
                ViewFinder.findChildViewById(R.id.profile_address_value, view) as TextView?
                    ?: return@run
            // Title views are looked up only to prove they exist, and the result is discarded.
            missingId = R.id.profile_addressb_title
            ViewFinder.findChildViewById(R.id.profile_addressb_title, view) as TextView?
                ?: return@run
            missingId = R.id.profile_birth_date_complete
            val profileBirthDateComplete =
                ViewFinder.findChildViewById(R.id.profile_birth_date_complete, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_birth_date_title
            ViewFinder.findChildViewById(R.id.profile_birth_date_title, view) as TextView?
                ?: return@run
            missingId = R.id.profile_birth_date_value
            val profileBirthDateValue =
                ViewFinder.findChildViewById(R.id.profile_birth_date_value, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_delete
            val profileDelete = ViewFinder.findChildViewById(R.id.profile_delete, view) as TextView?
                ?: return@run
            missingId = R.id.profile_education_complete
            val profileEducationComplete =
                ViewFinder.findChildViewById(R.id.profile_education_complete, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_education_title
            ViewFinder.findChildViewById(R.id.profile_education_title, view) as TextView?
                ?: return@run
            missingId = R.id.profile_education_value
            val profileEducationValue =
                ViewFinder.findChildViewById(R.id.profile_education_value, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_email
            val profileEmail = ViewFinder.findChildViewById(R.id.profile_email, view) as TextView?
                ?: return@run
            missingId = R.id.profile_gender_complete
            val profileGenderComplete =
                ViewFinder.findChildViewById(R.id.profile_gender_complete, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_gender_title
            ViewFinder.findChildViewById(R.id.profile_gender_title, view) as TextView?
                ?: return@run
            missingId = R.id.profile_gender_value
            val profileGenderValue =
                ViewFinder.findChildViewById(R.id.profile_gender_value, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_hp_complete
            val profileHpComplete =
                ViewFinder.findChildViewById(R.id.profile_hp_complete, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_hp_title
            ViewFinder.findChildViewById(R.id.profile_hp_title, view) as TextView?
                ?: return@run
            missingId = R.id.profile_hp_value
            val profileHpValue = ViewFinder.findChildViewById(R.id.profile_hp_value, view) as TextView?
                ?: return@run
            missingId = R.id.profile_job_complete
            val profileJobComplete =
                ViewFinder.findChildViewById(R.id.profile_job_complete, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_job_title
            ViewFinder.findChildViewById(R.id.profile_job_title, view) as TextView?
                ?: return@run
            missingId = R.id.profile_job_value
            val profileJobValue =
                ViewFinder.findChildViewById(R.id.profile_job_value, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_logout
            val profileLogout = ViewFinder.findChildViewById(R.id.profile_logout, view) as TextView?
                ?: return@run
            missingId = R.id.profile_marital_complete
            val profileMaritalComplete =
                ViewFinder.findChildViewById(R.id.profile_marital_complete, view) as TextView?
                    ?: return@run
            missingId = R.id.profile_marital_title
            ViewFinder.findChildViewById(R.id.profile_marital_title, view) as TextView?
                ?: return@run
            missingId = R.id.profile_marital_value
            val profileMaritalValue =
                ViewFinder.findChildViewById(R.id.profile_marital_value, view) as TextView?
                    ?: return@run
            // The layout root must itself be a NestedScrollView; any other root throws
            // ClassCastException instead of reaching the missing-view report.
            val profileScroll = view as NestedScrollView
            missingId = R.id.profile_user_image
            val profileUserImage =
                ViewFinder.findChildViewById(R.id.profile_user_image, view) as ImageView?
                    ?: return@run
            missingId = R.id.profile_user_name
            val profileUserName =
                ViewFinder.findChildViewById(R.id.profile_user_name, view) as TextView?
                    ?: return@run
            // Binds to the same root that is returned, so profileViewBind.root is the fragment's
            // view.
            profileViewBind = FragmentProfileBinding.bind(profileScroll)
            return profileScroll
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Returning null gives the fragment no view, so onViewCreated is not called for it.
        return null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity)
            .updateToolbar("", false, false)
        (requireActivity() as MainActivity)
            .setAppBarState(profileViewBind.root.id, 6)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext already throws when the fragment is detached; the extra non-null check
        // never changes the result.
        sessionStore = LoadingDialog(Objects.requireNonNull(requireContext()))

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again for each new one. The callbacks are told apart only by the integers 0, 1 and 2.
        viewModel.sharedStateResult.observe(
            viewLifecycleOwner, ObserverAdapter(ProfileActionCallback(this, 0), 15)
        )

        // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileFragmentCoroutine(1, this))

        viewModel.logoutState.observe(
            viewLifecycleOwner, ObserverAdapter(ProfileActionCallback(this, 1), 15)
        )

        // The entry below this screen on the back stack, or null when this screen is the first
        // destination.
        val previousBackStackEntry = NavigationHelper.findNavController(this).previousBackStackEntry

        // Observes the Boolean stored under "refresh_data" in that entry's saved state; with no
        // previous entry nothing is observed.
        previousBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Boolean>("refresh_data").let { refreshData ->
                refreshData.observe(
                    viewLifecycleOwner,
                    ObserverAdapter(ProfileActionCallback(this, 2), 15)
                )
            }
        }

        val imageUrl = AppPreferences.user?.profilePicture

        // isNullOrBlank covers a missing user, a null URL and an empty or whitespace-only URL
        // alike.
        if (!imageUrl.isNullOrBlank()) {
            // Center crop first, then circle crop, with the account icon shown while the image
            // loads.
            Glide.with(requireContext())
                .load(AppPreferences.user?.profilePicture)
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.ic_account_circle)
                .into(profileViewBind.profileUserImage)
        } else {
            // Without a URL the account icon itself is loaded, with no circle crop.
            Glide.with(requireContext())
                .load(R.drawable.ic_account_circle)
                .centerCrop()
                .into(profileViewBind.profileUserImage)
        }

        with(profileViewBind) {
            // Each listener gets this fragment and a distinct integer from 0 to 9, and that
            // integer alone separates the ten click actions.
            editProfile.setOnClickListener(ProfileClickListener(this@ProfileFragment, 6))
            profileGenderComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 7))
            profileBirthDateComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 8))
            profileMaritalComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 9))
            profileHpComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
            profileAddressComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            profileEducationComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            profileJobComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))

            // The delete option appears only while logged in; it is checked once per view
            // creation, not on resume.
            if (AppPreferences.isLoggedIn) {
                profileDelete.visibility = View.VISIBLE
            } else {
                profileDelete.visibility = View.GONE
            }

            // Attached whether or not the view is visible, but a GONE view receives no clicks.
            profileDelete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 4))
            profileLogout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 5))
        }
    }

    /**
     * Unknown action strings fall through the when with no effect.
     */
    fun handleNavigation(action: String) {
        when (action) {
            "edit_profile" -> {
                val navController = NavigationHelper.findNavController(this)
                val arguments = Bundle().apply {
                    // Passes hideNavbar as true to the edit-profile destination.
                    putBoolean("hideNavbar", true)
                }
                // Null NavOptions leaves the navigation graph's own settings for this action in
                // force.
                navController.navigate(
                    R.id.navigateToEditProfile,
                    arguments,
                    null
                )
            }

            "back" -> {
                // Pops to the parent destination in the current NavController's graph.
                NavigationHelper.findNavController(this).navigateUp()
            }
        }
    }

}
