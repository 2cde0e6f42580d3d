package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks
import com.quadetor.business.network.request.requestDeleteAllReadHistory
import com.quadetor.business.network.request.requestDeleteReadHistory
import com.quadetor.business.network.request.requestDeleteUserFollowBook
import com.quadetor.business.network.request.requestReadHistory
import com.quadetor.business.network.request.requestUserFollowList
import org.json.JSONArray

/**
 * Holds one paging cursor and total that both the read-history and shelf lists share, posts loaded
 * pages to LiveData from coroutines in viewModelScope, and reports delete outcomes through a
 * listener instead.
 */
class EditViewModel : ViewModel() {

    /**
     * Both callbacks are invoked from inside the coroutine started by launch2Io, so the listener
     * should not assume which thread calls it.
     */
    interface OnDeleteListener {
        fun onDeleteSuccess()
        fun onDeleteFailure()
    }

    /**
     * Only the two first-page requests set total, so until one succeeds it stays 0 and every
     * load-more call reports the bottom without requesting anything.
     */
    private var total: Long = 0

    val mEditUserLive = MutableLiveData<LibraryChoiceFollowBooks>()

    val mLoadMore = MutableLiveData<Boolean>()

    val mUserLoadMoreLive = MutableLiveData<LibraryChoiceFollowBooks>()

    //每页加载数量
    private val pageSize = 30

    /**
     * Both history and shelf paging read and change this same counter, so a shelf refresh sizes
     * its request from however far history paging has advanced, and the reverse.
     */
    private var page: Int = 1

    val mReadHistoryLive = MutableLiveData<ReadHistoryBean>()
    //加载更多阅读历史
    val mLoadMoreReadHistoryLive = MutableLiveData<ReadHistoryBean>()

    val mLoadFailedLive = MutableLiveData<Boolean>()

    val loadMore: MutableLiveData<Boolean>
        get() = mLoadMore

    val userLive: MutableLiveData<LibraryChoiceFollowBooks>
        get() = mEditUserLive

    val userLoadMoreLive: MutableLiveData<LibraryChoiceFollowBooks>
        get() = mUserLoadMoreLive


    /**
     * Success means any non-null result; the response content is not checked.
     */
    fun deleteAllBooks(listener: OnDeleteListener) {
        viewModelScope.launch2Io {
            val result = requestDeleteAllReadHistory()
            if (result != null) {
                listener.onDeleteSuccess()
            } else {
                //删除失败
                listener.onDeleteFailure()
            }
        }
    }

    //删除书籍,浏览历史
    fun deleteBooks(deleteSet: HashMap<Long, Int>, listener: OnDeleteListener) {
        //使用json来实现
        val array = JSONArray()
        // Only the ids in the map's keys are sent, and the Int values are ignored.
        deleteSet.keys.forEach {
            array.put(it)
        }
        viewModelScope.launch2Io {
            val result = requestDeleteReadHistory(array)
            if (result != null) {
                listener.onDeleteSuccess()
            } else {
                //删除失败
                listener.onDeleteFailure()
            }
        }
    }

    //加载更多-阅读历史
    fun loadMoreReadHistory() {
        // With total 75 and page 2, 60 < 75, so page 3 is requested; at page 3, 90 >= 75, so only
        // true is posted.
        if (page * pageSize >= total) {
            //底部了
            mLoadMore.postValue(true)
            return
        }
        // The page is advanced before the request, and a null result rolls it back, so the next
        // call asks for the same page again.
        page++
        viewModelScope.launch2Io {
            val bean = requestReadHistory(page, pageSize)
            if (bean == null) {
                page--
            } else {
                mLoadMoreReadHistoryLive.postValue(bean)
            }
        }
    }

    //加载更多-用户书架
    fun loadMoreUserLibrary() {
        if (page * pageSize >= total) {
            //底部了
            mLoadMore.postValue(true)
            return
        }
        // The shelf check and increment mirror the history path and use the same page and total.
        page++
        viewModelScope.launch2Io {
            val book = requestUserFollowList(page, pageSize)
            if (book == null) {
                page--
            } else {
                mUserLoadMoreLive.postValue(book)
            }
        }
    }

    //删除关注的书籍
    fun requestDeleteFollowBook(deleteSet: HashMap<Long, Int>, listener: OnDeleteListener) {
        //使用json来实现
        val array = JSONArray()
        deleteSet.keys.forEach {
            array.put(it)
        }
        viewModelScope.launch2Io {
            val result = requestDeleteUserFollowBook(array)
            if (result != null) {
                listener.onDeleteSuccess()
            } else {
                //删除失败
                listener.onDeleteFailure()
            }
        }
    }

    /**
     * The page resets to 1 only when the request succeeds, so after a failure, later load-more
     * calls continue from the old page.
     */
    fun requestReadHistory() {
        viewModelScope.launch2Io {
            val data = requestReadHistory(1, pageSize)
            if (data != null) {
                //塞入livedata里
                this@EditViewModel.total = data.total
                page = 1
                mReadHistoryLive.postValue(data)
            } else {
                mLoadFailedLive.postValue(true)
            }
        }
    }

    /**
     * 请求用户收藏
     * 请求失败时发送null
     */
    fun requestUserLibrary() {
        viewModelScope.launch2Io {
            //从第一页开始重新请求已加载的全部数据
            val result = requestUserFollowList(1, pageSize * page)
            if (result != null) {
                // The shelf total comes from the nested follow records, not from the top level of
                // the result.
                this@EditViewModel.total = result.userFollowRecords.total
                mEditUserLive.postValue(result)
            } else {
                mEditUserLive.postValue(null)
            }
        }
    }

}
