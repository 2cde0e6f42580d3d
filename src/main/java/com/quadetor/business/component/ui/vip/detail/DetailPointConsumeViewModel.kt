/*
 * Fetches consumed-points history page by page and posts each outcome to its own LiveData.
 * loadPointsConsumeHistory restarts at page 1 and stores the total. loadMorePointsConsumeHistory
 * needs that total to decide between requesting the next page and reporting that all items are
 * loaded.
 */
package com.quadetor.business.component.ui.vip.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.vip.UserPointsHistoryConsumeEntity
import com.quadetor.business.network.request.parseUserPointsConsumeHistory

class DetailPointConsumeViewModel : ViewModel() {
    //总条目
    var totalCount: Long = 0

    val dtUserPointsConsumeHistoryLiveData = MutableLiveData<UserPointsHistoryConsumeEntity?>()

    //当前页数
    var currentPage = 1

    //每页条目
    val pageSize = 10

    /**
     * 消耗会员积分历史的数据为空
     */
    val hasNullConsumeHistory = MutableLiveData<Boolean>()

    /**
     * 数据是否已全部加载
     */
    val loadMoreConsume = MutableLiveData<Boolean>()

    /**
     * 消耗
     */
    val pageConsumeMoreLiveData = MutableLiveData<UserPointsHistoryConsumeEntity?>()

    fun loadPointsConsumeHistory() {
        currentPage = 1
        viewModelScope.launch2Io {
            val data = parseUserPointsConsumeHistory(currentPage, pageSize)
            if (data != null) {
                totalCount = data.total
                dtUserPointsConsumeHistoryLiveData.postValue(data)
                // True when the whole history fits in the first page, for example a total of 8
                // with pageSize 10.
                loadMoreConsume.postValue(data.total <= pageSize)

            } else {
                hasNullConsumeHistory.postValue(true)
            }
        }
    }

    /**
     * 消耗加载更多历史
     */
    fun loadMorePointsConsumeHistory() {
        // Compares pages fetched times page size with the total: with a total of 30, page 3 gives
        // 30 >= 30 and ends loading, while page 2 gives 20 < 30 and requests page 3.
        if (currentPage.toLong() * pageSize >= totalCount) {
            loadMoreConsume.postValue(true)
        } else {
            currentPage++
            viewModelScope.launch2Io {
                val data = parseUserPointsConsumeHistory(currentPage, pageSize)
                if (data != null) {
                    pageConsumeMoreLiveData.postValue(data)
                } else {
                    // Undo the increment on a null result so the next attempt asks for the same
                    // page again.
                    currentPage--
                }
            }
        }

    }
}
