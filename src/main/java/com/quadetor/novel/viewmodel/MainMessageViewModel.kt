/*
 * Keeps the main page's inbox unread total in LiveData, fetched in a launch2Io coroutine, and
 * starts the global task request.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.component.tasks.requestGlobalTasks
import com.quadetor.novel.inbox.InBoxRepository

/**
 * 主页面消息：收件箱未读数、首页任务列表
 */
class MainMessageViewModel : ViewModel() {

    /**
     * Created directly rather than injected, so it is not the InboxModule instance.
     */
    private val inBoxRepository = InBoxRepository()

    /** 收件箱未读数(书评消息 + 通知) */
    val unreadMessageLiveData = MutableLiveData<Long>()

    fun requestUnReadInbox() {
        viewModelScope.launch2Io {
            // postValue because this runs off the main thread; a failed count arrives as 0.
            unreadMessageLiveData.postValue(inBoxRepository.requestUnreadCount())
        }
    }

    /** 签到、新手、阅读奖励等任务 */
    fun requestUnreceivedTask() {
        requestGlobalTasks()
    }
}
