/*
 * Loads featured-tab content and exposes it to the UI through LiveData. Each public method
 * launches a coroutine in viewModelScope, awaits a network or repository request, then posts the
 * result with postValue so observers get it on the main thread. The pull list keeps its paging
 * cursor between calls, so load-more continues from the last response and refresh starts over.
 * Both refreshDiscover overloads feed discoverInfoLivedata and drop columns that have neither book
 * details nor top tags, but they report failure differently.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.module.DiscoverPullBooks
import com.quadetor.business.network.request.requestColumn
import com.quadetor.business.network.request.requestDiscoversPullList
import com.quadetor.business.network.request.requestTabContent
import com.quadetor.business.tools.showShort
import com.quadetor.business.track.app.uploadViewFirstPage
import com.quadetor.novel.repo.MainHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FeaturedTabViewModel @Inject constructor(
    private val homeRepo: MainHomeRepo
) : ViewModel() {
    /**
     * Posted only when requestColumn returns non-null, so a failed request leaves the previous
     * value in place.
     */
    val columnLivedata = MutableLiveData<ClassificationsInfo>()

    //获取首页数据
    private var isFirstLoad = true
    /**
     * The two-argument refreshDiscover posts null when nothing usable came back, while the
     * one-argument overload posts a possibly empty list and signals failure through error instead.
     */
    val discoverInfoLivedata = MutableLiveData<List<ClassificationsInfo>?>()
    val error = MutableLiveData<Boolean?>()

    //随机列表
    private var pullBooks: DiscoverPullBooks? = null
    private var isPulling = false
    /**
     * Picked from 0 to 99 on each refresh and reused for every load-more page that follows it.
     */
    private var randomPage = 0

    //请求发行列表
    val discoverPullList = MutableLiveData<Pair<Boolean, DiscoverPullBooks?>>()
    /**
     * The first element of the posted Pair echoes isRefresh, so an observer can tell whether to
     * replace or append; the second element is null on failure.
     */
    fun getDiscoverPull(isRefresh: Boolean) {
        // Any call, refresh or load-more, is dropped while a pull is in flight.
        if (isPulling) {
            return
        }
        isPulling = true

        // Clearing pullBooks makes snapshot and lastId null, so the request starts from the first
        // page.
        if (isRefresh) {
            pullBooks = null
            randomPage = Random().nextInt(100)
        }
        val snapshot = pullBooks?.bookSnapshotSign
        val lastId = pullBooks?.lastId
        // Falls back to -1 when the key has never been stored.
        val lastBookGenresId = MMKVs.getLong("LAST_READ_BOOK_GENRES_ID", -1L)
        viewModelScope.launch2Io {
            val resp = requestDiscoversPullList(
                    snapshot,
                    lastId,
                    lastBookGenresId,
                    20,
                    randomPage
            )
            // Cleared only after the response arrives, so a second call made while the request is
            // running returns early.
            isPulling = false
            if (resp != null) {
                // The cursor advances only on success, so a failed load-more retries with the same
                // snapshot and lastId.
                pullBooks = resp
                discoverPullList.postValue(Pair(isRefresh, resp))
            } else {
                discoverPullList.postValue(Pair(isRefresh, null))
            }
        }
    }

    fun refreshColumnInfo(classificationsId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            requestColumn(classificationsId)?.let {
                columnLivedata.postValue(it)
            }
        }
    }

    fun refreshDiscover(tab: Int) {
        viewModelScope.launch2Io {
            val start = System.currentTimeMillis()
            val response = requestTabContent(tab)
            val duration = System.currentTimeMillis() - start
            // Only the first call of this overload reports its load time.
            if (isFirstLoad) {
                uploadViewFirstPage(duration)
                isFirstLoad = false
            }
            if (response != null) {
                val processedList = response.filter {
                    // For example, a column with an empty bookDetails and a null topTags is
                    // removed and shows a toast.
                    if (it.bookDetails.isNullOrEmpty() && it.topTags.isNullOrEmpty()) {
                        showShort("Column：${it.classificationName} Book not configured")
                        false
                    } else {
                        true
                    }
                }.toList()
                discoverInfoLivedata.postValue(processedList)
            } else {
                error.postValue(true)
            }
        }
    }

    fun refreshDiscover(tab: Int, type: Int) {
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            val response = homeRepo.requestDiscoverClassificationV2(
                    tab,
                    type,
                    1,
                    100
            )
            // Unlike the other overload, this one reports the load time on every call.
            uploadViewFirstPage(System.currentTimeMillis() - start)
            var isNotify = false
            if (response != null) {
                val processedList = response.list.filter {
                    !(it.bookDetails.isNullOrEmpty() && it.topTags.isNullOrEmpty())
                }.toList()
                if (processedList.isNotEmpty()) {
                    isNotify = true
                    discoverInfoLivedata.postValue(processedList)
                }

            }
            // Reached when the response is null or every column was filtered out.
            if (!isNotify) {
                discoverInfoLivedata.postValue(null)
            }
        }
    }

    companion object
}
