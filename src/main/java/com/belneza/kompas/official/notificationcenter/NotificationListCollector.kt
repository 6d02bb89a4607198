package com.belneza.kompas.official.notificationcenter

import android.text.format.DateUtils
import c2.NotificationItem
import d1.NotificationEntity
import f3.parseDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class NotificationListCollector(
    private val model: NotificationViewModel
) : FlowCollector<List<NotificationEntity>> {
    override suspend fun emit(value: List<NotificationEntity>) {
        // An empty table yields a single Empty item so the list shows a placeholder instead of
        // nothing.
        if (value.isEmpty()) {
            model.data.update {
                listOf(NotificationItem.Empty())
            }
        } else {
            // isToday checks against the device's current day; partition keeps the DAO order
            // within each group. Five entities, two from today, give Header 0, those two, Header
            // 1, then the other three: seven items.
            val (today, notToday) = value.partition {
                DateUtils.isToday(parseDate(it.pubDate).time)
            }

            val items = mutableListOf<NotificationItem>()
            // A header is added only when its group has entries.
            if (today.isNotEmpty()) {
                // section 0: notifications published today
                items.add(NotificationItem.Header(section = 0))
                today.forEach {
                    items.add(
                        NotificationItem.Notification(
                            id = it.id,
                            guid = it.guid,
                            title = it.title,
                            description = it.description,
                            imageUrl = it.imageUrl,
                            notificationType = it.notificationType,
                            url = it.url,
                            channel = it.channel,
                            isRead = it.isRead,
                            pubDate = it.pubDate,
                            section = it.section
                        )
                    )
                }
            }

            if (notToday.isNotEmpty()) {
                // section 1: older notifications
                items.add(NotificationItem.Header(section = 1))
                notToday.forEach {
                    items.add(
                        NotificationItem.Notification(
                            id = it.id,
                            guid = it.guid,
                            title = it.title,
                            description = it.description,
                            imageUrl = it.imageUrl,
                            notificationType = it.notificationType,
                            url = it.url,
                            channel = it.channel,
                            isRead = it.isRead,
                            pubDate = it.pubDate,
                            section = it.section
                        )
                    )
                }
            }

            // Replaces the whole list on every emission.
            model.data.update { items }
        }
    }
}
