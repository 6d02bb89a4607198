/*
 * Builds and runs the settings screen. onCreateView looks up each required child view by id,
 * builds a SettingsBinding from them and returns the root scroll view; if any view is missing, it
 * reports that view's id and returns null. onViewCreated then sets up insets, click handlers, the
 * theme label, the subscription-warning text with its spans, and the AppPreferences listeners, and
 * starts a version request. onResume runs after it and on every return to the screen, refreshing
 * the login, update and warning state and replacing two of those listeners. AppPreferences is
 * shared state: flags and user data are read from it, and listeners stored on it call back into
 * this fragment until onDestroyView clears them.
 */
package com.belneza.kompas.official.settings

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R

import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.Analytics
import unnamed.SettingsBinding
import unnamed.AppUtils
import unnamed.RestClient
import unnamed.TabIndicatorHelper
import unnamed.SettingsClickListener
import unnamed.SettingsListener
import unnamed.AvatarLoader
import unnamed.LinkSpan
import unnamed.InsetsListener
import androidx.core.view.ViewCompat
import android.text.method.LinkMovementMethod
import unnamed.ViewFinder
import unnamed.formatName
import unnamed.versionToInt
import androidx.navigation.fragment.findNavController

/**
 * Every lifecycle method after onCreateView reads its views through binding, so they all depend on
 * onCreateView having found every required view.
 */
class SettingsFragment : Fragment() {

    /**
     * Assigned only at the end of the lookup block in onCreateView, after all lookups succeed;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding
    /**
     * Supplies the service for the version request at the end of onViewCreated; its apiService may
     * be null, and then no request is made.
     */
    val apiHolder = RestClient()
    val listenerHolder = AppUtils
    val analytics = Analytics


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The false argument leaves the view unattached, because the fragment manager attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // id holds the view being looked up, for the error message when it is missing
        var id = R.id.guideline
        // The labeled run block lets each failed lookup leave with return@findViews, skipping the
        // remaining lookups and falling through to the error report below; only a complete set of
        // views reaches the return inside the block.
        run findViews@{
            val guideline = ViewFinder.findChildViewById(R.id.guideline, view) as Guideline?
            if (guideline == null) return@findViews

            // id must be updated before each lookup; otherwise a miss would be reported under the
            // previous view's name.
            id = R.id.settingFontSize
            val TextFontSize = ViewFinder.findChildViewById(R.id.settingFontSize, view) as TextView?
            if (TextFontSize == null) return@findViews

            id = R.id.settingsAboutUs
            val TextAbout = ViewFinder.findChildViewById(R.id.settingsAboutUs, view) as TextView?
            if (TextAbout == null) return@findViews

            id = R.id.settingsAccount
            val LinearAccount = ViewFinder.findChildViewById(R.id.settingsAccount, view) as LinearLayout?
            if (LinearAccount == null) return@findViews

            id = R.id.settingsBookmark
            val TextBookmark = ViewFinder.findChildViewById(R.id.settingsBookmark, view) as TextView?
            if (TextBookmark == null) return@findViews

            id = R.id.settingsCurrentAppTheme
            val TextAppThemeCurrent = ViewFinder.findChildViewById(R.id.settingsCurrentAppTheme, view) as TextView?
            if (TextAppThemeCurrent == null) return@findViews

            id = R.id.settingsDevicesList
            val TextDevicesList = ViewFinder.findChildViewById(R.id.settingsDevicesList, view) as TextView?
            if (TextDevicesList == null) return@findViews

            id = R.id.settingsEditProfile
            val ImageUserPP = ViewFinder.findChildViewById(R.id.settingsEditProfile, view) as ImageView?
            if (ImageUserPP == null) return@findViews

            id = R.id.settingsEmailToUs
            val TextMailToUs = ViewFinder.findChildViewById(R.id.settingsEmailToUs, view) as TextView?
            if (TextMailToUs == null) return@findViews

            id = R.id.settingsIcActive
            val IcAct= ViewFinder.findChildViewById(R.id.settingsIcActive, view) as ImageView?
            if (IcAct ==null) return@findViews

            id = R.id.settingsLike
            val TextLike = ViewFinder.findChildViewById(R.id.settingsLike, view) as TextView?
            if (TextLike == null) return@findViews

            id = R.id.settingsLoginButton
            val ButtonSignin = ViewFinder.findChildViewById(R.id.settingsLoginButton, view) as TextView?
            if (ButtonSignin == null) return@findViews

            id = R.id.settingsMakeAccount
            val TextCreateAccount = ViewFinder.findChildViewById(R.id.settingsMakeAccount, view) as TextView?
            if (TextCreateAccount == null) return@findViews

            id = R.id.settingsMyHistoryTicket
            val TextOrderHistory = ViewFinder.findChildViewById(R.id.settingsMyHistoryTicket, view) as TextView?
            if (TextOrderHistory == null) return@findViews


            id = R.id.settingsMyTicket
            val TextMyTicket = ViewFinder.findChildViewById(R.id.settingsMyTicket, view) as TextView?
            if (TextMyTicket == null) return@findViews
            // The inflated root must be a NestedScrollView, or this cast throws. It is also passed
            // twice to SettingsBinding below.
            val rootScroll =view as NestedScrollView


            id = R.id.settingsNotification
            val TextNotification = ViewFinder.findChildViewById(R.id.settingsNotification, view) as TextView?
            if (TextNotification == null) return@findViews

            id = R.id.settingsSetAppTheme
            val TextAppTheme = ViewFinder.findChildViewById(R.id.settingsSetAppTheme, view) as LinearLayout?
            if (TextAppTheme == null) return@findViews

            id = R.id.settingsSetInterest
            val TextSetInterest = ViewFinder.findChildViewById(R.id.settingsSetInterest, view) as TextView?
            if (TextSetInterest == null) return@findViews

            id = R.id.settingsSubsWarningClose
            val IcClose = ViewFinder.findChildViewById(R.id.settingsSubsWarningClose, view) as ImageView?
            if (IcClose == null) return@findViews

            id = R.id.settingsSubsWarningIcDot
            val IcDot = ViewFinder.findChildViewById(R.id.settingsSubsWarningIcDot, view) as ImageView?
            if (IcDot == null) return@findViews

            id = R.id.settingsSubscriptionHistory
            val TextSubsHistory = ViewFinder.findChildViewById(R.id.settingsSubscriptionHistory, view) as TextView?
            if (TextSubsHistory == null) return@findViews

            id = R.id.settingsSubscriptionPackage
            val TextSubsPackage = ViewFinder.findChildViewById(R.id.settingsSubscriptionPackage, view) as TextView?
            if (TextSubsPackage == null) return@findViews

            id = R.id.settingsUpdateBox
            val LinearUpdate = ViewFinder.findChildViewById(R.id.settingsUpdateBox, view) as LinearLayout?
            if (LinearUpdate == null) return@findViews

            id = R.id.settingsUserBox
            val ConstraintSettingUser = ViewFinder.findChildViewById(R.id.settingsUserBox, view) as ConstraintLayout?
            if (ConstraintSettingUser == null) return@findViews

            id = R.id.settingsUserEmail
            val TextUserEmail = ViewFinder.findChildViewById(R.id.settingsUserEmail, view) as TextView?
            if (TextUserEmail == null) return@findViews

            id = R.id.settingsUserImage
            val ImageView = ViewFinder.findChildViewById(R.id.settingsUserImage, view) as ImageView?
            if (ImageView == null) return@findViews

            id = R.id.settingsUsername
            val TextUserName = ViewFinder.findChildViewById(R.id.settingsUsername, view) as TextView?
            if (TextUserName == null) return@findViews

            id = R.id.settingsWarning
            val TextWarning = ViewFinder.findChildViewById(R.id.settingsWarning, view) as TextView?
            if (TextWarning == null) return@findViews

            id = R.id.settingsWarningBox
            val LinearWarning = ViewFinder.findChildViewById(R.id.settingsWarningBox, view) as ConstraintLayout?
            if (LinearWarning == null) return@findViews

            id = R.id.view_createaccount
            // There is no cast here, so these two views may be any View type; only null is
            // rejected.
            val CreateAccount = ViewFinder.findChildViewById(R.id.view_createaccount, view)
            if (CreateAccount == null) return@findViews

            id = R.id.view_subscription
            val Subscription = ViewFinder.findChildViewById(R.id.view_subscription, view)
            if (Subscription == null) return@findViews

            // rootScroll fills two parameters, so both of those binding fields refer to the same
            // root view.
            binding = SettingsBinding(
                rootScroll,
                TextFontSize,
                TextAbout,
                LinearAccount,
                TextBookmark,
                TextAppThemeCurrent,
                TextDevicesList,
                TextMailToUs,
                TextLike,
                ButtonSignin,
                TextCreateAccount,
                TextOrderHistory,
                TextMyTicket,
                rootScroll,
                 TextNotification,
                TextAppTheme,
                TextSetInterest,
                IcClose,
                TextSubsPackage,
                LinearUpdate,
                ConstraintSettingUser,
                TextUserEmail,
                ImageView,
                TextUserName,
                TextWarning,
                LinearWarning,
                CreateAccount,
                Subscription
            )

            // Returning from onCreateView inside the block skips the error report entirely.
            return rootScroll
        }
        // Reached only after a lookup returned null; getResourceName turns the recorded id into
        // its full resource name for the message.
        val missingId = view.resources.getResourceName(id)
        ErrorReporter.fail("Missing required view with ID: " + missingId)
        // A null view means the fragment has no view, so onViewCreated is not called for it.
        return null
    }

    /**
     * Runs after onViewCreated and again on each return to the screen, so the visibility and text
     * set here follow the preferences as they are at that moment.
     */
    override fun onResume() {
        super.onResume()

        analytics.logScreenView("view_settings", "header","menu","Settings")

        (requireActivity() as MainActivity).setAppBarState(binding.scrollView.id,6)
        (requireActivity() as MainActivity).updateToolbar("",false,false)

        val ViewCreate = binding.viewCreateAccount
        val TextCreate = binding.makeAccount
        val TextHi = binding.userBox
        val TextWelcome = binding.loginButton

        // Falls back to "6.0.0" when no version is stored under this key.
        val appVersions = AppPreferences.preferences.getString("appsVersion","6.0.0")

        // Show the update box when the published version is newer than this build
        if (appVersions.versionToInt() > "9.8.4".replace(".","").toInt()){
            // The threshold is "9.8.4" with its dots removed, that is 984, so the box appears only
            // when versionToInt gives more than 984; nothing in this method hides it again.
            binding.updateBox.visibility = View.VISIBLE
        }

        // The close button in onViewCreated stores false under this key, so a dismissed warning
        // stays hidden on later resumes until true is stored again.
        if (AppPreferences.preferences.getBoolean("subscriptionWarning",false)){
            binding.warningBox.visibility = View.VISIBLE
        }

        // When logged in, the login button and the create-account prompts are hidden, and the user
        // box shows the name and email.
        if (AppPreferences.isLoggedIn){
            TextWelcome.visibility = View.GONE
            TextHi.visibility = View.VISIBLE
            // First and last name are joined with a space and passed through formatName before
            // going into the string resource.
            binding.username.text = resources.getString(R.string.daily_top_stories_accountname,
                (AppPreferences.user?.firstName + " " + AppPreferences.user?.lastName).formatName())
            binding.userEmail.text = AppPreferences.user?.email
            TextCreate.visibility = View.GONE
            ViewCreate.visibility = View.GONE
            val profilePicture = AppPreferences.user?.profilePicture
            // Only an empty string selects the placeholder; any other value, null included, goes
            // to AvatarLoader, which runs on a new thread started on each resume.
            if (profilePicture != "") {
                val runnable  =  AvatarLoader(
                    this,
                    profilePicture,
                    binding.rootScroll,
                    0)
                val tReadAll = Thread(runnable)
                tReadAll.start()
            } else {
            // Loads the placeholder drawable into the user image, cropped to a circle.
            Glide.with(requireContext()).load(R.drawable.account_circle).circleCrop().into(binding.userImage)
            }

        } else {
            // When logged out, the login button shows the login text (getText keeps any styling in
            // the resource), and the create-account text and view are shown.
            TextHi.visibility = View.GONE
            TextWelcome.visibility = View.VISIBLE
            TextWelcome.text  = resources.getText(R.string.login)
            TextCreate.visibility = View.VISIBLE
            ViewCreate.visibility = View.VISIBLE
        }

        // Because onResume follows onViewCreated, these replace the listeners registered there:
        // subscription goes from 4 to 1 and warning from 3 to 2, on every resume.
        AppPreferences.subscriptionListener = SettingsListener(this,binding, 1)
        AppPreferences.warningListener = SettingsListener(this,binding, 2)
    }

    /**
     * Runs once per view, before onResume. It sets state that onResume does not refresh, such as
     * the package label, the theme label and the warning text, and it registers the click
     * handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Window insets reaching the root scroll view are handled by InsetsListener, created with
        // this fragment and true.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.rootScroll,
            InsetsListener(this,
                true
            )
        )

        val PackageBtn = binding.subscriptionPackage
        val SubsWarning = binding.warning

        // The label chosen here also serves as state: the package button's click handler below
        // reads it.
        if (AppPreferences.isSubscribed) {
            PackageBtn.text = resources.getString(R.string.subscription_true_text)
        }
        else {
            PackageBtn.text = resources.getString(R.string.subscription_false_text)

        }

        // Across this method, SettingsClickListener numbers 0 to 14 are each used once, one per
        // row.
        binding.setAppTheme.setOnClickListener(SettingsClickListener(this,0))

        // darkModeStatus values 0, 1 and 2 map to three labels; any other value shows the same
        // label as 2. The label is set once here, not on resume.
        binding.currentAppTheme.text = when (AppPreferences.darkModeStatus) {
            0 -> "Sistem Perangkat"
            1 -> "Mode Terang"
            2 -> "Mode Gelap"
            else -> "Mode Gelap"
        }


        // Unlike the other SettingsListener calls, which take this fragment, binding and a number,
        // this one is built from binding and this fragment only.
        AppPreferences.darkModeListener = SettingsListener(binding, this)


        binding.emailToUs.setOnClickListener(SettingsClickListener(this,3))
        // (SwitchLambda's kind 22) a new picture loads in the user box; a blank one shows the placeholder
        AppPreferences.userPpListener = { picture -> Thread(AvatarLoader(this, picture.ifBlank { null }, view, 0)).start() }

        binding.account.setOnClickListener(SettingsClickListener(this,4))

        binding.myTicket.setOnClickListener(SettingsClickListener(this,5))

        binding.myHistoryTicket.setOnClickListener(SettingsClickListener(this,6))

        binding.bookmark.setOnClickListener(SettingsClickListener(this,7))

        binding.like.setOnClickListener(SettingsClickListener(this,8))

        binding.setInterest.setOnClickListener(SettingsClickListener(this,10))

        binding.aboutUs.setOnClickListener(SettingsClickListener(this,9))

        binding.devicesList.setOnClickListener(SettingsClickListener(this,11))
        binding.makeAccount.setOnClickListener(SettingsClickListener(this,12))

        binding.fontSize.setOnClickListener(SettingsClickListener(this,13))

        // The package button is the only one here using MultiClickListener instead of
        // SettingsClickListener.
        // (MultiClickListener's kind 3) a subscriber sees the subscription info, others the packages
        PackageBtn.setOnClickListener {
            // The button's text decides the argument: the subscribed text sends "Subscription
            // Info" and anything else sends "Subscription List", both to the same destination.
            if (PackageBtn.text == resources.getString(R.string.subscription_true_text)) {
                findNavController().navigate(SettingsFragmentDirections.navigateToSubscriptionPackage("Subscription Info"))
            } else {
                findNavController().navigate(SettingsFragmentDirections.navigateToSubscriptionPackage("Subscription List"))
            }
        }

        binding.notification.setOnClickListener(SettingsClickListener(this,14))

        // Hiding the box and storing false means the check in onResume will not show it again.
        binding.subsWarningClose.setOnClickListener {
            binding.warningBox.visibility = View.GONE
            AppPreferences.preferences.edit().putBoolean("subscriptionWarning",false).apply()
        }

        val Text = resources.getString(R.string.subscription_warning)
        // Flag 0 parses the HTML in legacy mode, and BufferType.SPANNABLE keeps the parsed spans
        // in the text view.
        SubsWarning.setText(Html.fromHtml(Text, 0), TextView.BufferType.SPANNABLE)
        // Copies the parsed text so that new spans can be added to it before it is set back.
        val mySpanTxt=  SpannableString(SubsWarning.text)

        // The span runs from index 79 to the end of the text; setSpan throws if the parsed warning
        // is shorter than 79 characters, so every translation of the resource must be at least
        // that long.
        mySpanTxt.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.colorRed)),79,SubsWarning.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Uses the same range as the colour span, so the coloured part and the LinkSpan part
        // coincide.
        mySpanTxt.setSpan(
            LinkSpan(this,5
            ),79,
            SubsWarning.text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        SubsWarning.text  = mySpanTxt
        // LinkMovementMethod routes taps in the text to ClickableSpan objects; without it, a
        // clickable span set above would not react.
        SubsWarning.movementMethod = LinkMovementMethod()


        // onResume, which runs next, replaces both of these with kinds 2 and 1.
        AppPreferences.warningListener = SettingsListener(this,binding,3)
        AppPreferences.subscriptionListener = SettingsListener(this,binding,4)

        binding.userBox.setOnClickListener(
            SettingsClickListener(this,1)
        )

        binding.updateBox.setOnClickListener(
            SettingsClickListener(this,2)
        )

        // enqueue runs the call asynchronously with TabIndicatorHelper(2) as its callback; a null
        // apiService skips the request without any error.
        apiHolder.apiService?.getVersion("android")?.enqueue(TabIndicatorHelper(2))
    }

    /**
     * AppPreferences outlives this view, and each listener stored on it holds this fragment,
     * binding or the root view, so all four are set to null before the view is destroyed.
     */
    override fun onDestroyView() {
        AppPreferences.darkModeListener = null
        AppPreferences.userPpListener = null
        AppPreferences.warningListener = null
        AppPreferences.subscriptionListener = null
        super.onDestroyView()
    }
}
