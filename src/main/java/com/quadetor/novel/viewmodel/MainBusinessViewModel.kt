/*
 * Prepares splash-screen recommendation data in the background, and also handles following a book
 * and loading an attribution-based book recommendation. requestPrepareSplash fetches the splash
 * list and compares it with the cached list. If the list changed, it clears the splash history
 * table and the MMKV sort keys. It then calls checkSplashRecommendPlaceData, which rebuilds the
 * history rows from the list and preloads the next image once the current one has been shown
 * enough times. All network and database work runs through launch2Io on viewModelScope.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.cache.getSplashRecommendPlaceData
import com.quadetor.business.cache.saveSplashRecommendPlaceData
import com.quadetor.business.component.dialog.read.new_buyer.cacheAttrBook
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.request.requestPreciseAttrRecommend
import com.quadetor.business.network.request.requestSplash
import com.quadetor.business.network.request.requestUploadFollowBook
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.getUrlDecode
import com.quadetor.business.utils.ToastUtils
import com.quadetor.novel.R

class MainBusinessViewModel : BaseRecommendViewModel() {

    /**
     * Each item is keyed by its imageUrl when it is photo-only and by its bookId string otherwise.
     * History rows whose key is absent from the new list are deleted, while their showTimes are
     * first collected so surviving items keep their counts.
     */
    private fun checkSplashRecommendPlaceData(data: List<RecommendPlaceData>) {
        val historyCountMap = HashMap<String?, Long>()
        val recommendSortSet = hashSetOf<String?>()
        data.forEach {
            if (it.isOnlyPhoto) {
                recommendSortSet.add(it.imageUrl)
            } else {
                recommendSortSet.add(it.bookId.toString())
            }
        }

        // A null history list skips the reconciliation, so every item is inserted with a show
        // count of 0.
        val splashHistoryList = AppDatabase.db.splashHistoryDao().getBookSplashHistoryList()
        splashHistoryList?.forEach {
            if (it.isOnlyPhoto()) {
                historyCountMap[it.splashUrl] = it.showTimes
                if (!recommendSortSet.contains(it.splashUrl)) {
                    //如果缓存不存在，删除之前历史记录
                    AppDatabase.db.splashHistoryDao().deleteFromUrl(it.splashUrl)
                }
            } else {
                historyCountMap[it.bookId.toString()] = it.showTimes
                if (!recommendSortSet.contains(it.bookId.toString())) {
                    //如果缓存不存在，删除之前历史记录
                    AppDatabase.db.splashHistoryDao().deleteFromBookId(it.bookId)
                }
            }
        }

        //找到最后一个展示的开屏数据的排序
        val preBookId = MMKVs.getString("LAST_SPLASH_DATABASE_BOOK_ID")
        // If this item matches the last shown key, its new 1-based position becomes the stored
        // sort. For example, if the last shown book is now at index 2 and the stored sort was 5,
        // the sort becomes 3 and the PRE key is set to 5.
        data.forEachIndexed { index, it ->
            val isSame1 = !it.isOnlyPhoto && it.bookId.toString() == preBookId
            val isSame2 = it.isOnlyPhoto && it.imageUrl == preBookId
            if (isSame1 || isSame2) {
                val currentSort =
                    MMKVs.getInt("LAST_SPLASH_SORT_DATABASE_ID")
                val sort = index + 1

                MMKVs.putInt("LAST_SPLASH_SORT_DATABASE_ID", sort)
                if (sort != currentSort) {
                    MMKVs.putInt(
                        "PRE_LAST_SPLASH_SORT_DATABASE_ID", currentSort
                    )
                }
            }

            // A missing startTime is saved as 0, and the same applies to endTime, followNumber and
            // readNumber below.
            val startShowTime = data[index].startTime ?: 0
            // Each row takes the item's 1-based list position as its first value, which getEntity
            // later looks up. Its show count comes from historyCountMap under the same
            // photo-or-book key, or is 0 for new items.
            val saveData = BookSplashHistory(
                index + 1,
                it.bookId,
                it.bookName.orEmpty(),
                it.chapterNumber,
                it.imageUrl,
                if (it.isOnlyPhoto) historyCountMap[it.imageUrl]
                    ?: 0 else historyCountMap[it.bookId.toString()] ?: 0,
                it.authorName.orEmpty(),
                it.genre.orEmpty(),
                it.bookSource.orEmpty(),
                it.contentType.orEmpty(),
                it.description.orEmpty(),
                it.endTime ?: 0,
                it.follow,
                it.followNumber ?: 0,
                it.imageUrl,
                it.intervalTime,
                it.jumpPage,
                it.jumpUrl.orEmpty(),
                it.packageName,
                it.readNumber ?: 0,
                it.showCount,
                it.sort,
                startShowTime,
                it.targetAgeMsg.orEmpty(),
                it.type
            )
            // One row is inserted per list item, in list order.
            AppDatabase.db.splashHistoryDao().insertSplash(saveData)
        }

        //如果最后一个展示的图片已经展示完毕，下次展示下一张图片
        val currentLastIndex =
            MMKVs.getInt("LAST_SPLASH_SORT_DATABASE_ID", 1)
        // When no sort has been stored, position 1 is used.
        val currentData = AppDatabase.db.splashHistoryDao().getEntity(currentLastIndex)
        // Once the current item has reached its showCount, the following position is chosen and
        // wraps around. For example, current 4 with a total of 4 gives 1, while current 2 gives 3.
        if (currentData != null && currentData.showTimes >= currentData.showCount) {
            val totalCount = AppDatabase.db.splashHistoryDao().getTotalCount()
            val nextIndex =
                if (currentLastIndex + 1 > totalCount) 1 else currentLastIndex + 1
            val preLoadData = AppDatabase.db.splashHistoryDao().getEntity(nextIndex)
            preLoadData?.let {
                // Preloading only happens while a live top activity exists, because Glide needs a
                // usable context.
                val gla = ActivityUtils.getTopActivity()
                if (gla != null && !gla.isDestroyed && !gla.isFinishing) {
                    Glide.with(gla).load(it.splashUrl.getUrlDecode()).preload()
                }
            }
        }
    }

    /**
     * Two null lists count as equal, and a size difference means unequal. Items are compared
     * pairwise in order on the listed fields only, so a change to another field such as imageUrl
     * leaves the lists equal.
     */
    private fun isListEqual(
        list1: List<RecommendPlaceData>?, list2: List<RecommendPlaceData>?
    ): Boolean {
        if (list1 == null && list2 == null) return true
        if (list1 == null || list2 == null || list1.size != list2.size) return false

        return list1.indices.all { index ->
            val item1 = list1[index]
            val item2 = list2[index]
            item1.authorName == item2.authorName && item1.bookId == item2.bookId && item1.bookName == item2.bookName && item1.chapterNumber == item2.chapterNumber && item1.genre == item2.genre && item1.genreId == item2.genreId && item1.sort == item2.sort && item1.showCount == item2.showCount
        }
    }

    /**
     * 关注书籍
     */
    fun followBook(bookId: Long? = 0) {
        // A null or 0 id is ignored without making a request.
        if (bookId == null || bookId == 0L) return
        viewModelScope.launch2Io {
            val data = requestUploadFollowBook(bookId.toInt(), 1)
            // The success toast appears only when the upload returns a non-null result.
            if (data != null) {
                ToastUtils.showLong(appString(R.string.followed_success))
            }
        }
    }

    /**
     * 加载精准归因
     */
    fun loadAttrRecommend() {
        viewModelScope.launch2Io {
            val attributionInfo = userAttributionInfo
            if (attributionInfo != null) {
                val bookId = attributionInfo.bookId
                // Null, 0 and -1 all mean no attributed book, so no request is made.
                if (bookId == null || bookId == 0L || bookId == -1L) {
                    return@launch2Io
                }
                val book = requestPreciseAttrRecommend(bookId)
                // A null response leaves any previously cached book in place.
                if (book != null) {
                    cacheAttrBook = book
                }
            }
        }
    }

    /**
     * 初始化闪屏缓存
     */
    fun requestPrepareSplash() {
        viewModelScope.launch2Io {
            val splashList = requestSplash()
            if (splashList != null) {
                // A non-null but empty list clears the whole splash history.
                if (!SecurityUtils.isEmpty(splashList)) {
                    val cacheSplashList = getSplashRecommendPlaceData()
                    if (cacheSplashList != null) {
                        // Without a cached list no comparison is made and the history is kept as
                        // it is.
                        val isSplashDataEqual = isListEqual(splashList, cacheSplashList.filterNotNull())
                        if (!isSplashDataEqual) {
                            AppDatabase.db.splashHistoryDao().deleteAll()
                            // The last shown key and both sort keys are reset, so later reads fall
                            // back to their defaults, such as sort 1 at the preload step.
                            MMKVs.putString("LAST_SPLASH_DATABASE_BOOK_ID", "")
                            MMKVs.putInt("LAST_SPLASH_SORT_DATABASE_ID", 0)
                            MMKVs.putInt(
                                "PRE_LAST_SPLASH_SORT_DATABASE_ID", 0
                            )
                            MMKVs.remove("LAST_SPLASH_DATABASE_BOOK_ID")
                            MMKVs.remove("LAST_SPLASH_SORT_DATABASE_ID")
                            MMKVs.remove("PRE_LAST_SPLASH_SORT_DATABASE_ID")

                            checkSplashRecommendPlaceData(splashList)
                        }
                    }

                    // This runs on every non-empty fetch, so show counts and positions are
                    // reconciled even when the list is unchanged.
                    checkSplashRecommendPlaceData(splashList)
                    // The saved list is what getSplashRecommendPlaceData returns for comparison on
                    // the next fetch.
                    saveSplashRecommendPlaceData(splashList)
                } else {
                    AppDatabase.db.splashHistoryDao().deleteAll()
                }
            }
        }
    }
}
