/*
 * Handles what happens when a first-install user leaves the reading page. Construction fetches a
 * list of books to give away, and innerBookGiftPack batch-follows them, stores them in
 * bookFreebieInfo and shows a gift-pack dialog. The dialog's close and free-read callbacks post
 * ReadExitEntity objects to the "READ_FINISH_EVENT" bus topic; free read posts only after a
 * rewarded ad closes, fails or times out. bindContext must run before innerBookGiftPack because
 * context is lateinit. retryFreebieBook resends the follow request depending on followBooksFail,
 * and onDestroyReadExitTask dismisses the dialog and releases the ad unit.
 */
package com.quadetor.business.component.dialog.read.task

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.launch
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.commercialize.unitIds.newGiftRewardAdUnit
import com.quadetor.business.component.dialog.read.BookGiftPackDialog
import com.quadetor.business.component.dialog.read.IBookGiftPackListener
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.network.repo.ReadTaskRepo
import com.quadetor.business.tools.read.ReadExitEntity
import com.quadetor.business.tools.shelf.BookFreebieEntity
import com.quadetor.business.tools.shelf.bookFreebieInfo
import com.quadetor.business.track.uploadShelfRetry
import com.quadetor.business.track.uploadShelfRetrySuccess
import com.quadetor.business.track.uploadShelfSuccess
import com.quadetor.business.track.read.uploadNewGiftPop
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.json.JSONArray

/**
 * 阅读页退出Task
 */
class ReadExitTask @Inject constructor(
    private val taskRepo: ReadTaskRepo
) {

    /**
     * Makes postEventRead fire at most once per task instance, even if the ad listener reports
     * more than one result.
     */
    var readFinishPosted = false

    /**
     * Filled asynchronously by init, so it stays null when this is not a first install or the
     * request has not returned yet; in that case no books are followed.
     */
    var deliverBooks: List<RecommendPlaceData>? = null

    /**
     * Reading this before bindContext throws UninitializedPropertyAccessException; the weak
     * reference lets the activity be collected while the task lives on.
     */
    lateinit var context: WeakReference<FragmentActivity>

    /**
     * Kept so onDestroyReadExitTask can dismiss the dialog later.
     */
    var giftPackDialogBuilder: BookGiftPackDialog.Builder? = null

    init {
        // Only a first install requests the newcomer book list.
        if (isFirstInstall()) {
            launch {
                // 阅读页新人退出送书
                deliverBooks = taskRepo.requestReadExitNewUserBook()
                logE("阅读页新人退出送书列表：${deliverBooks == null}", "阅读页-退出")
            }
        }
    }

    fun bindContext(activity: FragmentActivity) {
        context = WeakReference(activity)
    }

    /**
     * Posts with the tag "book_gift_pack_free_read"; a null from becomes "unknown".
     */
    private fun postEventRead(bookId: Long?, from: String?) {
        if (!readFinishPosted) {
            readFinishPosted = true
            LiveDataBus.postObject(
                "READ_FINISH_EVENT", ReadExitEntity::class.java,
                ReadExitEntity(
                    "book_gift_pack_free_read",
                    bookId,
                    from ?: "unknown"
                )
            )
        }
    }

    /**
     * @param bookId 书id
     */
    private fun loadAd(activity: Activity, entity: AdEntity, type: ReadExitTaskType, bookId: Long?, from: String) {
        launchIo {
            val listener: AdResultListener = object : AdResultListener {
                override fun onResult(adUnit: String, result: AdRequestResult) {
                    // For the newcomer gift pack, close, load failure and timeout all post the
                    // same finish event, so the user reaches free reading whether or not the ad
                    // was watched; other results are ignored.
                    if (type == ReadExitTaskType.BOOK_GIFT_PACK_FOR_NEWCOMERS) {
                        when {
                            result is AdRequestResult.OnAdClose -> {
                                postEventRead(bookId, from)
                            }

                            result is AdRequestResult.LoadFailed -> {
                                postEventRead(bookId, from)
                            }

                            result is AdRequestResult.Timeout -> {
                                postEventRead(bookId, from)
                            }
                        }
                    } else {
                        when {
                            result is AdRequestResult.OnAdClose -> {
                                // For the other task types, a granted reward calls onUserDestroy
                                // on the entity, otherwise the close toast is shown; timeouts are
                                // not handled in this branch.
                                if (result.issueReward) {
                                    Ad.instance.onUserDestroy(entity)
                                } else {
                                    Ad.instance.onAdToastClose()
                                }
                            }

                            result is AdRequestResult.LoadFailed -> {
                                Ad.instance.onAdToastFailed()
                            }
                        }
                    }
                }
            }
            Ad.instance.loadAd(activity, entity, listener)
        }
    }

    /**
     * 展示新人送书礼包弹窗
     */
    fun innerBookGiftPack(chapterNo: Int? = 0) {
        // If the activity has already been collected, nothing is shown or followed.
        context.get()?.let { activity ->

            bookGiftPack = true
            // This coroutine runs separately from the dialog setup below, so the dialog can appear
            // before the follow request finishes.
            launch {
                // 将送书列表批量加入书架
                var bookFreebieList: MutableList<BookFreebieEntity> = ArrayList()
                deliverBooks?.let { deviverBooks ->
                    val bookIds = JSONArray()
                    for (data in deviverBooks) {
                        bookIds.put(data.bookId)
                        bookFreebieList.add(BookFreebieEntity(data.bookId))
                    }
                    // Stored so retryFreebieBook can resend the same ids later.
                    bookFreebieInfo = bookFreebieList
                    // A null response sets followBooksFail to false; any non-null response reports
                    // success and sets both flags to true.
                    when (taskRepo.requestBatchFollowBooks(bookIds, 1)) {
                        null -> {
                            followBooksFail = false
                        }

                        else -> {
                            uploadShelfSuccess()
                            bookGiftPack = true
                            followBooksFail = true
                        }
                    }
                }
            }
            // Only the first delivered book is reported with the popup tracking event.
            deliverBooks?.firstOrNull()?.let { data ->
                uploadNewGiftPop(data, chapterNo)
            }

            giftPackDialogBuilder = BookGiftPackDialog.Builder(activity).apply {
                addRecommendBook(deliverBooks)
            }
            giftPackDialogBuilder?.apply {
                setListener(object : IBookGiftPackListener {
                    // Closing posts "book_gift_pack_close" without a book id, and readFinishPosted
                    // does not guard this post.
                    override fun onClose() {
                        LiveDataBus.postObject(
                            "READ_FINISH_EVENT", ReadExitEntity::class.java,
                            ReadExitEntity("book_gift_pack_close")
                        )
                    }

                    // Free reading goes through the rewarded ad with the newcomer type, so the
                    // finish event is posted only after the ad's outcome.
                    override fun toFreeRead(bookId: Long?, from: String) {
                        loadAd(activity, newGiftRewardAdUnit, ReadExitTaskType.BOOK_GIFT_PACK_FOR_NEWCOMERS, bookId, from)
                    }
                })
            }
            giftPackDialogBuilder?.show()
        }
    }

    /**
     * 销毁
     */
    fun onDestroyReadExitTask() {
        giftPackDialogBuilder?.dismiss()
        giftPackDialogBuilder = null

        Ad.instance.onUserDestroy(newGiftRewardAdUnit)
    }

    /**
     * 限时免费书投递失败时重新请求重试
     */
    fun retryFreebieBook() {
        launch {
            // 如果免费阅读投递没有失败，或没有限时免费书数据，流程结束
            if (followBooksFail || !isFirstInstall() || null == bookFreebieInfo) {
                return@launch
            }
            val bookFreebieInfo = bookFreebieInfo ?: return@launch
            val bookIdsList: MutableList<Long> = ArrayList()
            for (idS in bookFreebieInfo) {
                bookIdsList.add(idS.bookId)
            }
            // For example, a list holding three freebies gives a three-element Long array, and the
            // JSONArray is built from it.
            val bookIds = bookIdsList.toTypedArray()
            uploadShelfRetry()
            val bookIdsJSON = JSONArray(bookIds)
            when (taskRepo.requestBatchFollowBooks(bookIdsJSON, 1)) {
                null -> {

                }

                else -> {
                    uploadShelfRetrySuccess()
                }
            }
            // Set whatever the result was, so later calls stop at the first check until
            // followBooksFail becomes false again.
            followBooksFail = true
        }
    }


    /**
     * 阅读任务类型
     */
    enum class ReadExitTaskType(val priority: Int) {
        /**
         * Each type carries a priority number; here only this type takes the finish-event branch
         * in loadAd, and every other type takes the reward and toast branch.
         */
        BOOK_GIFT_PACK_FOR_NEWCOMERS(1),
        EXIT_READING_TO_RETAIN(2),
        EXIT_READING_BOOK_RECOMMENDATIONS(3)
    }
}
