/*
 * Shows a channel's article feed with ad slots, loading rows and a retry row mixed in, and reads
 * the list from the fragment's view model on every call instead of holding its own copy. The
 * count, view type and binding all go through getData(), so the view model's list and the change
 * notifications sent here must stay in step. onCreateViewHolder inflates a layout for each view
 * type, and onBindViewHolder fills it. Ad rows load in the background, and their listeners then
 * resize or remove the row. A loading row coming on screen fires onReachEnd to page in more items,
 * and update() passes new lists to the diff callback.
 */
package com.belneza.kompas.official.menus.pages.articleAndvideo.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.database.DatabaseHelper
import com.belneza.kompas.official.menus.pages.articleAndvideo.ListInteractor
import com.belneza.kompas.official.menus.pages.articleAndvideo.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.util.ImageLoader
import com.belneza.kompas.official.util.Utils
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.belneza.kompas.official.util.ads.TextFormatter
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import d.b.a.p.r.c.g_2
import d.b.a.p.r.c.u

/**
 * The fragment supplies the data, resources and click handlers, and channel is used to rebuild the
 * request when the retry row is tapped.
 */
class ArticleListAdapter(val fragment: ArticleListFragment, val channel: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var utils: Utils = Utils()
    private var menuListInteractor: ListInteractor = ListInteractor()
    private val diffCallback = ArticleListDiffCallback()
    private lateinit var mDbSql: DatabaseHelper

    /**
     * Called each time a loading row is attached to the window; while it is null, reaching the end
     * does nothing.
     */
    var onReachEnd: (() -> Unit)? = null

    /**
     * A null list gives a count of 0, so an empty adapter is shown instead of failing.
     */
    private fun getData(): List<ArticleListItemUiModel>? = fragment.viewModel.dataState.a()

    override fun getItemCount(): Int = getData()?.size ?: 0

    /**
     * Falls back to 0 only when the whole list is null, and onCreateViewHolder maps that unknown
     * type to the loading layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getData()?.get(position)
        item?.let { return it.viewType }
        return 0
    }

    /**
     * Branches on the holder's class and then casts the item at the same position to the matching
     * subtype, so onCreateViewHolder's type-to-holder mapping must agree with each item's
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getData()
        item?.let {
            if (holder is ArticleListViewHolder) {
                val mItem = item[position] as ArticleListItemUiModel.ArticleListItem
                holder.titleOfKanal.text = TextFormatter.formatChannel(mItem.channel)
                holder.titleOfArticle.text = TextFormatter.formatTitle(mItem.title)
                holder.articleDate.text = utils.formatDate(fragment.resources, mItem.date)
                // The position captured here is the bind-time index, and that is what the fragment
                // receives on a click.
                holder.overflow.setOnClickListener { view ->
                    fragment.onOverflowClick(view, mItem, position)
                }
                // The placeholder and transforms are set on the request before into() starts the
                // load into the thumbnail view.
                val request = ImageLoader.with(fragment.requireContext()).load(mItem.thumbnailUrl)
                request.placeholder(R.drawable.big_logo_kompascom)
                request.transform(g_2(),u(10))
                request.into(holder.imageArticle)
                holder.cardview.setOnClickListener {
                    fragment.onArticleClick(mItem, position)
                }

            }
            else if (holder is DFPAdViewHolder) {
                val mItem = item[position] as ArticleListItemUiModel.DfpAd
                // The row is a container that is refilled on each bind, and removeAllViews
                // detaches the previously shown ad view first, since a view can have only one
                // parent.
                val layout = holder.itemView as RelativeLayout
                layout.removeAllViews()
                val tm = TagManager.getInstance(layout.context)
                holder.dataLayer = tm.dataLayer
                // The checks run in order, so "x_Zone_1" gives TOP, "x_Zone_2" gives MIDDLE 2 and
                // any other id gives MIDDLE; an id containing both markers gives TOP.
                val zn = when {
                    mItem.unitId.contains("Zone_1")  -> "TOP"
                    mItem.unitId.contains("Zone_2")  -> "MIDDLE 2"
                    else                      -> "MIDDLE"
                }
                // Each holder keeps one PublisherAdView per unit id, so rebinding the same unit
                // re-adds the existing view without starting a new request.
                var adView = holder.adViews[mItem.unitId]
                if (adView == null) {
                    // Display an ad
                    adView = PublisherAdView(layout.context).apply {
                        adUnitId = mItem.unitId
                        // The set of allowed sizes depends on the zone, and only the default zone
                        // also accepts a 300x600 size.
                        when {
                            zn == "TOP"  -> {
                                setAdSizes(AdSize.g, AdSize.i)
                            }
                            zn == "MIDDLE 2"  -> {
                                setAdSizes(AdSize.k, AdSize.n)
                            }
                            else        -> {
                                setAdSizes(AdSize.k, AdSize(300, 600), AdSize.n)
                            }
                        }
                    }
                    holder.adViews[mItem.unitId] = adView
                    // The ad starts 1 pixel high and invisible, so the slot takes almost no room
                    // until an ad arrives.
                    adView.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1
                    )
                    adView.visibility = View.INVISIBLE
                    AdViewHelper.prepare(adView)

                    adView.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // The height comes from AdViewHelper.overrideHeightSize, given the
                            // data layer, WRAP_CONTENT as the default and the zone, and the
                            // item-changed notice makes the list lay out the row again at that
                            // size.
                            adView!!.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                AdViewHelper.overrideHeightSize(
                                    holder.dataLayer,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    zn
                                )
                            )
                            adView.visibility = View.VISIBLE
                            // adapterPosition is negative when the holder no longer has a
                            // position, so this check keeps an invalid index from being notified.
                            if (holder.adapterPosition >= 0) notifyItemChanged(holder.adapterPosition)
                            DLEvent.track(
                                holder.dataLayer,
                                null,
                                DLCategories.ad,
                                "Ad - $zn - ${mItem.unitName} - ${mItem.unitId} Impression.",
                                "",
                                null,
                                null,
                                "impression"
                            )
                        }

                        override fun onAdFailedToLoad(errorCode: Int) {
                            super.onAdFailedToLoad(errorCode)
                            // A failed load announces the row as removed and logs the error text
                            // mapped from the code by AdViewHelper.fetchGoogleAdError.
                            if (holder.adapterPosition >= 0) notifyItemRemoved(holder.adapterPosition)
                            val text =
                                AdViewHelper.fetchGoogleAdError(errorCode)
                            DLEvent.track(
                                holder.dataLayer,
                                null,
                                DLCategories.noAd,
                                "No Ad - $zn - ${mItem.unitName} - ${mItem.unitId} = \"G Error: $text\"",
                                "",
                                null,
                                null,
                                "impression"
                            )
                        }
                    }
                }
                layout.addView(adView)
            }
            else if (holder is FANAdViewHolder) {
                val layout = holder.itemView as com.facebook.ads.NativeAdLayout
                val tm = TagManager.getInstance(layout.context)
                holder.dataLayer = tm.dataLayer
                // Position 2 uses the list-2 placement and label, and every other position uses
                // list 1. For example, a FAN row at position 5 is logged as "IN-FEED List 1".
                val id = if (position == 2)  "FAN_PLACEMENT_ID_LIST_2" else "FAN_PLACEMENT_ID_LIST_1"
                val zn = if (position == 2)  "IN-FEED List 2" else "IN-FEED List 1"

                val adView = NativeAd(fragment.context, id)
                // An ad that is already loaded fills the row at once; otherwise the content
                // container stays hidden until the listener shows it.
                if (adView.isAdLoaded) {
                    holder.updateUi(adView)
                } else {
                    val linearLayout = layout.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout)
                    linearLayout.visibility = View.GONE
                    adView.setAdListener(object: NativeAdListener {
                        override fun onAdLoaded(ad: Ad?) {
                            // Only a load event for this very request fills the holder, and the
                            // container is made visible again before updateUi runs.
                            if (ad == adView) {
                                layout.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout).visibility = View.VISIBLE
                                holder.updateUi(adView)
                                DLEvent.track(holder.dataLayer, null, DLCategories.ad, "Ad - $zn - ${ad.placementId} Impression.", "", null, null, "impression")
                            }
                        }

                        override fun onError(ad: Ad?, adError: AdError?) {
                            // The row is removed whenever it still has a position, but the event
                            // is logged only when an AdError is supplied.
                            holder.adapterPosition.let {
                                if (it >= 0) notifyItemRemoved(it)
                            }
                            adError?.let { DLEvent.track(holder.dataLayer, null, DLCategories.ad, "No Ad - $zn - ${ad?.placementId} - \"F Error: ${it.errorCode} : ${it.errorMessage}\"", "", null, null, "impression") }
                        }

                        override fun onMediaDownloaded(ad: Ad?) {}

                        override fun onAdClicked(ad: Ad?) {}

                        override fun onLoggingImpression(ad: Ad?) {}
                    })
                    // The listener is attached before loadAd, so it receives every callback from
                    // this request.
                    adView.loadAd()
                }

            }
            else if (holder is NoConnectionViewHolder) {
                // The button is shown again on each bind. A tap hides it and asks the view model
                // to update with the map that ListInteractor builds from the channel and "1".
                holder.refreshButton.visibility = View.VISIBLE
                holder.refreshButton.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(view: View?) {
                        holder.refreshButton.visibility = View.GONE
                        fragment.viewModel.update(menuListInteractor.getMap(channel, "1"))
                    }
                    
                })
            }
        }
    }
    
    /**
     * Every unlisted view type, including the 0 that getItemViewType returns for a null list, gets
     * the loading layout, so such rows also trigger onReachEnd.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        mDbSql = DatabaseHelper.getInstance(parent.context)


        when(viewType) {

            ArticleListItemUiModel.ViewType.FAN_AD.intValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.index_item_fan_ad, parent, false)
                viewHolder = FANAdViewHolder(view as com.facebook.ads.NativeAdLayout)
            }
            ArticleListItemUiModel.ViewType.DFP_AD.intValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.index_item_dfp_ad, parent, false)
                viewHolder = DFPAdViewHolder(view)
            }

            ArticleListItemUiModel.ViewType.ARTICLE_LIST_ITEM.intValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.foryou_vertical_article_list_item, parent, false)
                viewHolder = ArticleListViewHolder(view)
            }


            ArticleListItemUiModel.ViewType.LOADING.intValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.index_item_loading, parent, false)
                viewHolder = LoadingViewHolder(view)
            }
            ArticleListItemUiModel.ViewType.ERROR.intValue -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.error_item, parent, false)
                viewHolder = NoConnectionViewHolder(view)
            }
            else                     -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.index_item_loading, parent, false)
                viewHolder = LoadingViewHolder(view)
            }
        }

        return viewHolder
    }


    /**
     * This fires on every attach, so a loading row that scrolls off and back calls onReachEnd
     * again, and the callback has to tolerate repeats.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LoadingViewHolder -> {
                onReachEnd?.invoke()
            }
        }
    }

    /**
     * Comparing the lists and sending change notices to this adapter are left to
     * ArticleListDiffCallback.updateAdapter.
     */
    fun update(newData: List<ArticleListItemUiModel>) {
        diffCallback.updateAdapter(newData, this)
    }


    /**
     * The child views are looked up once when the holder is created, so binding only sets values.
     */
    class ArticleListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var imageArticle: ImageView = itemView.findViewById(R.id.forYouArticleListItemThumbnail)
        var titleOfKanal: TextView = itemView.findViewById(R.id.forYouArticleListItemChannel)
        var titleOfArticle: TextView = itemView.findViewById(R.id.forYouArticleListItemTitle)
        var articleDate: TextView = itemView.findViewById(R.id.forYouArticleListItemDate)
        var cardview: LinearLayout = itemView.findViewById(R.id.rootForYouArticle)
        var overflow: ImageButton = itemView.findViewById(R.id.forYouArticleListItemOverflow)
    }

    class FANAdViewHolder(itemView: com.facebook.ads.NativeAdLayout): RecyclerView.ViewHolder(itemView) {

        /**
         * Set in onBindViewHolder before the ad listeners that log through it can run.
         */
        lateinit var dataLayer: DataLayer

        private var currentAd: NativeAd? = null

        /**
         * Unregisters the previous ad so it stops tracking these views, then rebuilds the options
         * container, which is cleared first so options views do not pile up across rebinds. It
         * fills the texts and shows the call-to-action button only when the ad supplies its text.
         */
        fun updateUi(ad: NativeAd) {
            currentAd?.unregisterView()
            currentAd = ad
            itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer).removeAllViews()
            val adChoicesView = AdOptionsView(itemView.context, ad, itemView as com.facebook.ads.NativeAdLayout)
            itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer).addView(adChoicesView,0)
            val nativeAdTitle = itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName)
            nativeAdTitle.text = ad.advertiserName
            val nativeAdBody = itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle)
            nativeAdBody.text = ad.adBodyText
            val nativeAdCallToAction = ad.adCallToAction
            if (nativeAdCallToAction != null) {
                val nativeAdCta = itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
                nativeAdCta.text = nativeAdCallToAction
                nativeAdCta.visibility = View.VISIBLE
            } else {
                val nativeAdCta = itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
                nativeAdCta.visibility = View.GONE
            }
            val nativeAdIcon = itemView.findViewById<AdIconView>(ViewIds.indexItemFanAdThumbnail)

            // Register the sponsored name, title and CTA button to listen for clicks.
            val clickableViews: MutableList<View> = ArrayList()
            // The advertiser name, body text and button are registered as clickable, and the icon
            // view is passed separately to registerViewForInteraction.
            clickableViews.add(itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName))
            clickableViews.add(itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle))
            clickableViews.add(itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction))

            ad.registerViewForInteraction(
                itemView,
                nativeAdIcon,
                clickableViews
            )
        }
    }

    class DFPAdViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        lateinit var dataLayer: DataLayer
        /**
         * Lives as long as the holder, so cached ad views are reused only when this same holder is
         * rebound to a unit.
         */
        var adViews: HashMap<String, PublisherAdView> = hashMapOf()
    }

    class LoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    class NoConnectionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var refreshButton: ImageView = itemView.findViewById(R.id.errorRefresh)
    }
}
