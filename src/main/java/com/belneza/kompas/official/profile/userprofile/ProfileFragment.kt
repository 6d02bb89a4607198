package com.belneza.kompas.official.profile.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.util.Objects
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.CallbackObserver
import unnamed.CoroutineLauncher
import unnamed.ErrorReporter
import unnamed.FragmentProfileBinding
import unnamed.LifecycleScopes
import unnamed.LoadingDialog
import unnamed.NavigationHelper
import unnamed.ProfileActionCallback
import unnamed.ProfileClickListener
import unnamed.ProfileFragmentCoroutine
import unnamed.ProfileViewModel
import unnamed.ViewFinder
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider

class ProfileFragment : Fragment() {

    lateinit var profileViewBind: FragmentProfileBinding
    lateinit var sessionStore: LoadingDialog
    var googleSignInClient: GoogleSignInClient? = null

    /**
     * The view model is created on first read, with no locking. Every read shown is from a
     * lifecycle callback.
     */
    val profileViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(5, this, ViewModelOwnerProvider(this, 4))
    )

    /**
     * Casts on each read. The factory's result must be a ProfileViewModel or this throws
     * ClassCastException.
     */
    val profileViewModel: ProfileViewModel
        get() = profileViewModelLazy.value as ProfileViewModel

    val analytics = Analytics.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no user is stored, which leaves googleSignInClient null.
        val vendor = AppPreferences.userKompas?.loginVendor

        if (vendor == "google") {
            val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            // Built only for Google logins. For every other vendor googleSignInClient stays null,
            // so callers must handle null.
            googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        }
        // Runs once per fragment instance, not per view. A recreated view receives the last loaded
        // value through its new observers.
        profileViewModel.loadProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.editProfile
        // Every lookup in this block must succeed. The first null result leaves the block, skips
        // the binding and falls through to the error report below.
        run {
            missingId = R.id.editProfile
            val editProfile = ViewFinder.findChildViewById(R.id.editProfile, view) as TextView?
                ?: return@run
            missingId = R.id.profileAddressCityValue
            val profileAddressCityValue =
                ViewFinder.findChildViewById(R.id.profileAddressCityValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileAddressComplete
            val profileAddressComplete =
                ViewFinder.findChildViewById(R.id.profileAddressComplete, view) as TextView?
                    ?: return@run
            missingId = R.id.profileAddressPosCodeValue
            val profileAddressPosCodeValue =
                ViewFinder.findChildViewById(R.id.profileAddressPosCodeValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileAddressProvinceValue
            val profileAddressProvinceValue =
                ViewFinder.findChildViewById(R.id.profileAddressProvinceValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileAddressValue
            val profileAddressValue =
                ViewFinder.findChildViewById(R.id.profileAddressValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileAddressbTitle
            // Title views are not kept in the binding, but they are still required: a missing one
            // aborts the view creation like any other.
            ViewFinder.findChildViewById(R.id.profileAddressbTitle, view) as TextView?
                ?: return@run
            missingId = R.id.profileBirthDateComplete
            val profileBirthDateComplete =
                ViewFinder.findChildViewById(R.id.profileBirthDateComplete, view) as TextView?
                    ?: return@run
            missingId = R.id.profileBirthDateTitle
            ViewFinder.findChildViewById(R.id.profileBirthDateTitle, view) as TextView?
                ?: return@run
            missingId = R.id.profileBirthDateValue
            val profileBirthDateValue =
                ViewFinder.findChildViewById(R.id.profileBirthDateValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileDelete
            val profileDelete = ViewFinder.findChildViewById(R.id.profileDelete, view) as TextView?
                ?: return@run
            missingId = R.id.profileEducationComplete
            val profileEducationComplete =
                ViewFinder.findChildViewById(R.id.profileEducationComplete, view) as TextView?
                    ?: return@run
            missingId = R.id.profileEducationTitle
            ViewFinder.findChildViewById(R.id.profileEducationTitle, view) as TextView?
                ?: return@run
            missingId = R.id.profileEducationValue
            val profileEducationValue =
                ViewFinder.findChildViewById(R.id.profileEducationValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileEmail
            val profileEmail = ViewFinder.findChildViewById(R.id.profileEmail, view) as TextView?
                ?: return@run
            missingId = R.id.profileGenderComplete
            val profileGenderComplete =
                ViewFinder.findChildViewById(R.id.profileGenderComplete, view) as TextView?
                    ?: return@run
            missingId = R.id.profileGenderTitle
            ViewFinder.findChildViewById(R.id.profileGenderTitle, view) as TextView?
                ?: return@run
            missingId = R.id.profileGenderValue
            val profileGenderValue =
                ViewFinder.findChildViewById(R.id.profileGenderValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileHpComplete
            val profileHpComplete =
                ViewFinder.findChildViewById(R.id.profileHpComplete, view) as TextView?
                    ?: return@run
            missingId = R.id.profileHpTitle
            ViewFinder.findChildViewById(R.id.profileHpTitle, view) as TextView?
                ?: return@run
            missingId = R.id.profileHpValue
            val profileHpValue = ViewFinder.findChildViewById(R.id.profileHpValue, view) as TextView?
                ?: return@run
            missingId = R.id.profileJobComplete
            val profileJobComplete =
                ViewFinder.findChildViewById(R.id.profileJobComplete, view) as TextView?
                    ?: return@run
            missingId = R.id.profileJobTitle
            ViewFinder.findChildViewById(R.id.profileJobTitle, view) as TextView?
                ?: return@run
            missingId = R.id.profileJobValue
            val profileJobValue =
                ViewFinder.findChildViewById(R.id.profileJobValue, view) as TextView?
                    ?: return@run
            missingId = R.id.profileLogout
            val profileLogout = ViewFinder.findChildViewById(R.id.profileLogout, view) as TextView?
                ?: return@run
            missingId = R.id.profileMaritalComplete
            val profileMaritalComplete =
                ViewFinder.findChildViewById(R.id.profileMaritalComplete, view) as TextView?
                    ?: return@run
            missingId = R.id.profileMaritalTitle
            ViewFinder.findChildViewById(R.id.profileMaritalTitle, view) as TextView?
                ?: return@run
            missingId = R.id.profileMaritalValue
            val profileMaritalValue =
                ViewFinder.findChildViewById(R.id.profileMaritalValue, view) as TextView?
                    ?: return@run
            // The layout root serves as both the returned view and the binding's profileScroll. A
            // root of any other type throws ClassCastException here, outside the missing-ID
            // report.
            val profileScroll = view as NestedScrollView
            missingId = R.id.profileUserImage
            val profileUserImage =
                ViewFinder.findChildViewById(R.id.profileUserImage, view) as ImageView?
                    ?: return@run
            missingId = R.id.profileUserName
            val profileUserName =
                ViewFinder.findChildViewById(R.id.profileUserName, view) as TextView?
                    ?: return@run
            profileViewBind = FragmentProfileBinding(
                profileScroll, editProfile, profileAddressCityValue, profileAddressComplete,
                profileAddressPosCodeValue, profileAddressProvinceValue, profileAddressValue,
                profileBirthDateComplete, profileBirthDateValue, profileDelete,
                profileEducationComplete, profileEducationValue, profileEmail,
                profileGenderComplete, profileGenderValue, profileHpComplete, profileHpValue,
                profileJobComplete, profileJobValue, profileLogout, profileMaritalComplete,
                profileMaritalValue, profileScroll, profileUserImage, profileUserName
            )
            return profileScroll
        }
        // On this path profileViewBind stays unassigned, so any later read of it, as in onResume,
        // throws UninitializedPropertyAccessException.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity)
            .updateToolbar("", false, false)
        (requireActivity() as MainActivity)
            .setAppBarState(profileViewBind.profileScroll.id, 6)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new dialog is created for each view, so it never outlives the view it was made for.
        sessionStore = LoadingDialog(Objects.requireNonNull(requireContext()))

        // Bound to viewLifecycleOwner, so observers are removed when the view is destroyed and do
        // not pile up when it is recreated.
        profileViewModel.profileLiveData.observe(
            viewLifecycleOwner, CallbackObserver(ProfileActionCallback(this, 0), 15)
        )

        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner),
            null,
            ProfileFragmentCoroutine(this, null, 1),
            3
        )

        profileViewModel.stateLiveData.observe(
            viewLifecycleOwner, CallbackObserver(ProfileActionCallback(this, 1), 15)
        )

        val backStack = NavigationHelper.findNavController(this)
            .backQueue
        // The entry below this one in the back stack. It is null when this fragment is the first
        // entry.
        val previousBackStackEntry = backStack.previousEntry()

        // Nothing is observed when there is no previous entry or it has no saved state, so the
        // refresh callback never fires in that case.
        previousBackStackEntry?.let { entry ->
            entry.savedState?.liveData("refresh_data")?.let { refreshData ->
                refreshData.observe(
                    viewLifecycleOwner,
                    CallbackObserver(ProfileActionCallback(this, 2), 15)
                )
            }
        }

        val imageUrl = AppPreferences.userKompas?.profilePicture

        // Null, empty and whitespace-only URLs all fall back to the local placeholder icon.
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(requireContext())
                .load(AppPreferences.userKompas?.profilePicture)
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.ic_account_circle)
                .into(profileViewBind.profileUserImage)
        } else {
            Glide.with(requireContext())
                .load(R.drawable.ic_account_circle)
                .centerCrop()
                .into(profileViewBind.profileUserImage)
        }

        with(profileViewBind) {
            editProfile.setOnClickListener(ProfileClickListener(this@ProfileFragment, 6))
            profileGenderComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 7))
            profileBirthDateComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 8))
            profileMaritalComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 9))
            profileHpComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
            profileAddressComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            profileEducationComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            profileJobComplete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))

            // The delete option is shown only for logged-in users. A GONE view takes no clicks, so
            // its listener below only matters while it is visible.
            if (AppPreferences.isLoggedIn) {
                profileDelete.visibility = View.VISIBLE
            } else {
                profileDelete.visibility = View.GONE
            }

            profileDelete.setOnClickListener(ProfileClickListener(this@ProfileFragment, 4))
            profileLogout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 5))
        }
    }

    /**
     * Action strings other than these two are ignored.
     */
    fun handleNavigation(action: String) {
        when (action) {
            "edit_profile" -> {
                val navController = NavigationHelper.findNavController(this)
                val arguments = Bundle().apply {
                    // Passed to the edit-profile destination along with the navigation.
                    putBoolean("hideNavbar", true)
                }
                navController.navigate(
                    R.id.navigateToEditProfile,
                    arguments,
                    null
                )
            }

            "back" -> {
                NavigationHelper.findNavController(this).navigateUp()
            }
        }
    }

}
