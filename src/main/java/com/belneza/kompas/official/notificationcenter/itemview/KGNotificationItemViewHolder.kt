package com.belneza.kompas.official.notificationcenter.itemview

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.color.MaterialColors
import com.google.android.material.badge.BadgeUtils
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import unnamed.AppUtils
import unnamed.ListItem
import unnamed.NotificationItem

class KGNotificationItemViewHolder(view: View) : NotificationViewHolder(view) {

    /**
     * One badge per holder, reused across binds. The layout listeners below attach or detach it
     * depending on its visible flag.
     */
    private val badge = BadgeDrawable.create(itemView.context).apply {
        badgeGravity = Gravity.START or Gravity.TOP
        isVisible = true
    }

    private val utils = AppUtils

    var openArticle: ((String) -> Unit)? = null
    var openWebview: ((String) -> Unit)? = null
    var openCommentPage: ((String) -> Unit)? = null
    var openDailyTopStories: (() -> Unit)? = null
    var changeReadStatus: ((Int) -> Unit)? = null

    override fun onBind(data: ListItem) {
        // Only NotificationItem entries may be bound here. Any other row throws ClassCastException.
        data as NotificationItem

        // placeholder drawable shown while the image loads
        Glide.with(itemView.context)
            .load(data.cover)
            .placeholder(R.drawable.image_placeholder)
            .into(itemView.requireViewById<ImageView>(R.id.notification_thumbnail))

        itemView.requireViewById<TextView>(R.id.notification_title).text = data.title
        itemView.requireViewById<TextView>(R.id.notification_body).text = data.body
        itemView.requireViewById<TextView>(R.id.notification_time_stamp).text = utils.formatTimeAgoFromString(itemView.resources, data.timeStamp)

        // The badge is attached or detached only after the frame is laid out, and only when its
        // visible flag differs from the wanted state.
        when (data.readStatus) {
            // An alpha of 31 out of 255 gives roughly 12% opacity of the theme color.
            false -> {
                itemView.requireViewById<FrameLayout>(R.id.notification_thumbnail_card_layout).viewTreeObserver.addOnGlobalLayoutListener {
                    if (!badge.isVisible) {
                        badge.isVisible = true
                        BadgeUtils.attachBadgeDrawable(badge, itemView.requireViewById<FrameLayout>(R.id.notification_thumbnail_card_layout))
                    }
                }
                // unread items get a faint tint of the theme color attribute itemHighlightColor
                itemView.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        MaterialColors.getColor(
                            itemView.context,
                            R.attr.itemHighlightColor,
                            0
                        ), 31
                    )
                )
            }
            true -> {
                itemView.requireViewById<FrameLayout>(R.id.notification_thumbnail_card_layout).viewTreeObserver.addOnGlobalLayoutListener {
                    if (badge.isVisible) {
                        badge.isVisible = false
                        BadgeUtils.detachBadgeDrawable(badge, itemView.requireViewById<FrameLayout>(R.id.notification_thumbnail_card_layout))
                    }
                }
                // Clearing the background removes an unread tint left by an earlier bind of this
                // recycled view.
                itemView.background = null
            }
        }

        // The read status changes before navigation, for every type, including unrecognised ones.
        itemView.setOnClickListener {
            changeReadStatus?.invoke(data.id)

            when (data.contentType) {
                "01" -> {
                    // For type 01, URLs with these hosts open in the webview. Otherwise an article
                    // opens only if articleId is non-blank; if not, the click only changes the
                    // read status.
                    if (data.uri.contains("jeo.kompas") || data.uri.contains("vik.kompas"))
                        openWebview?.invoke(data.uri)
                    else if (!data.guid.isNullOrBlank())
                        openArticle?.invoke(data.guid)
                }
                "02" -> openWebview?.invoke(data.uri)
                "reply_comment" -> openCommentPage?.invoke(data.guid)
                "03" -> openDailyTopStories?.invoke()
            }
        }
    }
}
