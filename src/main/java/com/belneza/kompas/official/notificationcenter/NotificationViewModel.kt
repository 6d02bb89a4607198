/*
 * Holds the notification rows for the screen and forwards read, mark-all and delete requests to
 * the DAO, each in its own viewModelScope coroutine. Rows reach data only through
 * NotificationListCollector, and the read-only dataState exposes them.
 */
package com.belneza.kompas.official.notificationcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AlertDataDao
import unnamed.ListItem

class NotificationViewModel(
    private val notificationDao: AlertDataDao
) : ViewModel() {

    internal val data = MutableStateFlow<List<ListItem>>(emptyList())

    val dataState: StateFlow<List<ListItem>> = data.asStateFlow()

    fun getNotificationList() {
        viewModelScope.launch {
            // Each call starts another collection of getAll, which lasts until viewModelScope is
            // cancelled.
            notificationDao.getAll().collect(NotificationListCollector(this@NotificationViewModel))
        }
    }

    fun changeReadStatus(position: Int) {
        viewModelScope.launch {
            notificationDao.markAsRead(position)
        }
    }

    fun changeAllReadStatus() {
        viewModelScope.launch {
            notificationDao.markAllAsRead()
        }
    }

    fun deleteAllNotification() {
        viewModelScope.launch {
            notificationDao.deleteAll()
        }
    }
}
