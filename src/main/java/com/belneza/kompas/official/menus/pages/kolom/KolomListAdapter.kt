/*
 * Turns the list of Kolom list UI models held by the fragment's view model into RecyclerView rows:
 * article items, DFP banner ads, native ads, a loading row and a connection-error row. The adapter
 * keeps no list of its own, because getData reads the view model's dataState on every call. update
 * hands a new list to KolomListDiffCallback together with this adapter. onCreateViewHolder picks a
 * layout by view type and also fetches the DatabaseHelper that binding later uses for bookmarks.
 * Attaching the loading row fires onReachEnd so the owner can load the next page.
 */
package com.belneza.kompas.official.menus.pages.kolom

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.database.DatabaseHelper
import com.belneza.kompas.official.util.ImageLoader
import com.belneza.kompas.official.util.Utils
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.belneza.kompas.official.util.ads.TextFormatter
import com.belneza.kompas.official.util.ads.ViewInflater
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import d.b.a.p.r.c.g_2
import d.b.a.p.r.c.u

class KolomListAdapter(val fragment: KolomListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, so onBindViewHolder can
     * read it; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var mDbSql: DatabaseHelper

    /**
     * Null until the view model has emitted a value; getItemCount then reports 0 and
     * onBindViewHolder does nothing.
     */
    private fun getData(): List<KolomListItemUiModel>? = fragment.viewModel.dataState.value

    private val diffCallback = KolomListDiffCallback()

    private var utils = Utils()

    /**
     * Set by the owner; invoked from onViewAttachedToWindow whenever a LoadingViewHolder is
     * attached.
     */
    var onReachEnd: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Falls back to 0 when there is no data; positions come from getItemCount on the same
        // list, so get(position) stays in range.
        return getData()?.get(position)?.viewType ?: 0
    }

    override fun getItemCount(): Int = getData()?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getData()?.let { data ->
            when (holder) {

                is KolomListViewHolder -> {

                    // Only the KOLOM_LIST_ITEM view type creates a KolomListViewHolder, so the
                    // model here is expected to be a KolomListItem; any other model would throw
                    // ClassCastException.
                    val item: KolomListItemUiModel.KolomListItem = (data[position] as KolomListItemUiModel.KolomListItem)

                    // Shows the logo drawable as a placeholder until the thumbnail loads.
                    ImageLoader.with(fragment.requireContext())
                        .load(item.thumb)
                        .apply {
                            transform(g_2(), u(10))
                            placeholder(R.drawable.big_logo_kompascom)
                            into(holder.kolomListItemThumbnail)
                        }

                    holder.kolomListItemChannel.text = TextFormatter.format(item.suptitle)

                    holder.kolomListItemTitle.text = item.title

                    // The date is formatted with the fragment's resources, so the fragment must
                    // still be attached when binding.
                    holder.kolomListItemDate.text = utils.formatDate(fragment.resources, item.date)

                    // Handle click events.
                    holder.kolomListItemRoot.setOnClickListener(
                        KolomListItemClickListener(
                            news = item,
                            adapter = this,
                            holder = holder,
                            position = position,
                        )
                    )

                    val bookmarks = mDbSql.bookmarks
                    // Holders are recycled, so the observer from the previous bind is removed
                    // first; without this, a reused row would keep reacting to bookmark changes
                    // for an older item and position.
                    holder.removeBookmarkObserver?.invoke()
                    holder.removeBookmarkObserver = null
                    // With no bookmarks query, no observer is attached and removeBookmarkObserver
                    // stays null.
                    if (bookmarks != null) {
                        val bookmarkObserver = BookmarkObserver(
                            query = bookmarks,
                            news = item,
                            adapter = this,
                            holder = holder,
                            position = position
                        )
                        // The fragment is the lifecycle owner; the closure stored next lets the
                        // following bind of this holder detach this exact observer.
                        bookmarks.observe(fragment, bookmarkObserver)
                        holder.removeBookmarkObserver = { bookmarks.removeObserver(bookmarkObserver) }
                    }

                    holder.kolomListItemBookmark.setOnClickListener(
                        BookmarkClickListener(
                            news = item,
                            adapter = this,
                            holder = holder,
                            position = position
                        )
                    )

                }

                is DFPAdViewHolder -> {

                    val ad: KolomListItemUiModel.DfpAd = (data[position] as KolomListItemUiModel.DfpAd)

                    // The DFP row root is treated as a RelativeLayout. Clearing it on every bind
                    // detaches the cached ad view, so addView below can add it again without an
                    // IllegalStateException for a child that already has a parent.
                    val adRoot = holder.itemView as RelativeLayout

                    adRoot.removeAllViews()

                    // The holder stores the TagManager data layer on every bind.
                    val tagManager = TagManager.getInstance(adRoot.context)

                    val gtmData = tagManager.dataLayer

                    holder.dataLayer = gtmData

                    // The placement comes from the unit id: an id containing "Zone_1" gives TOP,
                    // one containing "Zone_2" gives MIDDLE 2, and any other stays MIDDLE. If an id
                    // contains both, TOP wins because when takes the first match.
                    var adPlacement = "MIDDLE"

                    when {
                        ad.unitId.contains("Zone_1") -> adPlacement = "TOP"
                        ad.unitId.contains("Zone_2") -> adPlacement = "MIDDLE 2"
                    }

                    // check if we've loaded the ad before
                    var publisherAdView = holder.adViews[ad.unitId]

                    // create the ad view and cache it if it doesn't exist
                    if (publisherAdView == null) {

                        // Only runs on the first bind of this unit id in this holder. The cache
                        // lives in each holder, so another holder binding the same unit id builds
                        // its own view.
                        publisherAdView = PublisherAdView(adRoot.context)
                        publisherAdView.adUnitId = ad.unitId

                        // MIDDLE is the only placement that also allows a 300x600 size.
                        when (adPlacement) {
                            "TOP" -> {
                                publisherAdView.setAdSizes(
                                    AdSize.g,
                                    AdSize.i
                                )
                            }
                            "MIDDLE 2" -> {
                                publisherAdView.setAdSizes(
                                    AdSize.k,
                                    AdSize.n
                                )
                            }
                            else -> {

                                // "MIDDLE"
                                publisherAdView.setAdSizes(
                                    AdSize.k,
                                    AdSize(300, 600),
                                    AdSize.n
                                )

                            }
                        }

                        // Cached before configuration finishes, but everything below still runs in
                        // this same bind, so a later bind always finds a fully set-up view.
                        holder.adViews[ad.unitId] = publisherAdView

                        // The view starts one pixel high and invisible, so the slot takes almost
                        // no room until these values are changed.
                        publisherAdView.layoutParams =
                            RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                1
                            )

                        publisherAdView.visibility = View.INVISIBLE

                        // Configuration and the listener are applied once, when the view is
                        // created, and are not repeated when a cached view is reused.
                        AdViewHelper.configure(publisherAdView)

                        /**
                         * Ad listener
                         */

                        publisherAdView.adListener = DfpAdListener(
                            publisherAdView = publisherAdView,
                            ad = ad,
                            position = adPlacement,
                            adapter = this,
                            holder = holder,
                            index = position
                        )

                    }

                    // Adds the view, whether new or cached, back into the root that was cleared
                    // above.
                    adRoot.addView(publisherAdView)

                }

                is NoConnectionViewHolder -> {

                    // The listener is set again on each bind, since the holder may be reused.
                    holder.refreshButton.setOnClickListener { fragment.viewModel.update() }

                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val context = parent.context
        // Fetched here because it needs a Context, and the adapter only gets one through the
        // parent view.
        mDbSql = DatabaseHelper.getInstance(context)

        // An unknown view type falls back to the loading layout, which also triggers onReachEnd
        // when attached.
        return when (viewType) {

            KolomListItemUiModel.ViewType.DFP_AD.intValue -> {
                DFPAdViewHolder(
                    ViewInflater.inflate(
                        context,
                        R.layout.index_item_dfp_ad,
                        parent
                    )
                )
            }

            KolomListItemUiModel.ViewType.FAN_AD.intValue -> {

                // The cast requires the root of index_item_fan_ad to be a NativeAdLayout, the only
                // type FANAdViewHolder accepts.
                FANAdViewHolder(
                    ViewInflater.inflate(
                        context,
                        R.layout.index_item_fan_ad,
                        parent
                    ) as NativeAdLayout
                )

            }

            KolomListItemUiModel.ViewType.KOLOM_LIST_ITEM.intValue -> {

                KolomListViewHolder(
                    ViewInflater.inflate(
                        context,
                        R.layout.old_article_list_item_1,
                        parent
                    )
                )

            }

            KolomListItemUiModel.ViewType.LOADING.intValue -> {

                LoadingViewHolder(
                    ViewInflater.inflate(
                        context,
                        R.layout.index_item_loading,
                        parent
                    )
                )
            }

            KolomListItemUiModel.ViewType.ERROR.intValue -> {

                NoConnectionViewHolder(
                    ViewInflater.inflate(
                        context,
                        R.layout.error_item,
                        parent
                    )
                )

            }

            else -> {
                LoadingViewHolder(
                    ViewInflater.inflate(
                        context,
                        R.layout.index_item_loading,
                        parent
                    )
                )
            }


        }

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

        // This fires on every attach, so scrolling the loading row out of view and back calls
        // onReachEnd again.
        if (holder is LoadingViewHolder) {
            /**
             * When RecyclerView is reached at the end, load more data.
             */
            onReachEnd?.invoke()
        }

    }

    fun update(newData: List<KolomListItemUiModel>) {
        // The list itself is never stored here; rows are always read back through getData.
        diffCallback.updateAdapter(newData, this)
    }

    /////////////////////
    // VIEW HOLDER CLASSES
    /////////////////////

    class KolomListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * findViewById is an expensive call, therefore only call it once and store the result in here,
         * to be referenced in onBindViewHolder().
         */

        var kolomListItemRoot: LinearLayout = itemView.findViewById(R.id.oldListItem1Root)

        var kolomListItemChannel: TextView = itemView.findViewById(R.id.oldListItem1Channel)

        var kolomListItemTitle: TextView = itemView.findViewById(R.id.oldListItem1Title)

        var kolomListItemDate: TextView = itemView.findViewById(R.id.oldListItem1Date)

        var kolomListItemThumbnail: ImageView = itemView.findViewById(R.id.oldListItem1Thumbnail)

        var kolomListItemBookmark: ImageView = itemView.findViewById(R.id.oldListItem1Bookmark)

        /**
         * Detaches the bookmark observer added in the last bind; null when none was added.
         */
        var removeBookmarkObserver: (() -> Unit)? = null


    }


    class DFPAdViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        lateinit var dataLayer: DataLayer

        /**
         * Initialize hashmap to hold DFP ads.
         */

        var adViews: HashMap<String, PublisherAdView> = HashMap()

    }

    class NoConnectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Clicking this view calls the view model's update from onBindViewHolder.
         */
        var refreshButton: ImageView = itemView.findViewById(R.id.errorRefresh)

    }

    class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class FANAdViewHolder(itemView: NativeAdLayout) :
        RecyclerView.ViewHolder(itemView) {

        lateinit var dataLayer: DataLayer

        /**
         * Binds one native ad into this recycled row. It clears the previous ad's registration and
         * ad options, fills in the advertiser name and body text, shows or hides the
         * call-to-action button, and only then registers the views for interaction, so
         * registration sees the finished row.
         */
        fun updateUi(ad: NativeAd) {
            // We need to unregister the cached views for the ad first from the last bind
            ad.unregisterView()
            val adChoiceViewContainer =
                itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer)
            // remove the previous views before we recycle this view in the listview
            adChoiceViewContainer.removeAllViews()
            // add the ad choices to the view
            val adChoicesView =
                AdOptionsView(
                    itemView.context,
                    ad,
                    itemView as NativeAdLayout
                )
            // Index 0 puts the ad options view first in its container.
            adChoiceViewContainer.addView(adChoicesView, 0)
            val tvSponsoredName =
                itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName)
            tvSponsoredName.text = ad.getAdvertiserName()
            val tvTitle =
                itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle)
            tvTitle.text = ad.getAdBodyText()
            val adCallToAction =
                ad.getAdCallToAction()
            // A null call to action hides the button rather than showing empty text. A non-null
            // one shows the button again.
            if (adCallToAction != null) {
                val tvCallToAction =
                    itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
                tvCallToAction.text = adCallToAction
                tvCallToAction.visibility = View.VISIBLE
            } else {
                val tvCallToAction =
                    itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
                tvCallToAction.visibility = View.GONE
            }
            // listOfNotNull drops any of the three views that the layout lacks, so only existing
            // views are registered as clickable.
            val clickableViewsIds = listOfNotNull(
                itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName),
                itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle),
                itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
            )
            // The whole item view is registered, with the thumbnail as the ad icon and the
            // collected text views as click targets.
            ad.registerViewForInteraction(
                itemView,
                itemView.findViewById<AdIconView>(ViewIds.indexItemFanAdThumbnail),
                clickableViewsIds
            )
        }
    }

}
