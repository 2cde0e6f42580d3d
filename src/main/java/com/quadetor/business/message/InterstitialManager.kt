/*
 * Decides whether an interstitial recommendation should be shown and which entry it is, and
 * returns that entry through a suspending call. requestInterstitial suspends and hands its
 * continuation to innerInterstitial. That method skips the first check, fetches the list and
 * resets the stored history when the list differs from the cached copy. It then runs
 * checkInterstitial, which applies the show interval and picks the first entry whose image URL is
 * not already in the database history. preShowInterstitial preloads that image with Glide, stores
 * the entry and the show time on success, and resumes with the entry, or with null on failure.
 * Every resume is guarded by isCompleted, so only the first result counts.
 */
package com.quadetor.business.message

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookScreenInsert
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.cache.getInterstitialRecommendPlaceData
import com.quadetor.business.cache.saveInterstitialRecommendPlaceData
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.request.requestInter
import com.quadetor.business.tools.getUrlDecode
import com.quadetor.business.tools.isGifUrl
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Singleton with no mutable fields of its own; all state lives in MMKV keys and the
 * screenInsertDao table.
 */
object InterstitialManager {

    /** Callers reach the object as InterstitialManager.instance. */
    val instance: InterstitialManager get() = this

    //是否第一次检查插屏
    private val isFirstCheckInterstitial =
        MMKVs.getBoolean(
            key = "IS_FIRST_CHECK_INTERSTITIAL",
            defValue = true,
        )

    /**
     * 检查插屏
     */
    private fun checkInterstitial(
        list: List<RecommendPlaceData>,
        continuation: CancellableContinuation<RecommendPlaceData?>
    ) {
        // Captured once and passed down, so the row's insertTime and the stored last-show
        // timestamp get the same value.
        val currentTime = System.currentTimeMillis()
        val lastShowTime = MMKVs.getLong(
            key = "SCREEN_INSERT_BOOK_INTERVAL_TIME",
        )
        // The first entry's intervalTime governs the whole list; this is reached only after
        // innerInterstitial has ruled out an empty list.
        val intervalTimeHour = list[0].intervalTime
        //测试插屏
        val intervalTimeDebug = MMKVs.getInt(
            key = "TEST_INTERSTITIAL_TIME",
        )
        val isDebug = MMKVs.getBoolean(
            key = "OPEN_DEBUG_INTERSTITIAL",
            defValue = false
        )
        // The debug override applies only when the flag is on and the minute value is not
        // negative; a negative value falls back to the hour rule.
        val isTest = isDebug && intervalTimeDebug >= 0
        val isShow =
            if (isTest) {
                // Zero minutes in debug mode means show on every check, ignoring the last show
                // time.
                if (intervalTimeDebug == 0) {
                    true
                } else {
                    // Minutes to milliseconds, e.g. 5 gives 300000, so a show is allowed once more
                    // than five minutes have passed since the last one.
                    currentTime - lastShowTime > intervalTimeDebug * 60000
                }
            } else {
                // Hours to milliseconds, e.g. 2 gives 7200000.
                currentTime - lastShowTime > intervalTimeHour * 3600000
            }
        if (isShow) {
            //获取当前数据库里面缓存的数据
            val cacheList = AppDatabase.db.screenInsertDao().getBookHistoryUrl()
            // i is kept outside the loop so that i == list.size afterwards means no candidate was
            // found.
            var i = 0
            //按顺序开始排查,找到第一个满足条件的插屏数据
            while (i < list.size) {
                val newData = list[i]
                // With no history, the current entry (index 0, the highest priority) is taken at
                // once.
                if (cacheList.isEmpty()) {
                    logE(
                        msg = "历史缓存书本为空，直接展示最高优先级",
                        tag = "插屏推荐"
                    )
                    // preShowInterstitial suspends, so it runs in a new IO coroutine; it resumes
                    // the continuation later, and the break leaves i below list.size so the null
                    // resume below is skipped.
                    launchIo {
                        preShowInterstitial(newData, currentTime, continuation)
                    }
                    break
                } else if (!cacheList.contains(newData.imageUrl)) {
                    launchIo {
                        preShowInterstitial(newData, currentTime, continuation)
                    }
                    break
                } else {
                    logE(
                        msg = "，继续遍历",
                        tag = "插屏推荐"
                    )
                }
                i++
            }
            // The isCompleted guard keeps this from resuming a continuation that another path has
            // already finished or that was cancelled.
            if (i == list.size && continuation.isCompleted.not()) {
                logE(
                    msg = "当前无插屏数据展示,插屏流程跳过,End",
                    tag = "插屏推荐"
                )
                continuation.resume(null)
            }
        } else {
            if (continuation.isCompleted.not()) {
                logE(
                    msg = "不满足插屏展示间隔,插屏流程结束",
                    tag = "插屏推荐"
                )
                continuation.resume(null)
            }
        }
    }

    /**
     * 数据封装
     */
    private fun dataEncapsulation(
        data: RecommendPlaceData,
        currentTime: Long
    ): BookScreenInsert {
        // Null strings become empty and null numbers become 0 so the row can be stored; insertTime
        // is what deleteEarliestByInsertTime orders by.
        return BookScreenInsert(
            authorName = data.authorName.orEmpty(),
            bookId = data.bookId,
            bookName = data.bookName.orEmpty(),
            chapterNumber = data.chapterNumber,
            genre = data.genre.orEmpty(),
            bookSource = data.bookSource.orEmpty(),
            contentType = data.contentType.orEmpty(),
            description = data.description.orEmpty(),
            endTime = data.endTime ?: 0,
            follow = data.follow,
            followNumber = data.followNumber ?: 0,
            imageUrl = data.imageUrl.orEmpty(),
            intervalTime = data.intervalTime,
            jumpPage = data.jumpPage.orEmpty(),
            jumpUrl = data.jumpUrl.orEmpty(),
            packageName = data.packageName.orEmpty(),
            readNumber = data.readNumber ?: 0,
            showCount = data.showCount,
            sort = data.sort,
            startTime = data.startTime ?: 0,
            targetAgeMsg = data.targetAgeMsg.orEmpty(),
            type = data.type.orEmpty(),
            insertTime = currentTime
        )
    }

    /**
     * 数据库插入数据
     */
    private fun databaseInsert(
        insert: BookScreenInsert,
        currentTime: Long,
    ) {
        // The row is written asynchronously on IO, while the timestamp is written immediately, so
        // the interval starts counting even before the row lands.
        launchIo {
            AppDatabase.db.screenInsertDao().insertOrUpdate(insert)
        }
        MMKVs.putLong(
            key = "SCREEN_INSERT_BOOK_INTERVAL_TIME",
            value = currentTime
        )
    }

    /**
     * 内部插屏展示
     */
    private fun innerInterstitial(continuation: CancellableContinuation<RecommendPlaceData?>) {
        // The flag is read once when the object is first used; the write below changes what that
        // read returns in later process runs.
        if (isFirstCheckInterstitial) {
            logE(
                msg = "首次不展示插屏,插屏流程结束",
                tag = "插屏推荐"
            )
            MMKVs.putBoolean("IS_FIRST_CHECK_INTERSTITIAL", false)
            if (continuation.isCompleted.not()) {
                continuation.resume(null)
            }
        } else {
            launchIo {
                // A null result leads to the null resume at the end; an empty list instead clears
                // the stored history.
                val list = requestInter()
                if (list != null) {
                    if (SecurityUtils.isEmpty(list)) {
                        AppDatabase.db.screenInsertDao().deleteAll()
                        if (continuation.isCompleted.not()) {
                            continuation.resume(null)
                        }
                    } else {
                        // 获取缓存中的插屏列表
                        val cacheList = getInterstitialRecommendPlaceData()
                        // History and the interval timestamp are reset only when a cached list
                        // exists and differs, so a changed list starts with nothing marked as
                        // shown and no interval pending.
                        if (cacheList != null && !isListEqual(
                                list,
                                cacheList as MutableList<RecommendPlaceData>
                            )
                        ) {
                            logE(
                                msg = "插屏数据发生变更，配置重新初始化展示",
                                tag = "插屏推荐"
                            )
                            // 删除表里面的所有数据
                            AppDatabase.db.screenInsertDao().deleteAll()
                            MMKVs.remove("SCREEN_INSERT_BOOK_INTERVAL_TIME")
                            logE(
                                msg = "插屏数据发生变更，重新载入新的插屏数据",
                                tag = "插屏推荐"
                            )
                        }
                        // The check runs before the new list is saved, so the next call compares
                        // against this list.
                        checkInterstitial(list, continuation)
                        //数据缓存
                        saveInterstitialRecommendPlaceData(list)
                    }
                } else if (continuation.isCompleted.not()) {
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Compares position by position on a subset of fields; imageUrl and intervalTime are not
     * compared, so a change limited to those does not trigger a reset, while the same entries in
     * another order count as different.
     */
    private fun isListEqual(
        list: List<RecommendPlaceData>?,
        cacheList: List<RecommendPlaceData>?
    ): Boolean {
        // Two null lists count as equal; one null or a size mismatch counts as different.
        if (list == null && cacheList == null) return true;
        if (list == null || cacheList == null || list.size != cacheList.size) return false;
        for (i in list.indices) {
            val l1 = list[i];
            val l2 = cacheList[i]
            if (l1.authorName != l2.authorName ||
                l1.bookId != l2.bookId ||
                l1.bookName != l2.bookName ||
                l1.chapterNumber != l2.chapterNumber ||
                l1.genre != l2.genre ||
                l1.genreId != l2.genreId ||
                l1.sort != l2.sort ||
                l1.startTime != l2.startTime ||
                l1.showCount != l2.showCount
            ) return false
        }
        return true;
    }


    /**
     * 请求插屏
     */
    suspend fun requestInterstitial(): RecommendPlaceData? {
        // Suspends until one of the paths above resumes, with null when nothing is shown or with
        // the chosen entry.
        return suspendCancellableCoroutine { continuation ->
            innerInterstitial(continuation)
        }
    }

    /**
     * 展示插屏
     */
    private suspend fun preShowInterstitial(
        newData: RecommendPlaceData,
        currentTime: Long,
        cancellableCont: CancellableContinuation<RecommendPlaceData?>
    ) {
        //当前数量是否达到10
        if (AppDatabase.db.screenInsertDao().getBookScreenCount() >= 10) {
            logE(
                msg = "历史缓存超过十个，执行删除",
                tag = "插屏推荐"
            )
            // Caps the history at 10 rows: with 10 stored, the oldest by insertTime is removed
            // before the new row goes in, leaving 10.
            AppDatabase.db.screenInsertDao().deleteEarliestByInsertTime()
        }
        val insert = dataEncapsulation(newData, currentTime)
        // Ad-only entries skip image loading; they are recorded and returned at once.
        if (newData.isOnlyAd()){
            if (cancellableCont.isCompleted.not()) {
                logE(
                    msg = "当前是广告配置，执行广告流程",
                    tag = "插屏推荐"
                )
                databaseInsert(insert, currentTime)
                cancellableCont.resume(newData)
            }
            return
        }

        // The decoded URL is used for loading and GIF detection, but the stored row keeps the raw
        // imageUrl, which is what checkInterstitial compares against.
        val url = insert.imageUrl.getUrlDecode()
        logE(
            msg = "开始加载插屏 , newData.imageUrl = url = $url ",
            tag = "插屏推荐"
        )
        // Glide requests are tied to the current top activity.
        val requestManager = Glide.with(ActivityUtils.getTopActivity())
        // GIF URLs load through asGif so that the listener receives a GifDrawable.
        if (url.isGifUrl()) {
            requestManager.asGif().load(url).listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    logE(
                        msg = "推荐(插屏) 加载插屏失败Url=$url\n原因：${e?.message}",
                        tag = "插屏推荐"
                    )
                    // A failed load resumes with null and writes neither the row nor the
                    // timestamp, so the same entry can be picked again on the next check.
                    if (cancellableCont.isCompleted.not()) {
                        cancellableCont.resume(null)
                    }
                    // Returning false leaves Glide's own handling of the result in place.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    logE(
                        msg = "（onResourceReady isGifUrl）开始展示插屏 ${insert.imageUrl}",
                        tag = "插屏推荐"
                    )
                    // The entry is returned first and recorded afterwards; only a successful
                    // preload marks it as shown.
                    if (cancellableCont.isCompleted.not()) {
                        cancellableCont.resume(newData)
                    }
                    databaseInsert(insert, currentTime)
                    return false
                }
            }).preload()
        } else {
            // Non-GIF URLs take the same path with a plain Drawable listener.
            requestManager.load(url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    logE(
                        msg = "加载插屏失败Url：$url\n原因：${e?.message}",
                        tag = "插屏推荐"
                    )
                    if (cancellableCont.isCompleted.not()) {
                        cancellableCont.resume(null)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    logE(
                        msg = "（onResourceReady url）开始展示插屏 ${insert.imageUrl}",
                        tag = "插屏推荐"
                    )
                    if (cancellableCont.isCompleted.not()) {
                        cancellableCont.resume(newData)
                    }
                    databaseInsert(insert, currentTime)
                    return false
                }
            }).preload()
        }
    }

}
