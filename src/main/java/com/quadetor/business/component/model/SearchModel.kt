/*
 * Drives a search screen: a SearchState flow picks which panel shows, and LiveData fields carry
 * hot searches, history, typed-text hints, the first page of results and later pages. Search
 * history is kept in memory, newest first and capped at 20, and after each search it is copied to
 * the database by clearing the table and reinserting every entry. Paging depends on call order:
 * inputSearch stores the key and the cursor that loadMoreSearch then reuses. Network and database
 * work runs in coroutines started through launch2Io, while the show methods set the state
 * directly.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.UserSearchHistory
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.component.search.SearchState
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.search.DisClassification
import com.quadetor.business.keepdata.search.SearchHintResult
import com.quadetor.business.network.request.requestHotSearch
import com.quadetor.business.network.request.requestSearch
import com.quadetor.business.network.request.requestSearchHints

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchModel : ViewModel() {

    /**
     * Starts as LOADING; the coroutines emit into it and the show methods assign it directly.
     */
    private val mutableUiState: MutableStateFlow<SearchState> = MutableStateFlow(SearchState.LOADING)
    var uiState: StateFlow<SearchState> = mutableUiState
    val hotSearchLiveData= MutableLiveData<DisClassification>()
    val searchHistoryLiveData= MutableLiveData<MutableList<String>>()
    /**
     * Newest entry first. Callers and coroutines both touch it, so each access locks on the list
     * itself.
     */
    private val sHistoryList = ArrayList<String>(20)
    val searchHintsResultState= MutableLiveData<MutableList<SearchHintResult>>()
    /**
     * One-shot switch: while true, the next searchHint call only resets it and returns.
     */
    var interceptHint = false
    /**
     * Paging cursor: the lastId of the latest page, passed back to requestSearch by
     * loadMoreSearch.
     */
    var currentSearchId :Long?= null
   //当前的搜索结果
    val searchResultStateLiveData= MutableLiveData<MutableList<BookDetail>>()
    //更多的搜索
    val searchResultMoreLiveData=MutableLiveData<MutableList<BookDetail>>()
    /**
     * Posted true when a further page comes back empty or fails, meaning nothing more can be
     * loaded.
     */
    val mSearchResultLoadMore= MutableLiveData<Boolean>()
    var inputValue =""
    var searchHintKey =""

    fun deleteAllUserSearchHistory() {
        viewModelScope.launch2Io {
            AppDatabase.db.userSearchHistoryDao().deleteAll()
            searchHistoryLiveData.postValue(null)
            synchronized(sHistoryList) { sHistoryList.clear() }
        }
    }

    fun inputSearch(searchKey:String){
        if (searchKey.isNotEmpty()){
            // Example: history [a, b, c] and a search for "b" becomes [b, a, c]. A 21st entry
            // drops the oldest. The copy made under the lock gives the database write a stable
            // list.
            val historySnapshot = synchronized(sHistoryList) {
                if (sHistoryList.contains(searchKey)){
                    sHistoryList.remove(searchKey)
                }
                sHistoryList.add(0,searchKey)
                if (sHistoryList.size> 20){
                    sHistoryList.removeAt(sHistoryList.size-1)
                }
                ArrayList(sHistoryList)
            }

            // Posts the live list, not the snapshot, so observers see later changes to it.
            searchHistoryLiveData.postValue(sHistoryList)

            if (sHistoryList.size> 0){
                viewModelScope.launch2Io {
                    // The table is wiped and rebuilt. Row positions are index+1, so the newest
                    // keyword is stored as 1.
                    AppDatabase.db.userSearchHistoryDao().deleteAll()
                    val dbList= arrayListOf<UserSearchHistory>()
                    historySnapshot.forEachIndexed { index, keyword ->
                        dbList.add(UserSearchHistory( index+1,keyword))
                    }
                    AppDatabase.db.userSearchHistoryDao().insertOrUpdate(dbList)
                }
            }
        }


        // Runs even for an empty key. The first page asks for 15 items with a null cursor.
        viewModelScope.launch2Io {
            mutableUiState.emit(SearchState.LOADING)
            inputValue=searchKey
            val searchResult= requestSearch(searchKey,null, 15)
            if (searchResult!=null){
                if (searchResult.list !=null&&searchResult.list.isNotEmpty()){
                    // The cursor is kept only when the page holds books, so an empty result leaves
                    // the earlier cursor in place.
                    currentSearchId= searchResult.lastId
                    searchResultStateLiveData.postValue(searchResult.list as MutableList<BookDetail>)
                    mutableUiState.emit(SearchState.RESULT)
                }else{
                    searchResultStateLiveData.postValue(null)
                    mutableUiState.emit(SearchState.EMPTY_RESULT)
                }
            }else{
                searchResultStateLiveData.postValue(null)
                mutableUiState.emit(SearchState.EMPTY_RESULT)
            }
        }
    }


    fun loadMoreSearch() {
       viewModelScope.launch2Io {
           val searchResult= requestSearch(inputValue,currentSearchId, 15)
           if (searchResult!=null){
               // Unlike the first page, the cursor moves on with any non-null response, even an
               // empty one.
               currentSearchId= searchResult.lastId
               if (searchResult.list !=null&& searchResult.list.isNotEmpty()){
                   searchResultMoreLiveData.postValue(searchResult.list as MutableList<BookDetail>)
               }else{
                   mSearchResultLoadMore.postValue(true)
               }
           }else{
               mSearchResultLoadMore.postValue(true)
           }
       }
    }


    fun queryUserSearchHistory() {
        viewModelScope.launch2Io {
            val list= AppDatabase.db.userSearchHistoryDao().queryAllHistory()
            if (list.isNotEmpty()){
                // Rows are added to whatever the list already holds, without clearing it first.
                synchronized(sHistoryList) { sHistoryList.addAll(list) }
                searchHistoryLiveData.postValue(sHistoryList)
            }
        }

    }

    fun requestHotSearchVm() {
        viewModelScope.launch2Io {
            mutableUiState.emit(SearchState.LOADING)
            val result= requestHotSearch()
            if (result!=null){
                if (result.isNotEmpty()){
                   // Only the first hot-search group is used, and it is posted only if that
                   // group holds books.
                   result[0] .also {
                       if (it.bookDetails!=null&&it.bookDetails.isNotEmpty()){
                           hotSearchLiveData.postValue(it)
                       }
                   }
                }
                // NORMAL follows any non-null response, even an empty one. Only a null response
                // gives ERROR.
                mutableUiState.emit(SearchState.NORMAL)
            }else{
                mutableUiState.emit(SearchState.ERROR)
            }
        }
    }


     fun searchHint(searchData:String){
         // Consumes the switch, so exactly one hint request is skipped per time it is set.
         if (interceptHint){
             interceptHint =false
             return
         }
        viewModelScope.launch2Io {
            searchHintKey=searchData
            // Blank or whitespace-only text clears the hints. The start page shows only if hot
            // searches have loaded; otherwise the state becomes ERROR.
            if (searchData.trim().isEmpty()){
                if (hotSearchLiveData.value!=null&&hotSearchLiveData.value?.bookDetails!=null){
                    searchHintsResultState.postValue(null)
                    mutableUiState.emit(SearchState.NORMAL)
                }else{
                    mutableUiState.emit(SearchState.ERROR)
                }
                return@launch2Io
            }
            mutableUiState.emit(SearchState.LOADING)
            val results= requestSearchHints(searchData)
            if (results!=null){
                if (results.isNotEmpty()){
                    val searchResult= arrayListOf<SearchHintResult>()
                    // Only book-type hints are kept. If none qualify, an empty list is posted and
                    // the state is still SEARCH_HINT.
                    for (result in results){
                        if (result.isBookType()){//类型为书时可以展示
                           searchResult.add(result)
                        }
                    }
                    searchHintsResultState.postValue(searchResult)
                    mutableUiState.emit(SearchState.SEARCH_HINT)
                }else{
                    searchHintsResultState.postValue(null)
                    mutableUiState.emit(SearchState.NORMAL)
                }
            }else{
                searchHintsResultState.postValue(null)
                mutableUiState.emit(SearchState.NORMAL)
            }

        }
    }

    /** Back to the start page (history and hot searches). */
    fun showNoStartSearchContainer() {
        // These setters change the state at once on the calling thread, while the coroutines above
        // emit it later.
        mutableUiState.value = SearchState.NORMAL
    }

    fun showSearchHintList() {
        mutableUiState.value = SearchState.SEARCH_HINT
    }

    /** No hint for the typed text: the start page shows instead. */
    fun showNoSearchHintList() {
        mutableUiState.value = SearchState.NORMAL
    }

    /**
     * Shows the empty-result panel without touching the posted result lists.
     */
    fun showEmptySearchContainer() {
        mutableUiState.value = SearchState.EMPTY_RESULT
    }

    companion object


}
