package com.belneza.kompas.official.notificationcenter.itemview

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import c2.NotificationData
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.TimeFormatter
import f3.ContextHelper

class KGNotificationItemViewHolder(view: View) : NotificationViewHolder(view) {

    /**
     * One badge per holder, reused across binds. The layout listeners below attach or detach it
     * depending on its visible flag.
     */
    private val badge = BadgeDrawable.create(itemView.context).apply {
        badgeGravity = Gravity.START or Gravity.TOP
        isVisible = true
    }

    private val utils = TimeFormatter()

    var openArticle: ((String) -> Unit)? = null
    var openWebview: ((String) -> Unit)? = null
    var openCommentPage: ((String) -> Unit)? = null
    var openDailyTopStories: (() -> Unit)? = null
    var changeReadStatus: ((Int) -> Unit)? = null

    override fun onBind(data: NotificationData) {
        // Only Item entries may be bound here. Any other NotificationData subtype throws
        // ClassCastException.
        data as NotificationData.Item

        // 2131231032: placeholder drawable shown while the image loads
        Glide.with(itemView.context)
            .load(data.imageUrl)
            .placeholder(2131231032)
            .into(itemView.findViewById<ImageView>(R.id.z2))

        itemView.findViewById<TextView>(R.id.C2).text = data.title
        itemView.findViewById<TextView>(R.id.u2).text = data.body
        itemView.findViewById<TextView>(R.id.B2).text = utils.format(itemView.resources, data.timestamp)

        // The badge is attached or detached only after the frame is laid out, and only when its
        // visible flag differs from the wanted state.
        when (data.isRead) {
            // An alpha of 31 out of 255 gives roughly 12% opacity of the theme color.
            false -> {
                itemView.findViewById<FrameLayout>(R.id.A2).viewTreeObserver.addOnGlobalLayoutListener {
                    if (!badge.isVisible) {
                        badge.isVisible = true
                        BadgeUtils.attachBadgeDrawable(badge, itemView.findViewById<FrameLayout>(R.id.A2))
                    }
                }
                // unread items get a faint tint of the theme color attribute 2130969261
                itemView.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        ContextHelper.themeColor(
                            itemView.context,
                            2130969261
                        ), 31
                    )
                )
            }
            true -> {
                itemView.findViewById<FrameLayout>(R.id.A2).viewTreeObserver.addOnGlobalLayoutListener {
                    if (badge.isVisible) {
                        badge.isVisible = false
                        BadgeUtils.detachBadgeDrawable(badge, itemView.findViewById<FrameLayout>(R.id.A2))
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

            when (data.type) {
                "01" -> {
                    // For type 01, URLs with these hosts open in the webview. Otherwise an article
                    // opens only if articleId is non-blank; if not, the click only changes the
                    // read status.
                    if (data.url.contains("jeo.kompas") || data.url.contains("vik.kompas"))
                        openWebview?.invoke(data.url)
                    else if (!data.articleId.isNullOrBlank())
                        openArticle?.invoke(data.articleId)
                }
                "02" -> openWebview?.invoke(data.url)
                "reply_comment" -> openCommentPage?.invoke(data.articleId)
                "03" -> openDailyTopStories?.invoke()
            }
        }
    }
}
