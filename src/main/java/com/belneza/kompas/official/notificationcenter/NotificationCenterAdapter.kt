/*
 * Shows the notification rows in a RecyclerView, turning each ListItem into one of three holder
 * kinds picked by the item's viewType. Submitted lists are diffed by ItemDiffCallback. Creation
 * wires each holder's click callbacks once, and binding only passes the item to the holder's
 * onBind. Header clicks and daily-top-stories clicks go straight to the fragment and its view
 * model. The other item clicks go through NotificationClickHandler instances that carry this
 * adapter and a code from 0 to 3.
 */
package com.belneza.kompas.official.notificationcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.notificationcenter.itemview.ErrorItemViewHolder
import com.belneza.kompas.official.notificationcenter.itemview.KGNotificationItemViewHolder
import com.belneza.kompas.official.notificationcenter.itemview.NotificationHeaderItemViewHolder
import com.belneza.kompas.official.notificationcenter.itemview.NotificationViewHolder
import unnamed.ListItem
import unnamed.NotificationClickHandler

class NotificationCenterAdapter(
    val fragment: NotificationCenterFragment
) : ListAdapter<ListItem, NotificationViewHolder>(ItemDiffCallback()) {

    /**
     * The code returned here is the viewType that onCreateViewHolder receives, so an item's
     * viewType chooses both its layout and its holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // View types come from each item's viewType: 0 a NotificationHeader, 1 a NotificationItem;
        // any other code gets the no-internet layout.
        return when {
            viewType == 0 -> {
                NotificationHeaderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_header_item, parent, false)).apply {
                    onClick = {
                        fragment.viewModel.changeAllReadStatus()
                    }
                }
            }
            viewType == 1 -> {
                KGNotificationItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_list_item, parent, false)).apply {
                    // Callbacks are set at creation rather than in onBindViewHolder, so a recycled
                    // holder keeps them across rebinds. Only the integer code tells the four
                    // handlers apart.
                    changeReadStatus = NotificationClickHandler(this@NotificationCenterAdapter, 0)::invoke
                    openArticle = NotificationClickHandler(this@NotificationCenterAdapter, 1)::invoke
                    openWebview = NotificationClickHandler(this@NotificationCenterAdapter, 2)::invoke
                    openDailyTopStories = {
                        fragment.navigateToDailyTopStories()
                    }
                    openCommentPage = NotificationClickHandler(this@NotificationCenterAdapter, 3)::invoke
                }
            }
            else -> {
                ErrorItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.no_internet_screen, parent, false))
            }
        }
    }

    /**
     * Both checks use ListItem equality. A row whose equals-compared fields change therefore
     * counts as one removal plus one insertion, not as an update in place.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }
}
