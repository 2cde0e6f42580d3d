package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.service.InboxService

/**
 * Unread counts of the two inbox tabs: book comment messages and notifications.
 */
class InboxViewModel : ViewModel() {

    val unreadMessageCount = MutableLiveData<Long>()
    val unreadNotificationCount = MutableLiveData<Long>()

    /**
     * Asks for both counts; a failed request leaves its count as it was.
     */
    fun checkUnNotification() {
        viewModelScope.launch2Io {
            val service = RetrofitNetwork.retrofit.create(InboxService::class.java)
            runCatching { service.getNotReadMessage().body()?.data }.getOrNull()?.let {
                unreadMessageCount.postValue(it.count)
            }
            runCatching { service.getNotificationUnreadCount().body()?.data }.getOrNull()?.let {
                unreadNotificationCount.postValue(it.count)
            }
        }
    }
}
