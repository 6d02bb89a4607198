package com.belneza.kompas.official.notificationcenter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import c2.NotificationItem
import com.belneza.kompas.official.R
import com.belneza.kompas.official.notificationcenter.itemview.ErrorItemViewHolder
import com.belneza.kompas.official.notificationcenter.itemview.KGNotificationItemViewHolder
import com.belneza.kompas.official.notificationcenter.itemview.NotificationHeaderItemViewHolder
import com.belneza.kompas.official.notificationcenter.itemview.NotificationViewHolder
import f3.inflate

class NotificationCenterAdapter(
    val fragment: NotificationCenterFragment
) : ListAdapter<NotificationItem, NotificationViewHolder>(ItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // View types come from each item's viewType(); any code other than the header and
        // notification codes gets the no-internet layout.
        return when {
            viewType == NotificationItem.ItemType.HEADER.code() -> {
                // Tapping the header marks every stored notification read.
                NotificationHeaderItemViewHolder(parent.context.inflate(R.layout.notification_header, parent)).apply {
                    setOnClick {
                        fragment.viewModel.changeAllReadStatus()
                    }
                }
            }
            viewType == NotificationItem.ItemType.NOTIFICATION_ITEM.code() -> {
                // Listeners are attached once when the holder is created, not on each bind, so
                // they act only on the value the holder passes in.
                KGNotificationItemViewHolder(parent.context.inflate(R.layout.notification_item, parent)).apply {
                    setChangeReadStatus {
                        fragment.viewModel.changeReadStatus(it)
                    }
                    setOpenArticle {
                        fragment.navigateToArticle(it)
                    }
                    setOpenWebview {
                        fragment.navigateToWebView(it)
                    }
                    setOpenDailyTopStories {
                        fragment.navigateToDailyTopStories()
                    }
                    setOpenCommentPage {
                        fragment.navigateToCommentPage(it)
                    }
                }
            }
            else -> {
                ErrorItemViewHolder(parent.context.inflate(R.layout.no_internet_screen, parent))
            }
        }
    }

    /**
     * Identity and contents both compare by equality, so an item whose fields change, such as its
     * read flag, is diffed as a removal plus an insertion rather than an in-place update.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
        override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            return oldItem == newItem
        }
    }
}
