/*
 * Builds the event screen's item list from three data-source loads in a fixed nesting. The
 * headline load comes first, and its success callback then starts the ticket load (only when
 * logged in) and the regular-event load. Placeholder index-holder items mark the slots where the
 * ticket list and pinned events must go, and they are removed once their load answers. One mutable
 * list is shared by all callbacks and posted to dataState after each stage, so observers see it
 * grow. The loading flag blocks overlapping update calls, and errorState receives 101 only when
 * the headline load fails.
 */
package com.belneza.kompas.official.events.index

import com.belneza.kompas.official.events.index.data.EventDataSource
import com.belneza.kompas.official.events.index.data.EventItemUiModel
import java.util.Locale
import unnamed.AppPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import unnamed.CommonUtils

/**
 * View model for Event fragment
 */
class EventViewModel(
        private val dataSource: EventDataSource
) : ViewModel() {

    /**
     * Set to true at the start of update and back to false only in the headline load's callbacks.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loading

    private val _data = MutableLiveData<List<EventItemUiModel>>()
    val dataState: LiveData<List<EventItemUiModel>>
        get() = _data

    /**
     * Writable from outside the view model; errorState gives observers a read-only view of the
     * same LiveData.
     */
    val error = MutableLiveData<Int>()
    val errorState: LiveData<Int>
        get() = error

    fun update() {
        // A value that was never set counts as not loading, so the first call goes ahead and later
        // calls return early until the flag is cleared.
        val isLoading = _loading.value ?: false
        if (isLoading) return

        _loading.value = true

        // Every callback below adds to or removes from this same instance, so each post to _data
        // hands observers the same object reference.
        val item = mutableListOf<EventItemUiModel>()
        // Loading is cleared at the end of this success callback, not in the ticket or event
        // callbacks, and failures of those two loads are only logged.
        dataSource.loadHeadlineEvent(onSuccess = { resultHeadlineEvent ->
            if (resultHeadlineEvent != null && resultHeadlineEvent.size != 0) {
                // A banner is added only for a non-null, non-empty headline result; otherwise the
                // list starts with the two index holders.
                item.add(EventItemUiModel.BannerEvent(resultHeadlineEvent))
            }

            item.add(EventItemUiModel.MyTicketListIndexHolder())
            item.add(EventItemUiModel.RegularEventIndexHolder())

            if (AppPreferences.isLoggedIn) {
                // The ticket list is inserted where the MyTicketListIndexHolder sits. The holder
                // is then removed by equality with a new instance, which drops the first element
                // equal to it.
                dataSource.loadMyTicket(onSuccess = { resultMyTicket ->
                    var myTicketIndex = item.indexOfFirst { it.viewType == EventItemUiModel.ViewType.MY_TICKET_LIST_INDEX_HOLDER.intValue }
                    var myTicketList = mutableListOf<EventItemUiModel.MyTicket>()
                    resultMyTicket?.let {
                        // Only the first two tickets whose status equals "paid" ignoring case
                        // under Locale.ROOT are kept. For example, statuses [pending, PAID, paid,
                        // Paid] keep the second and third.
                        if (!it.isEmpty()) {
                            for (myticket in it) {
                                if (CommonUtils.equalsIgnoreLocaleCase(myticket.status, "paid", Locale.ROOT)
                                        && myTicketList.size < 2) {
                                    myTicketList.add(myticket)
                                }
                            }
                            if (!myTicketList.isEmpty()) {
                                // Inserting at the holder's index pushes the holder down one
                                // place. For example, with a banner, the holder at 1 moves to 2
                                // and the ticket list takes 1.
                                item.add(myTicketIndex, EventItemUiModel.MyTicketList(myTicketList))
                            }
                        }
                    }
                    item.remove(EventItemUiModel.MyTicketListIndexHolder())
                    _data.value = item
                }, onFailure = {
                    it.logFailure()
                })
            } else {
                // When logged out, no ticket row is ever shown, so the holder is removed at once.
                item.remove(EventItemUiModel.MyTicketListIndexHolder())
            }
            _data.value = item

            dataSource.loadEvent(onSuccess = { resultEvent ->
                resultEvent?.let { list ->
                    if (list.isEmpty()) {
                        // NoEvent is added only when the event list is empty and the headline
                        // result is non-null and empty; a null headline result adds nothing.
                        if (resultHeadlineEvent?.isEmpty() == true) {
                            item.add(EventItemUiModel.NoEvent())
                        }
                    } else {
                        // Makes sure the unpinned-section header is added once, directly before
                        // the first unpinned regular event.
                        var header = true
                        for (event in list) {
                            // Items with any other view type are skipped.
                            if (event.viewType == EventItemUiModel.ViewType.REGULAR_EVENT.intValue) {
                                event as EventItemUiModel.RegularEvent
                                // Each pinned event inserts its own header and event right after
                                // the holder, so later pinned events end up above earlier ones.
                                // For example, with the holder at 2, the first pair lands at 3 and
                                // 4, and a second pair takes 3 and 4 and pushes the first to 5 and
                                // 6.
                                if (event.pin == "1") {
                                    val regularEventIndexHolderPosition = item.indexOfFirst { it.viewType == EventItemUiModel.ViewType.REGULAR_EVENT_INDEX_HOLDER.intValue }
                                    // If the holder cannot be found, the pinned event is dropped
                                    // rather than appended.
                                    if (regularEventIndexHolderPosition != -1) {
                                        item.add(regularEventIndexHolderPosition + 1, EventItemUiModel.Header("Spesial ticket \uD83D\uDD25", "Amankan Tiket Kamu Sebelum Kehabisan"))
                                        // The pinned copy keeps every field except index, which is
                                        // forced to 0.
                                        item.add(regularEventIndexHolderPosition + 2, EventItemUiModel.RegularEvent(
                                                event.id,
                                                event.thumbnail,
                                                event.title,
                                                event.location,
                                                event.date,
                                                event.price,
                                                event.pin,
                                                event.description,
                                                event.tnc,
                                                event.venue,
                                                event.address,
                                                event.geolocation,
                                                event.bgColor,
                                                event.eventType,
                                                event.paymentBy,
                                                event.paymentByCTA,
                                                event.paymentByColor,
                                                event.externalUrl,
                                                index = 0,
                                                event.eventStatus,
                                                event.eventDateCustom,
                                                event.eventTimeCustom
                                        ))
                                    }
                                } else {
                                    // Unpinned events are appended to the end of the list in the
                                    // order the data source returned them.
                                    if (header) {
                                        item.add(EventItemUiModel.Header("Baru Nih! \uD83D\uDD25", ""))
                                        header = false
                                    }
                                    // Unlike the pinned copy, this copy keeps the event's own
                                    // index.
                                    item.add(
                                            EventItemUiModel.RegularEvent(
                                                    event.id,
                                                    event.thumbnail,
                                                    event.title,
                                                    event.location,
                                                    event.date,
                                                    event.price,
                                                    event.pin,
                                                    event.description,
                                                    event.tnc,
                                                    event.venue,
                                                    event.address,
                                                    event.geolocation,
                                                    event.bgColor,
                                                    event.eventType,
                                                    event.paymentBy,
                                                    event.paymentByCTA,
                                                    event.paymentByColor,
                                                    event.externalUrl,
                                                    event.index,
                                                    event.eventStatus,
                                                    event.eventDateCustom,
                                                    event.eventTimeCustom
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
                item.remove(EventItemUiModel.RegularEventIndexHolder())
                _data.value = item
            }, onFailure = {
                it.logFailure()
            })

            _data.value = item

            _loading.value = false
        }, onFailure = {
            it.logFailure()
            error.value = 101
            _loading.value = false
        })
    }
}
