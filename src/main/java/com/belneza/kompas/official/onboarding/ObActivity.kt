/*
 * Runs the onboarding flow. On creation it sends the onboarding request through RestClient,
 * inflates the layout and checks each required view, storing them all in an OnboardingBinding
 * before any UI setup. The three page fragments in fragments feed a ViewPager2 with swiping
 * disabled, so pages change only through the next button and the back callback. The next button
 * takes two presses per page: the first asks the current fragment to redirect and sets
 * isRedirectPending, and the second clears the flag and advances, or calls openMain after the last
 * page. While the nav host view is showing, back goes to onSupportNavigateUp, which navigates up
 * or, from the subscription destination, brings the pager back.
 */
package com.belneza.kompas.official.onboarding

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.BottomBarBinding
import com.belneza.kompas.official.databinding.OnboardingBinding
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.belneza.kompas.official.onboarding.pages.welcome.ObWelcomeFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.appcompat.app.AppCompatActivity
import unnamed.AppPreferences
import unnamed.DelegatingHolder2
import unnamed.ErrorReporter
import unnamed.OnboardingPagerAdapter
import unnamed.CommonUtils
import unnamed.RestClient
import unnamed.ViewFinder
import unnamed.StateHolderViewModel

class ObActivity : AppCompatActivity() {

    /**
     * Set in onCreate only after every view lookup succeeds; because it is lateinit, reading it
     * earlier, or after a failed lookup, throws.
     */
    lateinit var binding: OnboardingBinding

    /**
     * Alternates between presses of the next button: it is true after a page's redirect() has been
     * launched and false once the pager has moved on, so each page needs two presses to advance.
     */
    var isRedirectPending: Boolean = false

    /**
     * Holds the Lazy wrapper, not the view model itself; the StateHolderViewModel is fetched
     * through ViewModelProvider on the first .value read, with no thread synchronization.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[StateHolderViewModel::class.java] }

    /**
     * Created with the activity; when its apiService is null, onCreate sends no onboarding
     * request.
     */
    val sessionHolder: RestClient = RestClient()

    /**
     * Built once per activity instance and shared by the pager adapter and the next-button
     * handler, which indexes it by the pager's currentItem, so list order is page order.
     */
    val fragments: List<Fragment> =
        listOf(
            ObWelcomeFragment(),
            ObNotificationFragment(),
            ObSubscriptionFragment()
        )

    /**
     * Leaves onboarding for MainActivity, forwarding a stored link if there is one, and finishes
     * this activity so it is no longer on the back stack.
     */
    fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        // A non-empty "appsflyerUDL" preference becomes the intent's data URI with ACTION_VIEW,
        // and is then cleared so the same link is forwarded only once.
        if (AppPreferences.preferences.getString("appsflyerUDL", "") != "") {
            intent.data = Uri.parse(AppPreferences.preferences.getString("appsflyerUDL", "").toString())
            intent.action = Intent.ACTION_VIEW
            CommonUtils.putStringPreference(AppPreferences.preferences, "appsflyerUDL", "")
        }
        AppPreferences.resetOnboardingStatus()
        // The transition uses the vertical slide enter and exit animations.
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(this,R.anim.vertical_slide_enter_anim,R.anim.vertical_slide_exit_anim).toBundle())
        finish()
    }

    override fun onBackPressed() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is enqueued before the layout is inflated, with a DelegatingHolder2 built
        // around this activity as its callback; when apiService is null, the safe calls skip it.
        val onboardingStatus = sessionHolder.apiService?.getOnboarding()
        onboardingStatus?.enqueue(DelegatingHolder2(this))

        // Look up every view of the layout; the first one missing is reported below
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // missingId is reassigned just before each lookup, so when a lookup returns null it still
        // names that view; for example, if nextButton is absent, missingId is R.id.nextButton when
        // the chain ends.
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewFinder.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.coordinatorAppBar
            val coordinatorAppBar = ViewFinder.findChildViewById(R.id.coordinatorAppBar, view) as CoordinatorLayout?
            if (coordinatorAppBar != null) {
                missingId = R.id.endLogo
                // The guideline is only checked for presence; it is not stored in the binding.
                if ((ViewFinder.findChildViewById(R.id.endLogo, view) as Guideline?) != null) {
                    missingId = R.id.nav_host_fragment_ob
                    val navHostFragment = ViewFinder.findChildViewById(R.id.nav_host_fragment_ob, view) as FragmentContainerView?
                    if (navHostFragment != null) {
                        missingId = R.id.nextButton
                        val nextButton = ViewFinder.findChildViewById(R.id.nextButton, view) as MaterialButton?
                        if (nextButton != null) {
                            missingId = R.id.onboardingToolbar
                            val onboardingToolbar = ViewFinder.findChildViewById(R.id.onboardingToolbar, view) as Toolbar?
                            if (onboardingToolbar != null) {
                                missingId = R.id.screenTitle
                                val screenTitle = ViewFinder.findChildViewById(R.id.screenTitle, view) as TextView?
                                if (screenTitle != null) {
                                    missingId = R.id.startLogo
                                    // Like endLogo, this guideline is checked but not kept.
                                    if ((ViewFinder.findChildViewById(R.id.startLogo, view) as Guideline?) != null) {
                                        missingId = R.id.subscriptionBottomBar
                                        val subscriptionBottomBarView = ViewFinder.findChildViewById(R.id.subscriptionBottomBar, view)
                                        if (subscriptionBottomBarView != null) {
                                            // The bottom bar view is wrapped in its own
                                            // BottomBarBinding before being stored.
                                            val subscriptionBottomBar = BottomBarBinding.bind(subscriptionBottomBarView)
                                            missingId = R.id.tabLayout
                                            val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, view) as TabLayout?
                                            if (tabLayout != null) {
                                                missingId = R.id.tabLayoutGroup
                                                val tabLayoutGroup = ViewFinder.findChildViewById(R.id.tabLayoutGroup, view) as ConstraintLayout?
                                                if (tabLayoutGroup != null) {
                                                    missingId = R.id.toolbarLayout
                                                    val toolbarLayout = ViewFinder.findChildViewById(R.id.toolbarLayout, view) as ConstraintLayout?
                                                    if (toolbarLayout != null) {
                                                        missingId = R.id.viewPagerAdapter
                                                        val viewPager = ViewFinder.findChildViewById(R.id.viewPagerAdapter, view) as ViewPager2?
                                                        if (viewPager != null) {
                                                            // Every lookup has succeeded here, and the inflated
                                                            // root itself is cast to ConstraintLayout.
                                                            val root = view as ConstraintLayout
                                                            val inflatedBinding = OnboardingBinding(0)
                                                            inflatedBinding.root = root
                                                            inflatedBinding.appBarLayout = appBarLayout
                                                            inflatedBinding.coordinatorAppBar = coordinatorAppBar
                                                            inflatedBinding.navHostFragment = navHostFragment
                                                            inflatedBinding.nextButton = nextButton
                                                            inflatedBinding.onboardingToolbar = onboardingToolbar
                                                            inflatedBinding.screenTitle = screenTitle
                                                            inflatedBinding.subscriptionBottomBar = subscriptionBottomBar
                                                            inflatedBinding.tabLayout = tabLayout
                                                            inflatedBinding.tabLayoutGroup = tabLayoutGroup
                                                            inflatedBinding.toolbarLayout = toolbarLayout
                                                            inflatedBinding.viewPager = viewPager
                                                            this.binding = inflatedBinding
                                                            // The content view is the same inflated root, so the
                                                            // views held in binding are the ones on screen.
                                                            setContentView(binding.root as ConstraintLayout)

                                                            // After the toolbar becomes the support action bar,
                                                            // its title display is turned off and the bar is
                                                            // hidden right away; onSupportNavigateUp hides it
                                                            // again.
                                                            setSupportActionBar(binding.onboardingToolbar as Toolbar)
                                                            supportActionBar?.setDisplayShowTitleEnabled(false)
                                                            supportActionBar?.hide()

                                                            // These locals shadow the properties; fragments is
                                                            // the same list instance the click handler indexes
                                                            // later.
                                                            val fragments = this.fragments
                                                            val adapter = OnboardingPagerAdapter(this,this,fragments)
                                                            val binding = this.binding
                                                            (binding.viewPager as ViewPager2).apply {
                                                                val onBackPressedDispatcher = this@ObActivity.onBackPressedDispatcher
                                                                // Back presses sent through the dispatcher take one
                                                                // of three paths: with the nav host view visible
                                                                // they go to onSupportNavigateUp; otherwise they
                                                                // step back one page (2 to 1, 1 to 0); on page 0
                                                                // they finish the activity. The callback is bound to
                                                                // this activity's lifecycle.
                                                                onBackPressedDispatcher.addCallback(this@ObActivity) {
                                                                    if ((binding.navHostFragment as View).visibility == View.VISIBLE) {
                                                                        onSupportNavigateUp()
                                                                    } else if (currentItem > 0) {
                                                                        currentItem = currentItem - 1
                                                                    } else {
                                                                        finish()
                                                                    }
                                                                }
                                                                this.adapter = adapter
                                                                // With swiping off, only the next button and the
                                                                // back callback change currentItem.
                                                                this.isUserInputEnabled = false

                                                                // The empty configuration callback gives the tabs no
                                                                // text or icon; the mediator keeps tab count and
                                                                // selection in step with the pager.
                                                                TabLayoutMediator(binding.tabLayout as TabLayout,this) { _, _ -> }.attach()
                                                            }

                                                            (binding.nextButton as MaterialButton).setOnClickListener {
                                                                val activity = this
                                                                val viewPager = binding.viewPager as ViewPager2
                                                                val currentPosition = viewPager.currentItem
                                                                val currentFragment = activity.fragments[currentPosition]
                                                                // Without an adapter pageCount is 0, and the else
                                                                // branch would call openMain at once, since no
                                                                // position is below -1.
                                                                val pageCount = viewPager.adapter?.itemCount ?: 0

                                                                // Trace on the welcome page, position 0 of 3: the
                                                                // first press sets isRedirectPending and launches
                                                                // redirect(); the second press reaches else, clears
                                                                // the flag and, since 0 < 2, moves to page 1. On the
                                                                // subscription page at position 2, the second press
                                                                // finds 2 < 2 false and calls openMain.
                                                                when {
                                                                    currentFragment is ObWelcomeFragment && !activity.isRedirectPending -> {
                                                                        activity.isRedirectPending = true
                                                                        // The coroutine runs in the fragment's view
                                                                        // lifecycle scope, so it is cancelled if that view
                                                                        // is destroyed; reading viewLifecycleOwner requires
                                                                        // the fragment's view to exist when the button is
                                                                        // pressed.
                                                                        currentFragment.viewLifecycleOwner.lifecycleScope.launch {
                                                                            currentFragment.redirect()
                                                                        }
                                                                    }
                                                                    currentFragment is ObNotificationFragment && !activity.isRedirectPending -> {
                                                                        currentFragment.viewLifecycleOwner.lifecycleScope.launch {
                                                                            currentFragment.redirect()
                                                                        }
                                                                        activity.isRedirectPending = true
                                                                    }
                                                                    currentFragment is ObSubscriptionFragment && !activity.isRedirectPending -> {
                                                                        currentFragment.viewLifecycleOwner.lifecycleScope.launch {
                                                                            currentFragment.redirect()
                                                                        }
                                                                        activity.isRedirectPending = true
                                                                    }
                                                                    else -> {
                                                                        // Any press while a redirect is pending lands here
                                                                        // and resets the flag, so the next page again needs
                                                                        // its own first press.
                                                                        activity.isRedirectPending = false
                                                                        if (currentPosition < pageCount - 1) {
                                                                            viewPager.currentItem = currentPosition + 1
                                                                        } else {
                                                                            activity.openMain()
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            (binding.appBarLayout as AppBarLayout).apply {
                                                                // The app bar starts expanded but gone;
                                                                // onSupportNavigateUp hides it again when returning
                                                                // to the pager.
                                                                setExpanded(true, true)
                                                                visibility = View.GONE
                                                            }
                                                            // Returning here skips the failure report below,
                                                            // which runs only after a failed lookup.
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into the
        // full resource name for the message.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Called by the back callback while the nav host view is visible. From the subscription
     * destination it switches the screen back to the pager instead of navigating; from anywhere
     * else it calls navigateUp on the NavController. It returns true in both cases.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_ob) as NavHostFragment
        val navController = navHostFragment.navController
        // Only at the subscriptionFragment destination does up leave the nav host: the visibility
        // changes hide the nav host screen and its bars and restore the tabs, pager and next
        // button.
        return if (navController.currentDestination != null &&
            navController.currentDestination?.id == R.id.subscriptionFragment){
            binding.apply {
                (coordinatorAppBar as CoordinatorLayout).visibility = View.GONE
                (appBarLayout as AppBarLayout).visibility = View.GONE
                (toolbarLayout as ConstraintLayout).visibility = View.GONE
                (this.navHostFragment as FragmentContainerView).visibility = View.GONE
                ((subscriptionBottomBar as BottomBarBinding).root as LinearLayout).visibility = View.GONE
                (tabLayoutGroup as ConstraintLayout).visibility = View.VISIBLE
                (viewPager as ViewPager2).visibility = View.VISIBLE
                (nextButton as MaterialButton).visibility = View.VISIBLE
            }
            // Hidden again to match the state onCreate set up for the pager screen.
            supportActionBar?.hide()
            true
        } else {
            navController.navigateUp()
            return true
        }
    }

    companion object {
        /**
         * Equals the index of ObWelcomeFragment in fragments.
         */
        const val startPosition: Int = 0
    }
}
