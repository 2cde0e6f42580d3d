/*
 * Loads the user's points income history page by page on an IO coroutine and publishes the results
 * through LiveData. loadPointsIncomeHistory resets to page 1 and records the total.
 * loadMorePointsIncomeHistory then uses that total to decide whether another page exists, so the
 * first load must come before any load-more. loadMoreIncome carries true once no further page
 * remains, and hasNullIncomeHistory flags a failed first load.
 */
package com.quadetor.business.component.ui.vip.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.vip.UserPointsHistoryIncomeEntity
import com.quadetor.business.network.request.parseUserPointsIncomeHistory

class DetailPointIncomeViewModel : ViewModel() {
    private var totalCount: Long = 0
    val dtUserPointsIncomeHistoryLiveData = MutableLiveData<UserPointsHistoryIncomeEntity>()
    private var pageIndex = 1
    private val pageSize = 10
    val hasNullIncomeHistory = MutableLiveData<Boolean>()
    val loadMoreIncome = MutableLiveData<Boolean>()
    val pageIncomeMoreLiveData = MutableLiveData<UserPointsHistoryIncomeEntity>()
    fun loadPointsIncomeHistory() {
        pageIndex = 1
        viewModelScope.launch2Io {
            val dtPointsHistoryIncome = parseUserPointsIncomeHistory(pageIndex, pageSize)
            if (dtPointsHistoryIncome != null) {
                totalCount = dtPointsHistoryIncome.total
                dtUserPointsIncomeHistoryLiveData.postValue(dtPointsHistoryIncome)
                loadMoreIncome.postValue(dtPointsHistoryIncome.total <= pageSize)
            } else {
                hasNullIncomeHistory.postValue(true)
            }
        }
    }

    fun loadMorePointsIncomeHistory() {
        // Example with a total of 25 and a page size of 10: pages 2 and 3 are fetched, then
        // 3*10=30 ≥ 25 stops further requests.
        if (pageIndex * pageSize >= totalCount) {
            loadMoreIncome.postValue(true)
            return
        }
        pageIndex++
        viewModelScope.launch2Io {
            val dtPointsConsumeHistory = parseUserPointsIncomeHistory(pageIndex, pageSize)
            if (dtPointsConsumeHistory != null) {
                pageIncomeMoreLiveData.postValue(dtPointsConsumeHistory)
            } else {
                // Step back so that the next call asks for the same page again.
                --pageIndex
            }
        }
    }
}
