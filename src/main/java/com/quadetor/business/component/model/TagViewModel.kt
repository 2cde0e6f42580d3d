/*
 * Pages through books that match a set of tag ids and loads one tag's preview list, posting each
 * result to LiveData from IO coroutines. searchTagResult must run first: it resets the page to 1,
 * stores the tag ids and records the total that loadMoreTagList checks before fetching later pages
 * of ten. Page and total live in the companion object, so every instance shares them.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.network.request.requestSearchTag
import com.quadetor.business.network.request.requestTopTagsPreList
import org.json.JSONArray

class TagViewModel : ViewModel() {
    companion object {
        var total: Long = 0L
        @Volatile
        var page = 1

    }

    val bookTagInfoList = MutableLiveData<List<BookTagInfo>>()
    val bookDetailList = MutableLiveData<List<BookDetail>>()
    val moreBookDetailList = MutableLiveData<List<BookDetail>>()

    val loadMore = MutableLiveData<Boolean>()

    var tagIds = JSONArray()

    fun loadMoreTagList() {
        // With total 25, pages 1 and 2 pass (10 and 20 are below 25) and fetch pages 2 and 3; at
        // page 3, 30 is not below 25, so loadMore signals the end.
        if (page * 10 < total) {
            page += 1
            // Captured so the rollback below can tell whether another call has moved the page
            // since.
            val requestPage = page
            viewModelScope.launch2Io {
                requestSearchTag(tagIds, requestPage, 10).let {
                    if (it != null) {
                        if (!SecurityUtils.isEmpty(it.list)) {
                            moreBookDetailList.postValue(it.list as MutableList<BookDetail>)
                        } else {
                            // An empty page also ends loading, and the page stays advanced.
                            loadMore.postValue(true)
                        }
                    } else {
                        // A null response rolls the page back, unless paging has moved on, so the next call retries it.
                        if (page == requestPage) page = requestPage - 1
                    }
                }
            }
        } else {
            loadMore.postValue(true)
        }
    }


    fun requestTopTagsPreLists(tagId: Long) {
        viewModelScope.launch2Io {
            requestTopTagsPreList(tagId)?.let {
                bookTagInfoList.postValue(it)
            }
        }
    }

    fun searchTagResult(tagIds: LongArray) {
        val jsonArray = JSONArray()
        tagIds?.forEach {
            jsonArray.put(it)
        }
        page = 1
        this.tagIds = jsonArray
        viewModelScope.launch2Io {
            requestSearchTag(jsonArray, 1, 10)?.let {
                total = it.total
                bookDetailList.postValue(it.list as MutableList<BookDetail>)
            }
        }
    }
}
