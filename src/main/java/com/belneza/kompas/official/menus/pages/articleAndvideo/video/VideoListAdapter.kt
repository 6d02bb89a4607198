/*
 * A RecyclerView adapter for a video list that mixes video rows, a loading row, a no-connection
 * row and two kinds of ad rows. Items are read from the fragment's view model on every access,
 * each item's view type picks the holder built in onCreateViewHolder, and onBindViewHolder fills
 * that holder by its class. When the loading row is attached, onReachEnd fires so the caller can
 * fetch more. New lists go through update to the diff callback, and ad rows hand the adapter,
 * holder and bind position to their listeners.
 */
package com.belneza.kompas.official.menus.pages.articleAndvideo.video

import android.view.LayoutInflater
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
import com.belneza.kompas.official.menus.pages.articleAndvideo.video.data.VideoListItemUiModel
import com.belneza.kompas.official.util.ImageLoader
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager

import java.util.HashMap

class VideoListAdapter(
		val fragment: VideoListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	/**
	 * Child views are looked up once, when the holder is created, so binding only sets their
	 * contents.
	 */
	class VideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var menuListVideoTitle: TextView = itemView.findViewById(R.id.videoListItemTitle)
		var menuListVideoDescription: TextView = itemView.findViewById(R.id.videoListItemDescription)
		var menuListVideoThumbnail: ImageView = itemView.findViewById(R.id.videoListItemThumbnail)
	}
	
	class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
	
	class NoConnectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var refreshButton: ImageView = itemView.findViewById(R.id.errorRefresh)
	}
	
	class FANAdViewHolder(itemView: NativeAdLayout) : RecyclerView.ViewHolder(itemView) {
		lateinit var dataLayer: DataLayer
		fun updateUi(ad: NativeAd) {
			val nativeAd: NativeAd = ad
			// Unregistering the ad and clearing the choices container first keeps a rebind from
			// stacking a second AdOptionsView (added at index 0) or leaving an earlier
			// registration in place.
			nativeAd.unregisterView()
			
			itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer)
					.removeAllViews()
			
			itemView.findViewById<LinearLayout>(ViewIds.indexItemFanAdChoiceViewContainer)
					.addView(
							AdOptionsView(
									itemView.context,
									nativeAd,
									itemView as NativeAdLayout
									
							), 0
					)
			
			// update text
			
			val title: TextView
			val sponsored: TextView
			val callToAction: TextView
			
			
			sponsored = itemView.findViewById(ViewIds.indexItemFanAdSponsoredName)
			sponsored.setText(nativeAd.getAdvertiserName())
			
			
			title = itemView.findViewById(ViewIds.indexItemFanAdTitle)
			title.text = nativeAd.getAdBodyText()
			
			
			
			val adCallToAction = nativeAd.getAdCallToAction()
			// With no call-to-action text the button is hidden, but it is still passed in
			// clickableViews below.
			if (adCallToAction != null) {
				
				
				callToAction = itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
				callToAction.text = adCallToAction
				callToAction.visibility = View.VISIBLE
				
				
			} else {
				callToAction = itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
				callToAction.visibility = View.GONE
			}
			
			val nativeAdIcon = itemView.findViewById<AdIconView>(ViewIds.indexItemFanAdThumbnail)
			val clickableViews: List<View> = listOf(
					itemView.findViewById<TextView>(ViewIds.indexItemFanAdSponsoredName),
					itemView.findViewById<TextView>(ViewIds.indexItemFanAdTitle),
					itemView.findViewById<Button>(ViewIds.indexItemFanAdCallToAction)
			)
			
			// Register the sponsored name, title and call-to-action views to listen for clicks.
			
			nativeAd.registerViewForInteraction(
					itemView,
					nativeAdIcon,
					clickableViews
			)
			
		}
	}
	
	class DFPAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		lateinit var dataLayer: DataLayer
		/**
		 * Ad views are cached per unit id, so a recycled holder reuses the view it already built
		 * for a unit instead of creating another.
		 */
		var adViews = HashMap<String, PublisherAdView>()
		
	}
	
	private val diffCallback = VideoListDiffCallback()
	/**
	 * A getter, not a copy: item count, view types and binding all read the view model's current
	 * value, and a null value yields zero items.
	 */
	private val data: List<VideoListItemUiModel>?
		get() = fragment.viewModel.dataState.value
	
	/**
	 * Read once when the adapter is built; later changes to the view model's channel do not update
	 * it.
	 */
	var channel = fragment.viewModel.videoChannel
	
	override fun getItemViewType(position: Int): Int {
		// A null list or null item gives type 0, which lands in the else branch of
		// onCreateViewHolder unless some ViewType has intValue 0.
		return data?.get(position)?.viewType ?: 0
	}
	
	override fun getItemCount(): Int = data?.size ?: 0
	
	var onReachEnd: (() -> Unit)? = null
	
	/**
	 * Fires each time a loading row is attached, so the callback may run again whenever that row
	 * scrolls back into view.
	 */
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		if (holder is VideoListAdapter.LoadingViewHolder) {
			onReachEnd?.invoke()
		}
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		data?.apply {
			when (holder) {
				is VideoListViewHolder -> {
					// The cast relies on the item's view type matching its model subtype; a
					// mismatch throws ClassCastException.
					val item = get(position) as VideoListItemUiModel.VideoListItem
					holder.menuListVideoTitle.text = item.title
					holder.menuListVideoDescription.text = item.description
					
					val request = ImageLoader.with(fragment.requireContext())
							.load(item.thumb)
					// The black placeholder is shown until the thumbnail loads.
					request.placeholder(android.R.color.black)
					request.into(holder.menuListVideoThumbnail)
					
					holder.menuListVideoThumbnail.setOnClickListener(
							VideoItemClickListener(
									item,
									this@VideoListAdapter,
									holder,
									position
							)
					)
					
				}
				is DFPAdViewHolder -> {
					val item = get(position) as VideoListItemUiModel.DfpAd
					val layout = holder.itemView as RelativeLayout
					// A recycled holder may still contain the ad view from an earlier bind, so it
					// is cleared before the current one is added.
					layout.removeAllViews()
					val tagManager = TagManager.getInstance(layout.context)
					val dataLayer = tagManager.dataLayer
					holder.dataLayer = dataLayer
					
					// For example, a unit id containing "Zone_2" gives "MIDDLE 2", and one with
					// neither zone marker gives "MIDDLE".
					val adPosition =
							when {
								item.unitId.contains("Zone_1") -> "TOP"
								item.unitId.contains("Zone_2") -> "MIDDLE 2"
								else -> "MIDDLE"
							}
					
					// Reuse the ad view cached for this unit, creating it on first bind
					val adView: PublisherAdView =
							holder.adViews[item.unitId] ?: run {
								val ad = PublisherAdView(layout.context)
								ad.adUnitId = item.unitId
								when (adPosition) {
									"TOP" -> ad.setAdSizes(AdSize.g, AdSize.i)
									"MIDDLE 2" -> ad.setAdSizes(AdSize.k, AdSize.n)
									else -> ad.setAdSizes(
											AdSize.k,
											AdSize(300, 600),
											AdSize.n
									)
								}
								holder.adViews[item.unitId] = ad
								// New ad views start one pixel tall and invisible; this code never
								// enlarges or shows them, and the listener set below receives the
								// view.
								ad.layoutParams = RelativeLayout.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT,
										1
								)
								ad.visibility = View.INVISIBLE
								AdViewHelper.configure(ad)
								
								
								ad.adListener = VideoItemAdListener(
										ad,
										item,
										adPosition,
										this@VideoListAdapter,
										holder,
										position
								)
								ad
							}
					// Reached for both cached and newly built views, after the layout was cleared
					// above.
					layout.addView(adView)
					
				}
				is FANAdViewHolder -> {
					
					val nativeAdLayout = holder.itemView as NativeAdLayout
					val tagManager = TagManager.getInstance(nativeAdLayout.context)
					val dataLayer = tagManager.dataLayer
					holder.dataLayer = dataLayer
					
					// Only bind position 2 uses the second label and placement id; every other
					// position uses the first.
					var adLabel = "IN-FEED List 1"
					val adId =
							if (position == 2) {
								adLabel = "IN-FEED List 2"
								"YOUR_FAN_PLACEMENT_ID_2"
							} else {
								"YOUR_FAN_PLACEMENT_ID_1"
							}
					// A new NativeAd object is built on each bind of this holder.
					val ad = NativeAd(fragment.context, adId)
					
					if (ad.isAdLoaded) {
						holder.updateUi(ad)
					} else {
						val adLayout =
								nativeAdLayout.findViewById<LinearLayout>(ViewIds.indexItemFanAdLinearLayout)
						// The ad content area is hidden while loading; the listener gets the
						// layout and holder so it can fill them.
						adLayout.visibility = View.GONE
						ad.setAdListener(
								FanAdListener(
										adLabel,
										ad,
										nativeAdLayout,
										this@VideoListAdapter,
										holder,
										position
								)
						)
						ad.loadAd()
						
					}
					
				}
				
				is NoConnectionViewHolder -> {
					// Refresh asks the view model to update; new data then reaches the adapter
					// only through update.
					holder.refreshButton.setOnClickListener(object : View.OnClickListener {
						override fun onClick(v: View?) {
							fragment.viewModel.update()
						}
					})
					
				}
			}
		}
	}
	
	/**
	 * Unknown view types, including the 0 from getItemViewType, get a loading row, which also
	 * triggers onReachEnd when attached.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when {
			viewType == VideoListItemUiModel.ViewType.FAN_AD.intValue -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.index_item_fan_ad, parent, false)
				FANAdViewHolder(view as NativeAdLayout)
			}
			
			viewType == VideoListItemUiModel.ViewType.DFP_AD.intValue -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.index_item_dfp_ad, parent, false)
				DFPAdViewHolder(view)
			}
			
			viewType == VideoListItemUiModel.ViewType.VIDEO_LIST_ITEM.intValue -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.video_list_item, parent, false)
				VideoListViewHolder(view)
			}
			
			viewType == VideoListItemUiModel.ViewType.LOADING.intValue -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.index_item_loading, parent, false)
				LoadingViewHolder(view)
			}
			
			viewType == VideoListItemUiModel.ViewType.ERROR.intValue -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.error_item, parent, false)
				NoConnectionViewHolder(view)
			}
			
			else -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.index_item_loading, parent, false)
				LoadingViewHolder(view)
			}
		}
	}
	
	/**
	 * List changes reach the RecyclerView only through the diff callback, which receives both the
	 * new list and this adapter.
	 */
	fun update(newData: List<VideoListItemUiModel>) {
		diffCallback.updateAdapter(newData, this)
	}
	
}
