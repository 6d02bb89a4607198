/*
 * Binds a native ad item into a NativeAdView layout. Each text asset is written into its TextView
 * or Button, and that view is registered on the NativeAdView so the ads SDK can track it. The
 * MediaView is registered too. setNativeAd comes last, after every asset view is in place. Items
 * of other types leave the view unchanged.
 */
package com.belneza.kompas.official.index.itemview.ad

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import o1.IndexItem

class IndexGoogleNativeAdViewHolder(view: View) : IndexViewHolder(view) {

    override fun onBind(data: IndexItem) {
        (data as? IndexItem.NativeAd)?.let { item ->
            (itemView as NativeAdView).apply {
                this.findViewById<TextView>(R.id.ad_headline).text = item.content().headline
                // Registering the view is what lets the ads SDK treat clicks on it as ad clicks. A
                // null headline simply leaves the text empty.
                headlineView = this.findViewById<TextView>(R.id.ad_headline)

                this.findViewById<TextView>(R.id.ad_body).text = item.content().body
                bodyView = this.findViewById<TextView>(R.id.ad_body)

                this.findViewById<Button>(R.id.ad_call_to_action).text = item.content().callToAction
                callToActionView = this.findViewById<Button>(R.id.ad_call_to_action)

                this.findViewById<TextView>(R.id.ad_advertiser).text = item.content().advertiser
                advertiserView = this.findViewById<TextView>(R.id.ad_advertiser)

                mediaView = this.findViewById<MediaView>(R.id.ad_media)

                // This must follow every asset registration, because the SDK binds clicks,
                // impressions and the MediaView content to the views that are registered when it
                // is called.
                setNativeAd(item.content())
            }
        }
    }
}
