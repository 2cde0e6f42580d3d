/*
 * Loads the personal page's data: user info, the inbox unread total and the unread notifications
 * from the first page. Each is posted to LiveData from a launch2Io coroutine.
 * updateNotificationState marks one notification read on the server, then on the local object.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail
import com.quadetor.business.network.request.requestUserAllInfo
import com.quadetor.novel.inbox.InBoxRepository
import org.json.JSONArray

/**
 * 个人中心：用户信息、收件箱未读数及最新通知
 */
class MeViewModel : ViewModel() {

    private val inBoxRepository = InBoxRepository()

    val userInfoLiveData = MutableLiveData<UserAllInfo>()
    val unreadMessageLive = MutableLiveData<Long>()
    val inboxNotificationList = MutableLiveData<List<InboxNotificationDetail>>()

    fun updateUserInfo() {
        viewModelScope.launch2Io {
            // A null user info posts nothing, so observers keep the last value.
            requestUserAllInfo()?.let { userInfoLiveData.postValue(it) }
        }
    }

    /** 未读数与未读通知(最新一条显示在收件箱入口) */
    fun requestNotifications() {
        viewModelScope.launch2Io {
            unreadMessageLive.postValue(inBoxRepository.requestUnreadCount())
            // Only the first page of 20 is fetched. If it fails, the count above is still posted
            // but the list keeps its last value.
            val list = inBoxRepository.requestNotifications(1, 20)?.list ?: return@launch2Io
            // Only unread items are posted, and a page with none posts an empty list.
            inboxNotificationList.postValue(list.filter { it.isUnRead() })
        }
    }

    /** 已显示的通知标记为已读 */
    suspend fun updateNotificationState(detail: InboxNotificationDetail) {
        if (inBoxRepository.updateNotificationState(JSONArray().put(detail.recordId))) {
            // Changed only after the server confirms, so a failed request leaves the item's status
            // unchanged.
            detail.status = "02"
        }
    }
}
