package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.service.InboxService

/**
 * Pages of the notification tab: [refresh] carries the first page (null when the request failed),
 * [loadMore] each further page and [noMore] tells that the last page has been loaded.
 */
class InboxNotificationViewModel : ViewModel() {

    val refresh = MutableLiveData<List<InboxNotificationDetail>?>()
    val loadMore = MutableLiveData<List<InboxNotificationDetail>?>()
    val noMore = MutableLiveData<Boolean>()

    private val pageSize = 20
    private var pageNum = 1
    private var loaded = 0L

    fun requestNotifications(isLoadMore: Boolean = false) {
        val page = if (isLoadMore) pageNum + 1 else 1
        viewModelScope.launch2Io {
            val service = RetrofitNetwork.retrofit.create(InboxService::class.java)
            val result = runCatching { service.getInboxNotification(page, pageSize).body()?.data }.getOrNull()
            if (isLoadMore) {
                if (result != null) pageNum = page
                loadMore.postValue(result?.list)
            } else {
                pageNum = 1
                loaded = 0
                refresh.postValue(result?.list)
            }
            loaded += result?.list?.size ?: 0
            // The last page is reached once all notifications are loaded or a page comes back short.
            if (result != null && (loaded >= result.total || (result.list?.size ?: 0) < pageSize)) {
                noMore.postValue(true)
            }
        }
    }
}
