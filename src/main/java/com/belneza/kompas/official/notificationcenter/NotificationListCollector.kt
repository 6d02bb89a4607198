/*
 * Turns each list of stored KGNotification records into display rows and writes them into the view
 * model's data flow. An empty list becomes a single empty-section row. Otherwise the records are
 * split by whether their timestamp falls on the current day. Each non-empty group gets a header
 * followed by its items, in input order.
 */
package com.belneza.kompas.official.notificationcenter

import android.text.format.DateUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.KGNotification
import unnamed.NotificationEmptySection
import unnamed.NotificationHeader
import unnamed.NotificationItem
import unnamed.ResultUtils.parseDate

class NotificationListCollector(
    private val model: NotificationViewModel
) : FlowCollector<List<KGNotification>> {
    override suspend fun emit(value: List<KGNotification>) {
        if (value.isEmpty()) {
            model.data.update {
                listOf(NotificationEmptySection())
            }
        } else {
            // partition keeps input order in both lists. isToday checks the parsed time in
            // milliseconds against the current day in the device's time zone, so the split depends
            // on when emit runs.
            val (today, notToday) = value.partition {
                DateUtils.isToday(parseDate(it.timeStamp).time)
            }

            val items = mutableListOf<unnamed.ListItem>()
            // Example: two records from today and one older record give header 0, two items,
            // header 1 and one item, which is five rows. With no record from today, the list
            // starts at header 1.
            if (today.isNotEmpty()) {
                // section 0: notifications published today
                items.add(NotificationHeader(section = 0))
                today.forEach {
                    items.add(
                        NotificationItem(
                            id = it.id,
                            guid = it.guid,
                            channel = it.channel,
                            title = it.title,
                            body = it.body,
                            cover = it.cover,
                            uri = it.uri,
                            action = it.action,
                            contentType = it.contentType,
                            timeStamp = it.timeStamp,
                            readStatus = it.readStatus
                        )
                    )
                }
            }

            if (notToday.isNotEmpty()) {
                // section 1: older notifications
                items.add(NotificationHeader(section = 1))
                notToday.forEach {
                    items.add(
                        NotificationItem(
                            id = it.id,
                            guid = it.guid,
                            channel = it.channel,
                            title = it.title,
                            body = it.body,
                            cover = it.cover,
                            uri = it.uri,
                            action = it.action,
                            contentType = it.contentType,
                            timeStamp = it.timeStamp,
                            readStatus = it.readStatus
                        )
                    )
                }
            }

            // The lambda ignores the previous value, so every emission replaces the whole list.
            model.data.update { items }
        }
    }
}
