/*
 * Pages through the user's read history on the IO dispatcher. requestReadHistory fetches page 1,
 * stores the server total and resets the page counter. loadMoreReadHistory then fetches the
 * following pages into a separate LiveData. It depends on requestReadHistory succeeding first:
 * until then totalCount stays 0, so every load-more call only reports the end.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.network.request.requestReadHistory

class PastReadsViewModel :ViewModel(){
    val readHistoryLive = MutableLiveData<ReadHistoryBean>()
    val loadMoreReadHistoryLive = MutableLiveData<ReadHistoryBean>()
    // 加载更多标识
    val loadMore = MutableLiveData<Boolean>()
    private val pageSize = 12
    private var currentPage = 1
    private var totalCount : Long = 0

    /**
     * 加载更多历史记录
     */
    fun loadMoreReadHistory() {
        // Pages already loaded cover currentPage * pageSize items; with page 2, size 12 and a
        // total of 20, 24 >= 20, so the end is reported.
        if (currentPage * pageSize >= totalCount) {
            loadMore.postValue(true)
        } else {
            currentPage++
            viewModelScope.launch2Io {
                val readHistory = requestReadHistory(currentPage, pageSize)
                if (readHistory != null) {
                    loadMoreReadHistoryLive.postValue(readHistory)
                } else {
                    // Rolls back the early increment so a retry asks for the same page.
                    currentPage--
                }
            }
        }
    }

    /**
     * 历史记录请求
     */
    fun requestReadHistory() {
        viewModelScope.launch2Io {
            val readHistory = requestReadHistory(pageNum = 1, pageSize = pageSize)
            if (readHistory != null) {
                totalCount = readHistory.total
                currentPage = 1
                readHistoryLive.postValue(readHistory)
            } else {
                // Posts null so observers learn that the first page failed.
                readHistoryLive.postValue(null)
            }
        }
    }

}
