/*
 * Feeds a RecyclerView with article rows, DFP banner ads, Facebook native ads, a loading row and
 * an error row. The rows come from the fragment's view model on every call, and update() passes
 * each new list to the diff callback. onCreateViewHolder inflates a layout for each view type and
 * also assigns the database helper that article binding needs, so no bind can come before a holder
 * exists. Ad holders cache their ad objects by unit or placement id, so a recycled row can reuse
 * an ad it has already loaded. When a loading row is attached, onReachEnd is called to ask for
 * more data.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.sublist

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.database.DatabaseHelper
import com.belneza.kompas.official.database.data.Bookmark
import com.belneza.kompas.official.menus.pages.topikpilihan.sublist.ToPilSubListItemUiModel.ArticleListItem
import com.belneza.kompas.official.menus.pages.topikpilihan.sublist.ToPilSubListItemUiModel.ViewType
import com.belneza.kompas.official.util.ImageLoader
import com.belneza.kompas.official.util.Utils
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.belneza.kompas.official.util.ads.RelativeTimeFormatter
import com.belneza.kompas.official.util.ads.TextFormatter
import com.belneza.kompas.official.util.ads.ViewInflater
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import d.b.a.p.r.c.g_2
import d.b.a.p.r.c.u
import java.util.Calendar

/**
 * command is kept only to be passed back to the view model when the error row's refresh button is
 * tapped.
 */
class ToPilSubListAdapter(val fragment: ToPilSubListFragment, val command: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives each new list together with this adapter through update().
     */
    private val diffCallback = ToPilSubListDiffCallback()
    /**
     * No copy is stored: every access reads the view model's current value with an unchecked cast,
     * and it is null until the first value arrives.
     */
    private val data
        get() = fragment.viewModel.dataState.value as List<ToPilSubListItemUiModel>?
    var onReachEnd: (() -> Unit)? = null
    private var utils: Utils = Utils()
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always runs before the first
     * onBindViewHolder, so binding can rely on it.
     */
    private lateinit var mDbSql: DatabaseHelper

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = data?.size ?: 0
    /**
     * Takes the item's own viewType, which onCreateViewHolder matches against the ViewType
     * intValue constants.
     */
    override fun getItemViewType(position: Int) = data?.get(position)?.viewType ?: 0
    /**
     * Chooses what to bind by the holder's class, not by the view type, and does nothing while the
     * list is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.let { data ->
            if (holder is ArticleListViewHolder) {
                // The cast assumes an article holder only sits at positions holding an
                // ArticleListItem; any other model here throws ClassCastException.
                val item = data[position] as ArticleListItem
                ImageLoader.with(fragment.requireContext()).load(item.thumb)
                    .transform(g_2(), u(10))
                    .placeholder(R.drawable.big_logo_kompascom)
                    .into(holder.imageArticle)
                holder.titleOfArticle.text = TextFormatter.format(item.title)
                // Passes the age in milliseconds, now minus pubDate, so an article published
                // 90,000 ms ago is formatted from 90000.
                holder.articleDate.text = RelativeTimeFormatter.format(Calendar.getInstance().time.time - item.pubDate.time)
                holder.cardview.setOnClickListener { fragment.openDetail(item.guid) }

                // Holders are recycled, so the observer from an earlier binding is removed before
                // a new one is added; otherwise it would keep changing the icon for an item no
                // longer shown. If bookmarks is null, the icon and tag keep their previous state.
                mDbSql.bookmarks?.let { bookmarkList ->
                    holder.bookmarkObserver?.let { bookmarkList.removeObserver(it) }
                    // Resets to unfilled, then scans the current bookmark list for this guid and
                    // marks the first match filled. The tag mirrors the icon so the click handler
                    // can read the state.
                    holder.bookmarkObserver = Observer<List<Bookmark>> {
                        holder.imageBookmark.setBackgroundResource(R.drawable.icon_bookmark_unfilled)
                        holder.imageBookmark.tag = "unbookmark"
                        for (x in bookmarkList.value!!) {
                            if(item.guid == (x.guid)){
                                holder.imageBookmark.setBackgroundResource(R.drawable.icon_bookmark_filled)
                                holder.imageBookmark.tag = "bookmark"
                                break
                            }
                        }
                    }
                    // With the fragment as lifecycle owner, the observer runs as soon as a value
                    // is present and is dropped when the fragment is destroyed.
                    bookmarkList.observe(fragment, holder.bookmarkObserver!!)
                }

                // Every tap calls insert. The snackbar appears only if the tag read "unbookmark"
                // at tap time, and the icon is changed only by the observer above.
                holder.imageBookmark.setOnClickListener {
                    mDbSql.insert(item.guid, "", item.title, item.pubDate.time, item.thumb)
                    if(holder.imageBookmark.tag == "unbookmark"){
                        utils.showSnackbar(fragment.requireActivity(), R.string.snackbar_add_read_later, R.string.snackbar_view, 0)
                    }
                }
            } else if (holder is DFPAdViewHolder) {
                // The cached ad view is added again below, and a view that still has a parent
                // cannot be added, so the container is emptied first.
                val layout = holder.itemView as RelativeLayout
                layout.removeAllViews()
                // Refreshed on every bind, and the ad listeners read holder.dataLayer at event
                // time.
                holder.dataLayer = TagManager.getInstance(layout.context).dataLayer

                // Position 0 uses the first zone and every other position the middle zone. Since
                // views are cached per zone, one holder bound at both kinds of position keeps two
                // ad views.
                val adZone = if (position == 0) "YOUR_DFP_AD_UNIT_ID_ZONE_1"
                else "YOUR_DFP_AD_UNIT_ID_ZONE_MIDDLE"
                // A new ad view is created and set up only once per placement
                val adView: PublisherAdView = holder.adViews[adZone] ?: {
                    val adview = PublisherAdView(layout.context)
                    adview.adUnitId = adZone
                    // The zones accept different size sets; AdSize(300, 600) is an explicit width
                    // and height in dp.
                    if (position == 0) {
                        adview.setAdSizes(AdSize.g, AdSize.i)
                    } else {
                        adview.setAdSizes(AdSize.k, AdSize(300, 600), AdSize.n)
                    }
                    // Cached before the listener is attached, so later binds of this zone reuse
                    // the same view and its load.
                    holder.adViews[adZone] = adview
                    // Kept one pixel high and invisible until onAdLoaded sets wrap_content and
                    // VISIBLE, so an unfilled slot takes almost no space.
                    adview.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1)
                    adview.visibility = View.INVISIBLE
                    AdViewHelper.prepare(adview)

                    adview.adListener = object : AdListener() {
                        // Only the four listed error codes are pushed as events; any other code
                        // pushes nothing. The view is hidden in every case.
                        override fun onAdFailedToLoad(errorCode: Int) {
                            super.onAdFailedToLoad(errorCode)
                            var errorDesc: String? = null
                            when (errorCode) {
                                AdRequest.ERROR_CODE_INTERNAL_ERROR -> errorDesc = "onAdFailedToLoad ERROR_CODE_INTERNAL_ERROR"
                                AdRequest.ERROR_CODE_INVALID_REQUEST -> errorDesc = "onAdFailedToLoad ERROR_CODE_INVALID_REQUEST"
                                AdRequest.ERROR_CODE_NETWORK_ERROR -> errorDesc = "onAdFailedToLoad ERROR_CODE_NETWORK_ERROR"
                                AdRequest.ERROR_CODE_NO_FILL -> errorDesc = "onAdFailedToLoad ERROR_CODE_NO_FILL"
                            }
                            if (errorDesc != null) {
                                // ads_size is the text before the first underscore of
                                // adSize.toString(), so "A_B" gives "A" and a string with no
                                // underscore is kept whole.
                                holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "DFP", "ads_size", adview.adSize.toString().split("_")[0], "ads_position", "TOP", "ads_screen_name", "List topik pilihan", "ads_status", errorDesc))
                            }
                            adview.visibility = View.GONE
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            adview.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                            adview.visibility = View.VISIBLE
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "DFP", "ads_size", adview.adSize.toString().split("_")[0], "ads_position", "TOP", "ads_screen_name", "List topik pilihan", "ads_status", "onAdLoaded"))
                        }

                        // Like onAdLoaded, the close, open and click callbacks push one loadAds
                        // event whose status is the callback's name.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "DFP", "ads_size", adview.adSize.toString().split("_")[0], "ads_position", "TOP", "ads_screen_name", "List topik pilihan", "ads_status", "onAdClosed"))
                        }

                        override fun onAdOpened() {
                            super.onAdOpened()
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "DFP", "ads_size", adview.adSize.toString().split("_")[0], "ads_position", "TOP", "ads_screen_name", "List topik pilihan", "ads_status", "onAdOpened"))
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "DFP", "ads_size", adview.adSize.toString().split("_")[0], "ads_position", "TOP", "ads_screen_name", "List topik pilihan", "ads_status", "onAdClicked"))
                        }
                    }
                    adview
                }()
                layout.addView(adView)
            } else if (holder is FANAdViewHolder) {
                // The FAN layout must be a NativeAdLayout, which onCreateViewHolder ensures with
                // its cast.
                val layout = holder.itemView as NativeAdLayout
                holder.dataLayer = TagManager.getInstance(layout.context).dataLayer
                // Position 2 uses the second placement and its label, and every other position
                // uses the first.
                var adId = "YOUR_FAN_PLACEMENT_ID_LIST_1"
                var pos = "IN-FEED List 1"
                if (position == 2) {
                    pos = "IN-FEED List 2"
                    adId = "YOUR_FAN_PLACEMENT_ID_LIST_2"
                }
                // Records which placement this holder now shows; the load callback checks it so a
                // late load for another placement does not overwrite the row.
                holder.boundAdId = adId
                // Each holder keeps one NativeAd per placement id and creates it the first time
                // that id is needed.
                val ad = holder.nativeAds.getOrPut(adId) { NativeAd(fragment.context, adId) }
                // An ad that has already loaded is rendered at once, with no new request.
                if (ad.isAdLoaded) {
                    holder.updateUi(ad)
                    layout.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout).visibility = View.VISIBLE
                } else {
                    val linearLayout = layout.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout)
                    // Hidden until the ad loads, so an empty native slot shows no content.
                    linearLayout.visibility = View.GONE

                    // pos and adId are captured at this bind, so the events carry the placement
                    // that started the load.
                    ad.setAdListener(object : NativeAdListener {
                        override fun onError(ad: Ad?, adError: AdError?) {
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "Facebook Audience Network", "ads_size", "Native in-feed size", "ads_position", pos, "ads_screen_name", "List topik pilihan", "ads_status", "onError"))
                        }

                        override fun onAdLoaded(p0: Ad?) {
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "Facebook Audience Network", "ads_size", "Native in-feed size", "ads_position", pos, "ads_screen_name", "List topik pilihan", "ads_status", "onAdLoaded"))
                            if (holder.boundAdId == adId) {
                                holder.updateUi(ad)
                                layout.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout).visibility = View.VISIBLE
                            }
                        }

                        override fun onAdClicked(ad: Ad?) {
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "Facebook Audience Network", "ads_size", "Native in-feed size", "ads_position", pos, "ads_screen_name", "List topik pilihan", "ads_status", "onAdClicked"))
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "Facebook Audience Network", "ads_size", "Native in-feed size", "ads_position", pos, "ads_screen_name", "List topik pilihan", "ads_status", "onLoggingImpression"))
                        }

                        override fun onMediaDownloaded(p0: Ad?) {
                            holder.dataLayer.pushEvent("loadAds", DataLayer.mapOf("ads_vendor", "Facebook Audience Network", "ads_size", "Native in-feed size", "ads_position", pos, "ads_screen_name", "List topik pilihan", "ads_status", "onMediaDownloaded"))
                        }
                    })
                    // Runs on every bind where the ad has not loaded yet, after a new listener has
                    // been set.
                    ad.loadAd()
                }
            } else if (holder is NoConnectionViewHolder) {
                // The refresh asks the view model to reload with the same command this adapter was
                // built with.
                holder.refreshButton.setOnClickListener {
                    fragment.viewModel.update(command)
                }
            }
        }
    }

    /**
     * Also reassigns mDbSql through DatabaseHelper.getInstance on every call. Unknown view types
     * fall back to a loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        mDbSql = DatabaseHelper.getInstance(context)
        return when (viewType) {
            ViewType.ARTICLE_LIST_ITEM.intValue -> ArticleListViewHolder(
                    ViewInflater.inflate(
                            context,
                            R.layout.old_article_list_item_1,
                            parent
                    )
            )
            // The cast is needed because FANAdViewHolder and its updateUi work on a
            // NativeAdLayout.
            ViewType.FAN_AD.intValue -> FANAdViewHolder(
                    ViewInflater.inflate(
                            context,
                            R.layout.index_item_fan_ad,
                            parent
                    ) as NativeAdLayout
            )
            ViewType.DFP_AD.intValue -> DFPAdViewHolder(
                    ViewInflater.inflate(
                            context,
                            R.layout.index_item_dfp_ad,
                            parent
                    )
            )
            ViewType.LOADING.intValue -> LoadingViewHolder(
                    ViewInflater.inflate(
                            context,
                            R.layout.index_item_loading,
                            parent
                    )
            )
            ViewType.ERROR.intValue -> NoConnectionViewHolder(
                    ViewInflater.inflate(
                            context,
                            R.layout.error_item,
                            parent
                    )
            )
            else -> LoadingViewHolder(
                    ViewInflater.inflate(
                            context,
                            R.layout.index_item_loading,
                            parent
                    )
            )
        }
    }

    /**
     * A loading row reaching the window means the list was scrolled to its end, and this fires
     * again on each attach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LoadingViewHolder -> onReachEnd?.invoke()
        }
    }

    /**
     * Callers pass whole lists, and the diff callback works out the changes for this adapter.
     */
    fun update(newData: List<ToPilSubListItemUiModel>) {
        diffCallback.updateAdapter(newData, this)
    }

    /**
     * The child views are looked up once when the holder is created and reused on each rebind.
     */
    class ArticleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageArticle: ImageView = itemView.findViewById(R.id.oldListItem1Thumbnail)

        var imageBookmark: ImageView = itemView.findViewById(R.id.oldListItem1Bookmark)
        var imageShare: ImageView = itemView.findViewById(R.id.oldListItem1Share)
        var titleOfKanal: TextView = itemView.findViewById(R.id.oldListItem1Channel)
        var titleOfArticle: TextView = itemView.findViewById(R.id.oldListItem1Title)
        var articleDate: TextView = itemView.findViewById(R.id.oldListItem1Date)
        var cardview: LinearLayout = itemView.findViewById(R.id.oldListItem1Root)
        /**
         * The observer this holder last added, kept so the next bind can remove it.
         */
        var bookmarkObserver: Observer<List<Bookmark>>? = null

    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NoConnectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The refresh control is an ImageView, and its click listener is set on each bind.
         */
        var refreshButton: ImageView = itemView.findViewById(R.id.errorRefresh)
    }


    class FANAdViewHolder(itemView: NativeAdLayout) : RecyclerView.ViewHolder(itemView) {
        var itemFanAdConstraintRoot: ConstraintLayout = itemView.findViewById(R.id.indexItemFanAdConstraintRoot)
        /**
         * Placement id to ad, owned by this holder, so a loaded ad survives recycling.
         */
        var nativeAds: HashMap<String, NativeAd> = HashMap()
        var boundAdId: String? = null
        /**
         * Set on each bind before a load starts, since the listeners read it at event time.
         */
        lateinit var dataLayer: DataLayer

        /**
         * Unregisters the ad first, so the same ad can be registered again on a rebind. The
         * choices container is emptied before the new options view goes in at index 0, so repeated
         * renders do not stack them.
         */
        fun updateUi(ad: NativeAd) {
            ad.unregisterView()

            val icon: AdIconView = itemView.findViewById(ViewIds.indexItemFanAdThumbnail)
            // The call-to-action is a Button, which is a TextView, so it can be listed here with
            // the two text fields.
            val clickableViews = arrayOf<TextView>(
                    itemView.findViewById(ViewIds.indexItemFanAdSponsoredName),
                    itemView.findViewById(ViewIds.indexItemFanAdTitle),
                    itemView.findViewById(ViewIds.indexItemFanAdCallToAction)
            )

            itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer).removeAllViews()

            itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer)
                    .addView(AdOptionsView(itemView.context, ad, itemView as NativeAdLayout), 0)


            itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName).text = ad.advertiserName
            itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle).text = ad.adBodyText

            // A null call-to-action hides the button; otherwise its text is set and it is shown.
            val buttonText = ad.adCallToAction
            if (buttonText != null) {
                itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction).text = buttonText
                itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction).visibility = View.VISIBLE
            } else {
                itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction).visibility = View.GONE
            }

            // Registers the ad views for click and impression tracking
            ad.registerViewForInteraction(
                    itemView, icon, clickableViews.toList()
            )
        }
    }

    class DFPAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Zone id to ad view, owned by this holder and filled lazily by onBindViewHolder.
         */
        var adViews: HashMap<String, PublisherAdView> = HashMap()
        lateinit var dataLayer: DataLayer
    }

}
