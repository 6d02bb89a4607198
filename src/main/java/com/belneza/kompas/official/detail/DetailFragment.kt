/*
 * Shows one article as a RecyclerView feed and sends each reader action to other screens, view
 * models or trackers. The origin argument picks the mode: "konten premium" loads by slug with the
 * passed articles, and any other origin loads by guid through DetailViewModel.update. In onCreate
 * an ads config is awaited for up to two seconds before the ad containers are built into the view
 * model's baseViewAdList and the article load starts, so ad sizes are settled first.
 * onArticleListUpdated takes each new item list, fills the adapter, and publishes comment counts
 * through the activity-scoped DetailSharedViewModel. A comment picked in navigateTo("open_dialog")
 * is kept in fields until the dialog's action returns through this fragment's back stack entry to
 * handleCommentEvent.
 */
package com.belneza.kompas.official.detail

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.appsflyer.AppsFlyerLib
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.raw.detail.Author
import com.belneza.kompas.official.detail.itemView.lestari.LestariListAdapterDialog
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.prebid.mobile.BannerAdUnit
import unnamed.InstallPromptAction
import unnamed.Analytics
import unnamed.AnimationOptions
import unnamed.AppPreferences
import unnamed.DetailFragmentInvoker
import unnamed.AppUtils
import unnamed.AppsFlyerLogEvent
import unnamed.BookmarkDatabase
import unnamed.ArticleInteractionViewModel
import com.belneza.kompas.official.databinding.FragmentDetailBinding
import unnamed.ErrorLogger
import unnamed.EventTracker
import unnamed.NeoAnalytics
import unnamed.ItemPayload
import unnamed.ScreenViewCallback
import unnamed.TrackerEvent
import unnamed.TrackerExtra
import unnamed.OvalTracker
import com.belneza.kompas.official.DetailSharedViewModel
import unnamed.ScreenEvent
import unnamed.TerpopulerStore
import unnamed.DateFormatUtils.formatDate
import unnamed.inflateView
import unnamed.toXmlPath
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.UUID

class DetailFragment : Fragment() {
    /**
     * Set only in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding : FragmentDetailBinding

    /**
     * Each argument is read once, on first access, and then cached for the life of this instance.
     */
    val guid by lazy { arguments?.getString("guid") }
    val slug by lazy { arguments?.getString("slug") }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    val paywallID by lazy { arguments?.getInt("paywall_id") }
    val origin by lazy { arguments?.getString("origin") }
    val channel by lazy { arguments?.getString("channel") }
    /**
     * On API 33 and above the typed getter is used. On older levels the untyped one is used and
     * filterIsInstance drops any element that is not a BigArticle, so both paths give the same
     * list type. The result is null when there are no arguments or no "articles" key.
     */
    private val articles by lazy { if (Build.VERSION.SDK_INT >= 33) {
        arguments?.getParcelableArray("articles", ArticleListItemUiModel.BigArticle::class.java)
    }else{
        @Suppress("DEPRECATION")
        arguments?.getParcelableArray("articles")
    }?.filterIsInstance<ArticleListItemUiModel.BigArticle>() }

    /**
     * Koin passes the guid and this fragment to the view model's factory; the fragment reference
     * is replaced in onCreate after a recreation.
     */
    val viewModel : DetailViewModel by viewModel { parametersOf(guid, this) }
    val detailSharedViewModel by activityViewModel<DetailSharedViewModel>()
    val sharedViewModel by activityViewModel<TerpopulerStore>()
    private val interactionViewModel by activityViewModel<ArticleInteractionViewModel>()
    private lateinit var mDbSql : BookmarkDatabase
    private lateinit var appsFlyerLogEvent: AppsFlyerLogEvent
    private val logEvent = Analytics
    /**
     * Created on first use, after the fragment exists, because the adapter is given this fragment.
     */
    private val detailAdapter by lazy { DetailAdapter(this) }
    private val utils= AppUtils
    /**
     * Makes the "vgc_swipe" origin open the TTS screen at most once per fragment instance, even
     * though onArticleListUpdated runs on every data update.
     */
    private var autoOpenVgcDone = false
    /**
     * Local copy of the bookmark state that saveArticle reads to decide between removing and
     * adding a bookmark.
     */
    private var savedStatus = false
    /**
     * Stays false until the ads config answers in time; read only while building the ad views,
     * which happens after it is set.
     */
    private var isAdsTowerAllowed = false
    /**
     * Guards showSensitiveContentDialog, which is called from both onResume and
     * onArticleListUpdated, so that only one dialog is open at a time.
     */
    var dialogShown = false
    /**
     * Replaced by the activity's ad block list when the initial ads are built; only "dfp" blocks
     * from it become views.
     */
    var adsDetailList = mutableListOf<DetailItemUiModel.AdsBlock>()
    var adsPositionList = mutableListOf<Int>()
    var isUserLegitimate = false
    private val listClickableSentence = arrayListOf("Gabung portal.example+")
    /**
     * Filled by navigateTo("open_dialog") and read later by handleCommentEvent, which has only the
     * action string to work with. Until a dialog has been opened they stay empty.
     */
    var selectedCommentId : String = ""
    var selectedCommentText : String = ""
    var selectedParentId : String = ""

    /**
     * Runs before onCreate, so the AppsFlyer helper and the database instance are ready before any
     * lifecycle or click code uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appsFlyerLogEvent = AppsFlyerLogEvent(context)
        mDbSql = BookmarkDatabase.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives a configuration change; it reads this fragment, not the destroyed one.
        viewModel.fragment = this

        // Load the ads configuration with a 2s timeout
        lifecycleScope.launch {
            // withTimeoutOrNull returns null when the config takes longer than 2000 ms, and the
            // check below then leaves the tower ad size off.
            val adsResponse = withTimeoutOrNull(2000L) {
                loadAdsConfig()
            }
            isAdsTowerAllowed = adsResponse?.isTowerAllowed == true

            try {
                // baseViewAdList lives in the ViewModel. onDestroy empties it, so a recreated
                // fragment builds its ad views again on its own activity. A failure here is only
                // logged, so article loading below still runs.
                if (viewModel.baseViewAdList.isEmpty() && !AppPreferences.isSubscribed && AppPreferences.allowAds){
                    // This must come after isAdsTowerAllowed is set, because the ad sizes for
                    // non-top slots are chosen from it while the views are built.
                    addInitialRecyclerViewAds()
                }
            }catch (e : Exception){
                ErrorLogger.e(e)
            }

            // start loading data
            if (origin != "konten premium"){
                // The share menu itself comes from addMenuProvider; premium content skips this
                // call.
                setHasOptionsMenu(true);
            }
            if (origin == "konten premium"){
                // Premium content has no guid, so it is fetched by slug with the article list
                // passed in the arguments.
                viewModel.getKompasOneDetail(slug.toString(), articles);
            }else{
                viewModel.update();
            }
        }

        // Resets the shared comment count so the count of a previously shown article is not
        // displayed; onArticleListUpdated sets the real value once loading is complete.
        detailSharedViewModel.commentSizeState.value = 0
    }

    override fun onDestroy() {
        // Each ad view is found by the "gam_ad" tag set in addInitialRecyclerViewAds and destroyed
        // before the list is cleared, which releases the ad SDK's resources for it.
        viewModel.baseViewAdList.forEach { it.findViewWithTag<AdManagerAdView>("gam_ad")?.destroy() }
        viewModel.baseViewAdList.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built by hand: each required child is looked up by id and a missing one
        // throws at once with its resource name. The ComposeView is only checked for presence and
        // is not kept.
        val view = inflater.inflate(R.layout.fragment_detail, container, false)
        ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.composeView))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.detailRootRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.detailRootRecyclerView))
        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.detailRootSwipeRefreshLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.detailRootSwipeRefreshLayout))
        val root = view as ConstraintLayout
        binding = FragmentDetailBinding(root, recyclerView, swipeRefreshLayout)
        return root
    }

    override fun onPause() {
        super.onPause()
        findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("selected_comment_action")
    }

    override fun onResume() {
        super.onResume()
        // Swipe refresh is turned back on here because navigateTo("image_detail") turns it off
        // before leaving this screen.
        binding.detailRootSwipeRefreshLayout.isEnabled = true
        (requireActivity() as MainActivity).setAppBarState(binding.detailRootRecyclerView.id)
        if (origin == "konten premium"){
            (activity as MainActivity).updateToolbar(title = "Konten Premium",
                isHome = false, isSearchActive = false)
        }else{
            (activity as MainActivity).updateToolbar(title = "",
                isHome = true, isSearchActive = false)
        }
        // Runs on every resume so the like and bookmark state catches up with changes made on
        // other screens.
        checkInteraction()
        if (viewModel.isSensitiveContent){
            showSensitiveContentDialog()
        }
        val refreshDataAfterLogin = AppPreferences.refreshDataAfterLogin
        // A null preference means no refresh is pending. The appended marker makes later resumes
        // skip the reload.
        // A premium article reloads by its slug, as a pull to refresh does; it has no guid.
        if (refreshDataAfterLogin != null && !refreshDataAfterLogin.contains("detail_refreshed")){
            // The same branch is used in onCreate and in the swipe refresh listener, so a refresh
            // after login reloads the article the same way as a first load.
            if (origin == "konten premium") viewModel.getKompasOneDetail(slug.toString(), articles) else viewModel.update()
            AppPreferences.refreshDataAfterLogin +="detail_refreshed ,"
        }
        val backStackEntry = findNavController().getBackStackEntry(R.id.detailFragment)
        // The flag is taken (read and cleared) from this fragment's own back stack entry, which
        // always exists while it is resumed.
        val shouldReOpenCommentList = backStackEntry.savedStateHandle.remove<Boolean>("reopen_comment_list")
        if (shouldReOpenCommentList == true) {
            // A comment list is reopened only when there is a guid to open it for; otherwise the
            // taken flag is simply dropped.
            if (!guid.isNullOrEmpty()) {
                val directions = DetailFragmentDirections.navigateToCommentList(
                    guid!!,
                    "detail",
                    "terbaru",
                    viewModel.allowUserComment
                )
                findNavController().navigate(directions)
            }
        }
        val navBackStackEntry = backStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        // The comment dialog hands back its chosen action through this key on this fragment's own
        // back stack entry, not on a comment list shown above it. The first observer to see it
        // takes it out, so it is handled once.
        savedStateHandle?.getLiveData<String>("selected_comment_action")
            ?.observe(viewLifecycleOwner) { savedStateHandle.remove<String>("selected_comment_action")?.let(DetailFragmentInvoker(this, 0)::invoke) }

        // A "read_article" event is sent on every resume, so returning from another screen counts
        // again. A missing user leaves kmp_uid and kmp_lgn as null values.
        EventTracker.instance.newEvent("read_article").apply {
            this.put("kmp_uid", AppPreferences.user?.userId)
            this.put("kmp_lgn", AppPreferences.user?.loginVendor)
            this.put("subscription", AppPreferences.isSubscribed.toString())
            this.put("guid", guid)
        }.send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is tied to the view lifecycle, so it is added here, once a view
        // lifecycle exists.
        addMenuProvider()

        binding.detailRootRecyclerView.apply {
            // The adapter is kept in a lazy field, so a recreated view attaches the same adapter
            // and its current items.
            layoutManager = DetailLinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = detailAdapter
        }

        // Pull to refresh uses the same premium or guid branch as onCreate.
        binding.detailRootSwipeRefreshLayout.setOnRefreshListener{
            if (origin == "konten premium") {
                viewModel.getKompasOneDetail(slug.toString(), articles)
            } else {
                viewModel.update()
            }
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when it is recreated. The integer given to DetailFragmentInvoker is the
        // only thing that differs between them.
        viewModel.getLoadingState().observe(viewLifecycleOwner, DetailFragmentInvoker(this, 1)::invoke)
        viewModel.getCommentState().observe(viewLifecycleOwner, DetailFragmentInvoker(this, 2)::invoke)
        viewModel.getDataState().observe(viewLifecycleOwner, DetailFragmentInvoker(this, 3)::invoke)

        interactionViewModel.isLiked.observe(viewLifecycleOwner, DetailFragmentInvoker(this, 4)::invoke)
        interactionViewModel.isBookmarked.observe(viewLifecycleOwner, DetailFragmentInvoker(this, 5)::invoke)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and is cancelled with the view.
            sharedViewModel.paywallList.collect(DetailFragmentFlowCollector(this@DetailFragment))
        }
    }

    /**
     * Handles the action returned by the comment dialog. It relies on selectedCommentId,
     * selectedCommentText and selectedParentId having been set when that dialog was opened through
     * navigateTo("open_dialog").
     */
    fun handleCommentEvent(action: String) {
        when (action) {
            "delete_comment" -> {
                var navigationData: HashMap<String, String> = HashMap()
                navigationData["token"] = AppPreferences.userAuthToken.toString()
                navigationData["loginwith"] = AppPreferences.user?.loginVendor.toString()
                // The page URL is turned into the XML path form that the comment request expects.
                navigationData["xml_path"] = viewModel.analyticData.urlPage.toString().toXmlPath()
                val comment = selectedCommentText
                // A parent id of "0" sends "remove-comment"; any other value, including the empty
                // default, sends "remove-reply". Example: is_parent "0" deletes a top-level
                // comment, while "12" deletes a reply.
                val method = if (selectedParentId == "0") "remove-comment" else "remove-reply"
                navigationData["comments"] = comment
                navigationData["comment_id"] = selectedCommentId
                navigationData["method"] = method

                viewModel.postComment(navigationData)
            }
            "update_comment" -> {
                // Opens the comment list with commenting allowed (true) whatever
                // viewModel.allowUserComment says, sorted by newest.
                val directions = DetailFragmentDirections.navigateToCommentList(
                    guid.toString(),
                    "detail",
                    "terbaru",
                    true
                )
                findNavController().navigate(directions)
            }
        }
    }

    fun setSwipeRefreshing(isRefreshing: Boolean) {
        binding.detailRootSwipeRefreshLayout.isRefreshing = isRefreshing
    }

    /**
     * Called with each new list from the view model. The branch taken depends on two loading
     * flags: only the first half loaded, or both halves loaded.
     */
    fun onArticleListUpdated(list: List<DetailItemUiModel>) {
        detailAdapter.update(list)

        when{
            // First half loaded: the first ad slot (index 0) is requested, the age check runs, and
            // the analytics set is sent. All of this repeats if another update arrives before full
            // loading is done.
            viewModel.doneHalfLoading && !viewModel.doneFullLoading -> {
                val shouldAllowAds = !AppPreferences.isSubscribed && AppPreferences.allowAds

                // Ads are requested only for readers who are not subscribed, while ads are
                // allowed, and once a page URL exists, because the URL is sent as the ad request's
                // content URL.
                if (shouldAllowAds && !viewModel.analyticData.urlPage.isNullOrEmpty()) {
                    loadRecyclerViewAds(0, viewModel.analyticData.urlPage ?: "")
                }

                if (viewModel.isSensitiveContent) showSensitiveContentDialog()

                sendAnalytics()
            }

            viewModel.doneHalfLoading && viewModel.doneFullLoading -> {
                // Both substring checks act as a quick filter over the whole stored string; the
                // exact count per user and article is made below.
                if ((AppPreferences.reportedCommentId?.contains(guid.toString()) == true) &&
                    (AppPreferences.reportedCommentId?.contains(AppPreferences.user?.userId.toString()) == true)
                ){
                    // reportedCommentId is a comma-separated list of "kgId//guid//commentId"
                    // entries. Each entry of this user and article lowers the shown count by one.
                    // Example: "k1//g1//5, k1//g1//6, k2//g3//7" for user k1 on g1 gives 2, so a
                    // total of 10 shows as 8.
                    val reportedArticle = AppPreferences.reportedCommentId.toString().split(",")
                    if (reportedArticle.isNotEmpty()){
                        val articleToCompare = "${AppPreferences.user?.userId}//${guid}"
                        var effectValue = 0
                        for (i in reportedArticle.indices){
                            // The trailing "//" in the prefix keeps one guid from matching another
                            // that starts with it. Example: for user k1 and guid g1, "k1//g10//3"
                            // does not match "k1//g1//".
                            if (reportedArticle[i].trim().startsWith("$articleToCompare//")){
                                effectValue += 1
                            }
                        }
                        // When totalComment is null the result is null as well, so the shared
                        // count is set to null.
                        detailSharedViewModel.commentSizeState.value = (viewModel.totalComment?.minus(effectValue))
                    }
                }else{
                    detailSharedViewModel.commentSizeState.value = viewModel.totalComment
                }

                // The "vgc_swipe" origin opens the TTS screen automatically once the full article
                // is available, because the TTS screen takes its text from the loaded paragraphs.
                if (origin == "vgc_swipe" && !autoOpenVgcDone){
                    autoOpenVgcDone = true
                    navigateTo("tts", HashMap())
                }
            }
        }

        // Updated after every list change, so the activity's comment controls follow the current
        // article's setting.
        detailSharedViewModel.allowCommentState.value = viewModel.allowUserComment
    }

    /**
     * The first value of the pair is success. On success the message is shown as is; on failure
     * only its digits are kept. Example: "Error 403: forbidden" shows the comment_failed string
     * filled with "403", while a message with no digits is shown unchanged.
     */
    fun onCommentResult(it: Pair<Boolean, String>) {
        val (_, message) = it
        if (it.first){
            utils.makeSnackbar(requireActivity() as AppCompatActivity, message, Snackbar.LENGTH_SHORT).show()
        }else{
            val errorMessage = message.filter { it.isDigit() }.toString()
            if (errorMessage != ""){
                utils.makeSnackbar(requireActivity() as AppCompatActivity,
                    resources.getString(R.string.comment_failed, errorMessage),
                    Snackbar.LENGTH_SHORT
                ).show()
            }else{
                utils.makeSnackbar(requireActivity() as AppCompatActivity, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    fun onDetailFlagChanged(it: Boolean?) {
        detailSharedViewModel.likeStatus.value = it
    }

    /**
     * Keeps the activity-wide state and the local field in step, so the next saveArticle call
     * toggles in the correct direction.
     */
    fun onSavedStatusChanged(it: Boolean) {
        detailSharedViewModel.savedStatus.value = it
        this.savedStatus = it
    }

    /**
     * Clears the checked-change listeners on the activity's like and dislike buttons and disables
     * the player view model. Then it asks for this guid's like status and sets bookmarkState from
     * the stored bookmark guids.
     */
    private fun checkInteraction(){
        val activity = activity as MainActivity
        activity.let{
            (it.binding.detailBottomBar.detailBottomBarLike as MaterialButton).clearOnCheckedChangeListeners()
            (it.binding.detailBottomBar.detailBottomBarDislike as MaterialButton).clearOnCheckedChangeListeners()
            it.playerViewModel.enabled = false
        }
        interactionViewModel.checkLikeStatus(guid!!)
        val isBookmarked = interactionViewModel.bookmarkStore.getBookmarkGuids().contains(guid!!)
        interactionViewModel.bookmarkState.value = isBookmarked
    }

    /**
     * Builds one container per "dfp" ad block, compared without regard to case, and stores it in
     * viewModel.baseViewAdList. The views are built once here, and their ads are requested later
     * by loadRecyclerViewAds. The position list is appended to, while the block list is taken from
     * the activity.
     */
    private fun addInitialRecyclerViewAds() {
        adsDetailList = (activity as MainActivity).adBlocks
        adsPositionList.addAll((activity as MainActivity).adPositions)
        adsDetailList.forEach { ad ->
            if (ad.type?.lowercase(Locale.ROOT) == "dfp") {
                val layoutAds = LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                }

                val publisherAdView = AdManagerAdView(requireContext()).apply {
                    // This tag is how onDestroy and loadRecyclerViewAds find the ad view inside
                    // its container.
                    tag = "gam_ad"
                    adUnitId = ad.adUnit.toString()
                    // Zone_1 units get only banner sizes. Other units get the adaptive width size
                    // when the tower flag allows it, and otherwise banner, large banner or medium
                    // rectangle.
                    if(adUnitId.contains("Zone_1")){
                        setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                    }else{
                      if(isAdsTowerAllowed){
                            setAdSizes(getInlineAdaptiveAdSize())
                        }else{
                            setAdSizes(AdSize.BANNER,AdSize.LARGE_BANNER,AdSize.MEDIUM_RECTANGLE)
                        }
                    }
                }

                // A top unit is added bare. Every other unit is wrapped in a top gate, a
                // blank-response frame and a bottom note whose "Gabung" phrase is made clickable
                // through highlightTerms and LinkMovementMethod.
                if (ad.adUnit?.lowercase(Locale.ROOT)?.contains("zone_1") == true) {
                    layoutAds.addView(publisherAdView)
                } else {
                    layoutAds.addView(inflateView(requireContext(), R.layout.ad_gate_top, layoutAds))
                    layoutAds.addView(inflateView(requireContext(), R.layout.ad_blank_response, layoutAds) as FrameLayout)
                    layoutAds.addView(publisherAdView)
                    (inflateView(requireContext(), R.layout.ad_gate_bottom, layoutAds) as TextView).apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        val adsNote = resources.getString(R.string.subscription_ads_note)
                        setText(utils.highlightTerms(this@DetailFragment, adsNote, listClickableSentence), TextView.BufferType.SPANNABLE)
                        this.gravity = Gravity.CENTER
                        layoutAds.addView(this)
                    }
                }

                viewModel.baseViewAdList.add(layoutAds)
            }
        }
    }

    /**
     * Turns the display width from pixels into dp for the adaptive banner. Example: 1080 px at
     * density 2.625 gives 411.4, which toInt truncates to 411 dp.
     */
    private fun getInlineAdaptiveAdSize(): AdSize {
        val display = activity?.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(requireContext(), adWidth)
    }

    /**
     * Requests the ad for one container of baseViewAdList. An index past the end returns at once,
     * so calling it on an empty list does nothing. The listener is given the index and the URL.
     */
    internal fun loadRecyclerViewAds(index: Int, urlPage: String) {
        if (index >= viewModel.baseViewAdList.size) return
        val layoutGroup = viewModel.baseViewAdList[index] as ViewGroup
        val publisherAdView = layoutGroup.findViewWithTag<AdManagerAdView>("gam_ad")
        // The match on the unit id is case-sensitive and the first match wins. Example: a unit
        // containing "Zone_2" maps to "ZONE 2", while one containing "Zone_3" falls through to
        // "MIDDLE".
        val areaName = when {
            publisherAdView.adUnitId.contains("Zone_1") -> "TOP"
            publisherAdView.adUnitId.contains("Zone_2") -> "ZONE 2"
            publisherAdView.adUnitId.contains("zone_3") -> "ZONE 3"
            else -> "MIDDLE"
        }

        publisherAdView.adListener = DetailFragmentAdListener(publisherAdView, areaName, layoutGroup, this, index, urlPage)
        // With manual impressions on, the ad SDK counts an impression only when
        // recordManualImpression is called on this view, not when the ad loads.
        publisherAdView.setManualImpressionsEnabled(true)

        when (areaName) {
            "MIDDLE" -> {
                val adRequest = AdManagerAdRequest.Builder()
                    .setContentUrl(urlPage)
                    .addCustomTargeting("ch_apps", viewModel.analyticData.channel.toString())
                    .build()
                val adUnit = BannerAdUnit("PREBID_CONFIG_ID_MIDDLE")
                adUnit.b()
                // Prebid header bidding runs first, and the ad request is sent from its callback
                // whatever the result code is, so a failed bid still loads the ad.
                adUnit.fetchDemand(adRequest) { resultCode -> publisherAdView.loadAd(adRequest) }
            }
            "ZONE 2" -> {
                val adRequest = AdManagerAdRequest.Builder()
                    .setContentUrl(urlPage)
                    .addCustomTargeting("ch_apps", viewModel.analyticData.channel.toString())
                    .build()
                val adUnit = BannerAdUnit("PREBID_CONFIG_ID_ZONE_2")

                adUnit.b()
                adUnit.fetchDemand(adRequest) { resultCode ->
                    publisherAdView.loadAd(adRequest)
                }
            }
            else -> {
                // Top and zone 3 slots skip Prebid and channel targeting, and send only the
                // content URL.
                publisherAdView.loadAd(AdManagerAdRequest.Builder().setContentUrl(urlPage).build())
            }
        }
    }

    /**
     * Sends one article read to several sinks in turn: three Firebase events, a screen event
     * through the activity, AppsFlyer, a Firebase screen_view, the Oval tracker when it is
     * enabled, and Neo. Values built with toString() become the text "null" when they are missing.
     */
    private fun sendAnalytics() {
        val analyticData = viewModel.analyticData

        val viewItemParams = Bundle().apply {
            putString("item_category", AppPreferences.currentCategory)
            putString("item_name", analyticData.title)
        }
        logEvent.mFirebaseAnalytics.logEvent("view_item", viewItemParams)

        val selectContentParams = Bundle().apply {
            // item_id takes the current category and content_type takes the title here, while
            // view_item above uses item_category and item_name for the same values.
            putString("item_id", AppPreferences.currentCategory)
            putString("content_type", analyticData.title)
        }
        logEvent.mFirebaseAnalytics.logEvent("select_content", selectContentParams)

        // Article read with detail data
        val readArticleParams = Bundle().apply {
            putString("url_page", analyticData.urlPage)
            putString("title", analyticData.title)
            putString("category", analyticData.category)
            putString("subcategory", analyticData.subcategory)
            putBoolean("subscription_status", AppPreferences.isSubscribed)
        }
        logEvent.mFirebaseAnalytics.logEvent("readArticle", readArticleParams)

        (activity as MainActivity).logScreenEvent("Detail Fragment", ScreenEvent("Read Article " + analyticData.title))

        // AppsFlyer event
        val appsFlyerValues = HashMap<String, Any>()
        appsFlyerValues["origin"] = origin.toString()
        appsFlyerValues["url_page"] = analyticData.urlPage.toString()
        appsFlyerValues["title"] = analyticData.title.toString()
        appsFlyerValues["category"] = analyticData.category.toString()
        appsFlyerValues["subcategory"] = analyticData.subcategory.toString()
        appsFlyerValues["article_length"] = analyticData.wordCount.toString()
        AppsFlyerLib.getInstance().logEvent(appsFlyerLogEvent.context, "readArticle", appsFlyerValues)

        val firebaseEvents = Bundle()
        firebaseEvents.putString("event_action", "read_article")
        firebaseEvents.putString("area", origin.toString())
        firebaseEvents.putString("KGID", AppPreferences.user?.userId.toString())
        firebaseEvents.putString("JIXIEID", AppPreferences.jixieClientId.toString())
        firebaseEvents.putString("Subscription", AppPreferences.isSubscribed.toString())
        firebaseEvents.putString("Category", analyticData.channel)
        firebaseEvents.putString("SubCategory", analyticData.subcategory.toString())
        firebaseEvents.putString("Author", analyticData.author.toString())
        firebaseEvents.putString("Editor", analyticData.editor.toString())
        firebaseEvents.putString("Lipsus", analyticData.lipsus.toString())
        firebaseEvents.putString("ArtikelType", analyticData.articleType.toString())
        // The publish date is formatted only when it is present; otherwise the string "null" is
        // sent.
        firebaseEvents.putString("PublishDate", analyticData.publishDate?.let { formatDate(it, "yyyy-MM-dd HH:mm:ss") }.toString())
        firebaseEvents.putString("ArtikelSource", analyticData.source.toString())
        firebaseEvents.putString("TotalWords", analyticData.wordCount.toString())
        firebaseEvents.putString("ArtikelTag", analyticData.tags.toString())
        firebaseEvents.putString("ArtikelTitle", analyticData.title.toString())
        firebaseEvents.putString("url_page", analyticData.urlPage.toString())
        firebaseEvents.putString("screen_name", analyticData.title.toString())
        firebaseEvents.putString("screen_class", "MainActivity")

        logEvent.mFirebaseAnalytics.logEvent("screen_view", firebaseEvents)

        // Oval tracker
        val ovalTitle = analyticData.title.toString()
        val ovalType = analyticData.contentType.toString()
        val ovalCategory = analyticData.category.toString()
        val ovalPath = analyticData.contentPath.toString()
        val ovalUrl = analyticData.urlPage.toString()
        val kgId = AppPreferences.user?.userId.toString()
        val previousScreen = (activity as MainActivity).previousScreen
        // Only the "kgnotif" origin is passed to Oval; every other origin is sent as an empty
        // string.
        val ovalOrigin = if (origin != "kgnotif") "" else "kgnotif"
        if (OvalTracker.isEnabled) {
            // A missing stored uuid reaches the event as the text "null", because of toString on a
            // null value.
            val uuid = OvalTracker.sharedPreferences.getString("uuid", null).toString()
            val uuids = OvalTracker.sharedPreferences.getString("uuids", null).toString()
            val ovalEvent = TrackerEvent(
                uuid,
                uuids,
                "detail_view - $ovalTitle",
                UUID.randomUUID().toString(),
                ovalUrl,
                kgId,
                ItemPayload(ovalTitle, ovalType, ovalCategory, ovalPath),
                ovalOrigin,
                OvalTracker.dateFormat.format(Date()),
                "Mozilla/5.0 (Linux; " + Build.MODEL + ")",
                TrackerExtra(previousScreen)
            )
            // The request is enqueued asynchronously; if the client's api is null, no event is
            // sent.
            OvalTracker.client.api?.postAppTracker(ovalEvent)?.enqueue(ScreenViewCallback(23))
        }

        // Neo analytics
        val dataNeo = JSONObject().apply {
            // org.json's put removes a key when its value is null, so missing article fields are
            // left out of the Neo payload instead of being sent as null.
            put("page_title", "read_article")
            put("article_title", analyticData.title)
            put("article_author", analyticData.author)
            put("article_category", analyticData.category)
            put("article_editor", analyticData.editor)
            put("article_published_date",  analyticData.publishDate?.let { formatDate(it,"yyyy-MM-dd HH:mm:ss") })
            put("article_subcategory", analyticData.subcategory)
            put("article_tags", analyticData.tags)
        }
        NeoAnalytics.instance.track("page_view", dataNeo)
    }

    /**
     * A single entry point for actions coming from the adapter and from dialogs, keyed by
     * destination name. Unknown names do nothing. Only the webview, comment, like, dislike,
     * open_dialog, image_detail, tag, comment_list and lestari cases read navigationData.
     */
    fun navigateTo(destination: String, navigationData: HashMap<String, String>) {
        when (destination) {
            "webview" -> {
                // The comparison ignores case. Any other text, including a missing key (which
                // toString turns into "null"), opens the privacy page.
                if (navigationData["clicked_text"].toString().lowercase(Locale.ROOT) == "ketentuan layanan"){
                    val directions = MainNavigationDirections.navigateToWebView("https://www.portal.example/term-of-use", "termofuse")
                    findNavController().navigate(directions)
                }else{
                    val directions = MainNavigationDirections.navigateToWebView("https://www.media-group.example/legal-privacy-id", "privacypolicy")
                    findNavController().navigate(directions)
                }

            }

            "post_comment" -> {
                viewModel.postComment(navigationData)
                logEvent.logAction("comment_interaction", "post", "comment")
            }

            "open_dialog" -> {
                // The comment fields are attached to the dialog directions. After navigating, the
                // same values are kept in fields so that handleCommentEvent can act on the comment
                // once the dialog returns an action.
                val directions = MainNavigationDirections.navigateToArticleDialog(
                    true,
                    guid ?: "",
                    "",
                    "",
                    0L,
                    "",
                    viewModel.analyticData.urlPage.toString()
                ).apply {
                    setCommentId(navigationData["comment_id"])
                    setCommentText(navigationData["comment_text"])
                    setIsParent(navigationData["is_parent"])
                    setIsMine(navigationData["is_mine"])
                }
                findNavController().navigate(directions)

                selectedCommentId = navigationData["comment_id"].toString()
                selectedCommentText = navigationData["comment_text"].toString()
                selectedParentId = navigationData["is_parent"].toString()
            }

            "like" -> {
                viewModel.postLikeDislike(navigationData)
                logEvent.logAction("comment_interaction", "like", "comment")
            }

            "dislike" -> {
                viewModel.postLikeDislike(navigationData)
                logEvent.logAction("comment_interaction", "dislike", "comment")
            }

            "play" -> {
                val nav = DetailFragmentDirections.navigateToKompasPlay()
                findNavController().navigate(nav)
            }

            "index" -> {
                // Pops back to the graph's start destination, keeping that destination, and then
                // opens the index screen as a single top destination, so repeated calls do not
                // stack index screens.
                val indexOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(
                        findNavController().graph.startDestinationId,
                        false
                    )
                    .build()
                findNavController().navigate(R.id.indexFragment, null, indexOptions)
            }

            "login" -> {
                val nav = DetailFragmentDirections.navigateToLogin("")
                findNavController().navigate(nav)
                logEvent.logScreenView("view_login", "detail", "Portal ID", "Login - Portal ID")
            }

            "profile" -> {
                logEvent.logScreenView("view_profile", "detail", "Portal ID", "Profile - Portal ID")
                val nav =  DetailFragmentDirections.navigateToProfile()
                findNavController().navigate(nav)
            }

            "comment_list" -> {
                // sortBy defaults to "terbaru". Commenting permission always comes from the view
                // model; an "allowComment" entry in navigationData is not read.
                val directions = DetailFragmentDirections.navigateToCommentList(
                    guid!!,
                    "detail",
                    navigationData["sortBy"] ?: "terbaru",
                    viewModel.allowUserComment
                )
                findNavController().navigate(directions)
            }

            "appreciation" -> {
                val bundle = bundleOf(
                    "guid" to guid.toString(),
                    "fromPage" to "detail",
                    "sortBy" to "terbaru",
                    "allowComment" to viewModel.allowUserComment,
                    "urlPage" to viewModel.analyticData.urlPage.toString()
                )

                // Navigation errors, such as a destination missing from the current graph, are
                // logged and the tap is dropped.
                try {
                    findNavController().navigate(R.id.appreciationFragment, bundle, AnimationOptions.of(3))
                } catch (ignored: Exception) {
                    ErrorLogger.e(ignored.message)
                }
            }

            "tts" -> {
                // Paragraph text without HTML tags and entities, skipping "baca juga" links
                val textToBeSpoken = viewModel.getDataState().value?.filterIsInstance<DetailItemUiModel.Paragraph>()
                    ?.filterNot { it.content.lowercase(Locale.ROOT).contains("baca juga") }
                    ?.joinToString("\n") { paragraph ->
                        val plainText = Regex("<[^>]*>").replace(paragraph.content, "")
                            .replace("&nbsp;", " ")
                            .replace("&ndash;", "-")
                            .replace("&mdash;", "\u2014")
                            .replace("&amp;", "&")
                            .replace("&lt;", "<")
                            .replace("&gt;", ">")
                            .replace("&quot;", "\"")
                            .replace("&apos;", "'")
                        // Numeric entities are dropped, then any remaining named entity becomes a
                        // space. Because &amp; is decoded before &lt;, "&amp;lt;" ends up as "<".
                        // Example: "<p>A&nbsp;&amp;&#8220;B&hellip;</p>" becomes "A &B ".
                        Regex("&[a-zA-Z]+;").replace(Regex("&#\\d+;").replace(plainText, ""), " ")
                    } ?: ""

                // Entries without an image URL are skipped, so this list can be shorter than
                // listImageData.
                val imageUrls = arrayListOf<String>().apply {
                    viewModel.listImageData.forEach { item ->
                        item.imageUrl?.let { add(it) }
                    }
                }

                val bundle = Bundle()
                bundle.putString("text", textToBeSpoken)
                bundle.putString("guid", guid)
                bundle.putString("url", viewModel.analyticData.urlPage)
                bundle.putString("title", viewModel.analyticData.title)
                bundle.putString("channel", viewModel.analyticData.channel)
                bundle.putString("imageUrl", viewModel.analyticData.imageUrl)
                bundle.putBoolean("allowComment", viewModel.allowUserComment)
                bundle.putStringArrayList("imageUrls", ArrayList(imageUrls))
                // The TTS screen receives the cleaned text together with the article metadata and
                // the current popular list from the shared store.
                bundle.putStringArrayList("terpopulerList", sharedViewModel.terpopulerList)

                try {
                    findNavController().navigate(
                        R.id.videoGeneratedContentFragment, bundle,
                        AnimationOptions.of(3)
                    )
                }catch (e : Exception){
                    ErrorLogger.e(e.message)
                }
            }

            "image_detail" -> {
                val bundle = Bundle()
                val allImages = viewModel.listImageData
                // The image is matched by URL. When no image matches, indexOfFirst returns -1 and
                // the viewer opens at position 0.
                val clickedIndex = allImages.indexOfFirst { it.imageUrl == navigationData["image_url"] }
                bundle.putParcelableArrayList("listImage", allImages as ArrayList<DetailItemUiModel.DetailImage>)
                bundle.putInt("position", if (clickedIndex == -1) 0 else clickedIndex)
                bundle.putString("urlPage", viewModel.analyticData.urlPage)
                bundle.putString("imageUrl", viewModel.analyticData.imageUrl)
                bundle.putString("title", viewModel.analyticData.title)
                bundle.putString("channel", viewModel.analyticData.channel)

                // Scrolling is stopped and pull to refresh is turned off before leaving, so a
                // gesture in progress does not start a refresh; onResume turns refresh back on.
                binding.detailRootRecyclerView.stopScroll()
                binding.detailRootSwipeRefreshLayout.isEnabled = false
                try {
                    // The viewer slides in on enter and slides out on pop, with no animation for
                    // this screen leaving or coming back.
                    val options = navOptions {
                        anim {
                            enter = R.anim.vertical_slide_enter_anim
                            exit = 0
                            popEnter = 0
                            popExit = R.anim.vertical_slide_pop_exit_anim
                        }
                    }
                    findNavController().navigate(R.id.imageDetailViewFragment, bundle, options)
                } catch (ignored: Exception) {
                    ErrorLogger.e(ignored.message)
                }
            }

            "tag" -> {
                // The tag value is passed together with the fixed label "jelajahi tentang".
                val otherNavigator = DetailFragmentDirections.navigateToArticleTag(navigationData["tag"].toString(), "jelajahi tentang")
                findNavController().navigate(otherNavigator)
            }

            "lestari" -> {
                val otherNavigator = DetailFragmentDirections.navigateToArticleList(navigationData["lestari_id"].toString())
                findNavController().navigate(otherNavigator)
            }

            "subscription" -> {
                val otherNavigator = DetailFragmentDirections.navigateToSubscriptionPackage(
                    "detail",
                    ""
                )
                findNavController().navigate(otherNavigator)
            }
        }
    }

    /**
     * The provider is added to the activity and tied to viewLifecycleOwner at RESUMED, so the
     * items appear only while this screen is resumed and are removed automatically when the view
     * is destroyed.
     */
    fun addMenuProvider(){
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.detail_toolbar, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.detailToolbarMenuShare) {
                    shareTo()
                    logEvent.logAction("content_interaction", "share", "header")
                    return true
                }
                // The toolbar's appreciation button opens the tip screen.
                if (menuItem.itemId == R.id.appreciationButton) {
                    InstallPromptAction(requireActivity() as MainActivity, 1).onClick(null)
                    return true
                }
                // Returning false leaves any other item for other providers or the activity to
                // handle.
                return false
            }

            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Chooses one of three messages and button actions: not logged in, logged in without a
     * birthdate, or with a birthdate but under 17. A user who is 17 or older, or whose birthdate
     * is null, returns before any dialog is built. In those cases dialogShown stays true, so later
     * calls on this instance return at once.
     */
    private fun showSensitiveContentDialog() {
        if (dialogShown) return
        dialogShown = true
        val dialog = AlertDialog.Builder(requireContext(), R.style.CustomDialog).create()
        val view = layoutInflater.inflate(R.layout.alertdialog_sensitive_content, null, false)
        val dialogBody = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_body)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_body))
        val dialogButton = ViewBindings.findChildViewById<Button>(view, R.id.dialog_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_button))
        val root = view as LinearLayout

        val result: Triple<String, String, Int>
        when{
            !AppPreferences.isLoggedIn -> {
                result = Triple("Masuk dan konfirmasi usia untuk melihat konten", "Login untuk Akses", 0)
            }
            AppPreferences.user?.birthdate?.isEmpty() == true -> {
                result = Triple("Untuk melihat konten, \nkonfirmasi usiamu", "Lengkapi Profil", 1)
            }
            AppPreferences.user?.birthdate?.isNotEmpty() == true -> {
                // Users old enough get no dialog
                if (utils.isOlderThan17()) return
                result = Triple("Usiamu belum sesuai untuk \nmelihat konten ini", "Lihat Artikel Lainnya", 2)
            }
            else -> return
        }

        // Cancelling the dialog, for example with back or an outside tap, leaves the article by
        // popping the back stack.
        dialog.setOnCancelListener {
            dialogShown = false
            findNavController().popBackStack()
        }

        dialog.setView(root)

        dialogBody.text = result.first
        dialogButton.text = result.second
        dialogButton.setOnClickListener {
            when(result.third){
                0 -> navigateTo("login", HashMap())
                1 -> navigateTo("profile", HashMap())
                // The age is checked again when the button is pressed, because the profile may
                // have changed while the dialog was open. Under 17 goes to the index screen;
                // otherwise the article is left.
                2 -> if (!utils.isOlderThan17()) navigateTo("index", HashMap()) else findNavController().popBackStack()
            }
            dialog.dismiss()
            dialogShown = false
        }

        dialog.show()
    }

    /**
     * Copies nothing when the page URL is null or blank. The clip holds the title, a blank line,
     * "Klik untuk baca:" and the URL.
     */
    fun copyLink() {
        val articleLink = viewModel.analyticData.urlPage
        if (!articleLink.isNullOrBlank()){
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val plainText = ClipData.newPlainText("Article Link", "${viewModel.analyticData.title}\n\nKlik untuk baca:\n${viewModel.analyticData.urlPage}")
            clipboard.setPrimaryClip(plainText)
            Toast.makeText(context, "Tautan Tersalin", Toast.LENGTH_SHORT).show()
        }
    }

     /**
      * Maps the interaction widget's actions to the existing handlers; any other action is
      * ignored.
      */
     fun interactionRouting(action: String) {
         when(action){
             "comment" -> {
                 val navigationData: HashMap<String, String> = HashMap()
                 navigationData["sortBy"] = "terbaru"
                 navigationData["allowComment"] = viewModel.allowUserComment.toString()
                 navigateTo("comment_list", navigationData)
             }
             "bookmark" -> {
                 saveArticle("Interaction Widget")
             }
             "share" -> {
                 shareTo()
             }
         }
     }

    /**
     * Runs in the view lifecycle scope. If the URL is blank, or the title, URL, image or channel
     * is null, it returns silently. The thumbnail is loaded on the IO dispatcher and awaited with
     * get() before the share is logged and the share dialog opens, so the dialog opens only after
     * that load returns.
     */
    fun shareTo() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.analyticData.urlPage.isNullOrBlank()) return@launch
            val title = viewModel.analyticData.title ?: return@launch
            val articleUrl = viewModel.analyticData.urlPage ?: return@launch
            val image = viewModel.analyticData.imageUrl ?: return@launch
            val channel = viewModel.analyticData.channel ?: return@launch
            withContext(Dispatchers.IO) {
                loadThumbnail(image).get()
            }
            appsFlyerLogEvent.logShare(viewModel.analyticData.urlPage.toString())
            val destination = DetailFragmentDirections.navigateToShareDialog(title, articleUrl, image, channel)
            findNavController().navigate(destination)
        }
    }

    /**
     * Tries WhatsApp directly first. If that app is not installed, ActivityNotFoundException is
     * caught, the package is cleared and a generic share chooser opens instead.
     */
    fun shareToWhatsapp() {
        val articleLink = viewModel.analyticData.urlPage
        if (!articleLink.isNullOrBlank()){
            val waIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                `package` = "com.whatsapp"
                putExtra(Intent.EXTRA_TEXT,"${viewModel.analyticData.title}\n\nKlik untuk baca:\n${viewModel.analyticData.urlPage}")
            }

            try {
                startActivity(waIntent)
            } catch (ex: ActivityNotFoundException) {
                waIntent.`package` = null
                startActivity(Intent.createChooser(waIntent, "Share With"))
            }
        }
    }

    /**
     * "webview" opens data as a URL in the web view; any other destination opens data as an
     * article in a new detail screen with the given origin. Navigation failures are logged.
     */
    fun openArticle(data: String, destination: String, origin: String) {
        if (destination == "webview") {
            try {
                val directions = DetailFragmentDirections.navigateToWebView(data, "")
                findNavController().navigate(directions)
            } catch (e: Exception) {
                ErrorLogger.e(e.message)
            }
            return
        }
        try {
            findNavController().navigate(DetailFragmentDirections.navigateToDetail(data, origin))
        } catch (e: Exception) {
            ErrorLogger.e(e.message)
        }
    }

    fun openContributorDialog(
        author: Pair<Author?, Author?> ,
        colors: Pair<Int, Int>){
        // Premium content does not open the contributor dialog.
        if (origin == "konten premium") return
        try {
            val directions = DetailFragmentDirections.navigateToContributorDialog(
                author.first, author.second, colors.first, colors.second
            )
            findNavController().navigate(directions)
        } catch (ignored: java.lang.Exception) {
            ErrorLogger.e(ignored.message)
        }
    }

    /**
     * A logged-out user is sent to login and nothing is recorded. Otherwise the like or dislike is
     * logged and stored with the article's analytic data. The optional snackbar offers a jump to
     * the list of liked articles.
     */
    fun updateReactionStatus(status : Boolean, showSnackbar : Boolean) {
        if (AppPreferences.isLoggedIn){
            if (status){
                logEvent.logAction("content_interaction", "like", "bottom_bar")
            }else{
                logEvent.logAction("content_interaction", "dislike", "bottom_bar")
            }
            interactionViewModel.updateLikeState(status, viewModel.analyticData)
            if (showSnackbar) {
                val snackbar = utils.makeSnackbar(
                    requireActivity() as AppCompatActivity, resources.getString(R.string.snackbar_add_like), Snackbar.LENGTH_LONG)
                snackbar.setAction(snackbar.context.getText(R.string.snackbar_view)) {
                    try {
                        findNavController().navigate(
                            DetailFragmentDirections.navigateToInteraction("like")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                snackbar.show()
            }
        }else{
            navigateTo("login", HashMap())
        }
    }

    fun openDialog(guid: String, channel: String, title : String, date : Long, thumbnail: String, link: String) {
        try {
            val directions = DetailFragmentDirections.navigateToArticleDialog(
                true,
                guid,
                channel,
                title,
                date,
                thumbnail,
                link
            )
            findNavController().navigate(directions)
        } catch (e: Exception) {
            ErrorLogger.e(e.message)
        }
    }

    /**
     * Readers who are not legitimate get the paywall dialog with the given bundle. Others open a
     * new detail screen in premium mode: the same bundle is changed in place to an empty guid, the
     * "konten premium" origin and the current article list, so the new screen loads by slug.
     */
    fun openDetailKompasONE(param : Bundle){
        if (!isUserLegitimate){
            param.getInt("paywall_id")
            try {
                val destination = R.id.contentPaywallDialogFragment
                findNavController().navigate(
                    destination, param, AnimationOptions.of(3))
            } catch (ignored: Exception) {
                ErrorLogger.e(ignored)
            }
        }else{
            val bundle = param.apply {
                putString("guid", "")
                putString("origin", "konten premium")
                putParcelableArray("articles", articles?.toTypedArray())
            }
            val destination = R.id.detailFragment
            try {
                findNavController().navigate(
                    destination, bundle, AnimationOptions.of(3))
            } catch (ignored: Exception) {
                ErrorLogger.e(ignored)
            }
        }
    }

    /**
     * Toggles the bookmark. Nothing happens unless the analytic data has a non-empty title, a
     * non-zero publish date and a non-empty image. A removal clears the shared and local state; an
     * add also logs to AppsFlyer and sends an "add_bookmark" event.
     */
    fun saveArticle(sourceReferrer: String) {
        val title = viewModel.analyticData.title
        if (title!!.isNotEmpty()) {
            val publishDate = viewModel.analyticData.publishDate
            if (publishDate!!.toLong() != 0L) {
                val image = viewModel.analyticData.imageUrl
                if (image!!.isNotEmpty()) {
                    when {
                        savedStatus -> {
                            interactionViewModel.removeBookmark(guid!!)
                            detailSharedViewModel.savedStatus.value = false
                            savedStatus = false
                        }
                        else -> {
                            interactionViewModel.addBookmark(viewModel.analyticData)
                            appsFlyerLogEvent
                                .logBookmark(
                                    guid,
                                    viewModel.analyticData.channel,
                                    viewModel.analyticData.title,
                                    viewModel.analyticData.imageUrl,
                                    viewModel.analyticData.publishDate
                                )

                            EventTracker.instance.newEvent("add_bookmark").apply {
                                this.put("kmp_uid", AppPreferences.user?.userId)
                                this.put("kmp_lgn", AppPreferences.user?.loginVendor)
                                this.put("subscription", AppPreferences.isSubscribed.toString())
                                this.put("guid", guid)
                            }.send()

                            detailSharedViewModel.savedStatus.value = true
                            savedStatus = true
                        }
                    }
                }
            }
        }
    }

    fun scrollToPosition(){
        // Jumps to the adapter position that the view model records for the comment box.
        binding.detailRootRecyclerView.scrollToPosition(viewModel.commentBoxPosition)
    }

    /**
     * Shows the Lestari list in a custom dialog. The title view is only checked for presence. The
     * click listener is given the list, this fragment and the dialog, and the close text dismisses
     * the dialog.
     */
    fun showLestariDialog(lestariList: List<DetailItemUiModel.Lestari>?) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.CustomDialog).create()
        val view = layoutInflater.inflate(R.layout.alertdialog_lestari_list_content, null, false)
        val dialogClose = ViewBindings.findChildViewById<TextView>(view, R.id.dialogClose)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dialogClose))
        ViewBindings.findChildViewById<TextView>(view, R.id.dialogTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dialogTitle))
        val rvLestari = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvLestari)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvLestari))
        val root = view as LinearLayout

        val adapter = LestariListAdapterDialog(Objects.requireNonNull(requireContext()), lestariList)
        rvLestari.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvLestari.adapter = adapter
        adapter.setOnClickListener(DetailFragmentLestariClickListener(lestariList, this@DetailFragment, dialog))
        dialogClose.setOnClickListener { dialog.dismiss() }
        dialog.setView(root)
        dialog.show()
    }
}
