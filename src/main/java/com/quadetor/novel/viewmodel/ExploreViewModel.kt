/*
 * Loads genre tabs and paged genre book lists for the explore screen, and publishes the results
 * through three shared flows that emit null when a request fails, returns nothing or has no more
 * pages. requestClassificationBooks fetches a genre's first page, or replays the per-genre cache
 * when switching genres, turns it into display items and stores an ExploreBeanCache keyed by genre
 * id. loadMoreBooks reads that cache entry for currentGenresId and continues from its lastId, so
 * paging only works after a first page has loaded. setGenresTagBean supplies the genre stamped
 * onto every item that is built.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.business.cache.getExploreTab
import com.quadetor.business.cache.saveExploreInfo
import com.quadetor.business.keepdata.genres.ExploreBean
import com.quadetor.business.keepdata.genres.ExploreBeanCache
import com.quadetor.business.keepdata.genres.GenresTagBean
import com.quadetor.novel.repo.MainHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 发现 ViewModule
 */
@HiltViewModel
class ExploreViewModel @Inject constructor(private val homeRepo: MainHomeRepo) : ViewModel() {

    /**
     * These flows have no replay, so a value emitted while nothing is collecting is not delivered
     * later.
     */
    private val _tabListFlow = MutableSharedFlow<List<GenresTagBean>?>()
    val tabListFlow: SharedFlow<List<GenresTagBean>?> = _tabListFlow

    private val _booksFlow = MutableSharedFlow<List<ExploreBean>?>()
    val booksFlow: SharedFlow<List<ExploreBean>?> = _booksFlow

    private val _booksMoreFlow = MutableSharedFlow<List<ExploreBean>?>()
    val booksMoreFlow: SharedFlow<List<ExploreBean>?> = _booksMoreFlow

    /**
     * A value of 0 means no genre is selected, and loadMoreBooks does nothing for it. Responses
     * whose genreId no longer equals this value are discarded.
     */
    var currentGenresId: Long = 0
    private var lastId: Long? = null
    private var genresTag: GenresTagBean? = null

    /**
     * 缓存genresId 对应 书籍数据
     */
    private val genresCache = HashMap<Long, ExploreBeanCache>()

    /**
     * 检测是否最后一页
     */
    fun checkIsLastPage(genresId: Long): Boolean {
        // Returns false for a genre that has never loaded a first page.
        return genresCache[genresId]?.isLastPage ?: false
    }

    /**
     * 加载下一页分类书籍
     */
    fun loadMoreBooks() {
        viewModelScope.launch {
            // Without a cache entry the first page was never loaded, so nothing is emitted at all.
            val cache = genresCache[currentGenresId] ?: return@launch
            if (currentGenresId == 0L) return@launch
            lastId = cache.lastId
            if (cache.isLastPage) {
                _booksMoreFlow.emit(null)
            } else {
                val books = homeRepo.requestExploreBooks(10, currentGenresId, null, lastId)
                if (books != null) {
                    lastId = books.lastId
                    // If the genre changed while the request was in flight, currentGenresId
                    // differs and the stale page is dropped with null.
                    if (books.list.isNullOrEmpty() || currentGenresId != books.genreId) {
                        _booksMoreFlow.emit(null)
                    } else {
                        val booksList = books.list.orEmpty().map {
                            ExploreBean().apply {
                                itemStyle = 1
                                bookDetail = it
                                genre = genresTag?.genre
                            }
                        }.toMutableList()

                        // Adds the page to the genre's cache entry and advances its end flag and
                        // cursor, so the next call continues after this page.
                        genresCache[books.genreId]?.apply {
                            addCacheBooks(booksList)
                            isLastPage = books.end
                            lastId = books.lastId
                        }
                        _booksMoreFlow.emit(booksList)
                    }
                } else {
                    _booksMoreFlow.emit(null)
                }
            }
        }
    }

    /**
     * 请求分类书籍
     */
    fun requestClassificationBooks(genresId: Long, isChangeGenres: Boolean) {
        viewModelScope.launch {
            currentGenresId = genresId
            // When isChangeGenres is false, as on a refresh, the first page is always requested
            // again and the cache entry is replaced.
            val cache = if (isChangeGenres && genresCache.containsKey(genresId)) {  // 切换分类时优先使用缓存数据
                genresCache[genresId]
            } else null
            if (cache != null) {
                _booksFlow.emit(cache.getGenresBooks())
            } else {
                val books = homeRepo.requestExploreBooks(10, genresId, null, null)
                if (books != null) {
                    lastId = if (books.lastId == null) null else books.lastId
                    if (books.list.isNullOrEmpty() || currentGenresId != books.genreId) {
                        _booksFlow.emit(null)
                    } else {
                        val genresBookDetails = books.list?.let { bookDetails ->
                            if (bookDetails.size < 3) {
                                bookDetails.map { ExploreBean().apply {
                                    itemStyle = 0
                                    bookDetail = it
                                    genre = genresTag?.genre
                                } }.toMutableList()
                            } else {
                                // 这个书籍类型集合为第一个item中集合使用
                                val bookDetails3 = bookDetails.take(3)
                                // 去掉前3个
                                val bookDetailsOthers = bookDetails.drop(3)

                                // 取出3条书籍将itemStyle设置为0
                                val genresBeans = ExploreBean().apply {
                                    itemStyle = 0
                                    list = bookDetails3
                                    genre = genresTag?.genre
                                }

                                // 取出3条后剩余书籍将itemStyle设置为1
                                val exploreBeans = bookDetailsOthers.map { ExploreBean().apply {
                                    itemStyle = 1
                                    bookDetail = it
                                    genre = genresTag?.genre
                                } }.toMutableList().apply {
                                    add(0, genresBeans)
                                }
                                exploreBeans
                            }
                        }
                        // The first page is persisted only when it belongs to the first stored
                        // tab, or when no tabs are stored yet.
                        val exploreTab = getExploreTab()
                        if (exploreTab != null) {
                            val item = exploreTab[0]
                            if (item != null && books.genreId == item.genreId) {
                                saveExploreInfo(genresBookDetails)
                            }
                        } else {
                            saveExploreInfo(genresBookDetails)
                        }

                        // Stores the end flag and cursor that checkIsLastPage and loadMoreBooks
                        // rely on.
                        genresCache[genresId] = ExploreBeanCache(genresBookDetails, books.end, books.lastId)
                        _booksFlow.emit(genresBookDetails)
                    }
                } else {
                    _booksFlow.emit(null)
                }
            }
        }
    }

    /**
     * 请求分类标签
     */
    fun requestTabList() {
        viewModelScope.launch {
            // Emits the repository result as is, including null.
            _tabListFlow.emit(homeRepo.requestExploreTabs())
        }
    }

    /**
     * 设置分类
     */
    fun setGenresTagBean(data: GenresTagBean?) {
        // A null argument is ignored, so the previous genre stays applied to new items.
        if (data != null) {
            genresTag = data
        }
    }
}
