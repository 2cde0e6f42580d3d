package com.quadetor.read.components.read

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.arouter.getAppService
import com.quadetor.business.arouter.getReaderService
import com.quadetor.business.component.adapter.gift.GiftsTaskUserUtils
import com.quadetor.business.component.dialog.read.feedback.ErrorChapterFeedBackSuccessDialog
import com.quadetor.business.component.dialog.read.feedback.ErrorCorrectionChapterDialog
import com.quadetor.business.component.dialog.read.feedback.LoginDialog
import com.quadetor.business.component.dialog.read.feedback.trackErrorCorrection
import com.quadetor.business.component.model.BindResult
import com.quadetor.business.component.ui.login.LoginChannel
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.errorChaper.ErrorCorrectionChapterEntity
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.loading.hideLoginLoading
import com.quadetor.business.loading.showLoginLoading
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.read.ReadExitEntity
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.events.bookEndReadEnterTrack
import com.quadetor.business.track.events.readerUnlockTotalTrack
import com.quadetor.business.track.events.readerUnlockTrack
import com.quadetor.business.track.login.uploadLoginSuccessTrack
import com.quadetor.business.track.login.uploadLoginTrack
import com.quadetor.business.utils.ToastUtils
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.keepdata.ReadSub
import com.quadetor.read.keepdata.ReadTriggerSubData
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.viewmodel.read.ReadingEngine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReaderActivity : ViewBindingActivity<ActivityBookTokReaderBinding>(), SettingPanelListener,
    HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {

    private val mVipLauncher: ActivityResultLauncher<Intent>
    private var isWaitingContainer = false

    private var loginSuccessNeedUrgedBottom = false

    lateinit var mReadingOriginal: ReadingEngine

    @Inject
    lateinit var readerContext: ReaderContext

    // 标识是否锁书
    private var isLockedSku = false

    // 标识回调是否需要重新设置readerContainer
    private var isReloadReaderContainer = false

    /**
     * Written when an unlock starts and read again on the retry path, so both paths must see the
     * latest value.
     */
    @Volatile
    private var unlockChapterAd: UnlockPassData? = null

    private val engine: LoginEngine

    private fun onPremiumSubEvent(activity: ReaderActivity, readSub: ReadSub?) {
        readSub?.let { sub ->
            val slideFrom = sub.slideSub?.from ?: ""
            // The pageTurn source wins over slideSub. If both are missing, from is empty and an
            // error is shown instead of opening the member page. A null readSub does nothing.
            val from = sub.pageTurn?.from ?: slideFrom
            if (from.isNotEmpty()) {
                val openIntent = PremiumMemberActivity.buildPremiumMemberIntent(
                    activity,
                    from,
                    true,
                    activity.readerContext.currentBook,
                    activity.readerContext.currentChapter
                )
                activity.mVipLauncher.launch(openIntent)
            } else {
                showCommonError()
            }
        }
    }

    private fun onSkuPayEvent(activity: ReaderActivity, sku: Sku) {
        activity.startPayWithCoupon(sku)
    }

    private fun onTriggerSubPay(activity: ReaderActivity, data: ReadTriggerSubData) {
        // Only the first SKU in the list is used. Its chapter and from are overwritten before
        // payment, so the shared list entry keeps these values afterwards.
        if (activity.readerContext.readerSkuList.isNotEmpty()) {
            val sku = activity.readerContext.readerSkuList.first()
            sku.chapter = activity.readerContext.currentChapter
            sku.from = data.from
            activity.startPayWithCoupon(sku)
            uploadShowSubSku(
                data.from,
                activity.readerContext.currentBook,
                activity.readerContext.currentChapter,
                sku.skuId
            )
        } else {
            showCommonError()
        }
    }

    private fun onGiftLaunch(event: Any?) {
        getAppService()?.launchGift()
    }

    private fun onUnlockPassEvent(activity: ReaderActivity, unlockPass: UnlockPassData) {
        // The unlock type only tags the tracking events; it does not change which unlock runs.
        val unlockType =
            if (unlockPass.isSpecialUnLockState)
                "reward_special" else "reward_config"
        // When the last unlock failed, the retry ignores unlockPass and reuses unlockChapterAd,
        // saved by an earlier call; the retry flag is cleared first, so only one retry runs per
        // failure.
        if (activity.mReaderAdViewModel.getUnlockFailRetryState()) {
            // 上次解锁失败，直接用已保存的解锁数据重试
            activity.mReaderAdViewModel.updateUnlockState(false)
            readerUnlockTotalTrack(
                activity.readerContext.currentBook,
                activity.readerContext.currentChapter,
                unlockType,
                true
            )
            activity.mReaderViewModel.startLoading()
            activity.mReaderViewModel.unlockChapters(
                activity.unlockChapterAd,
                activity.readerContext.currentBook,
                activity.readerContext.currentChapter,
                activity.mReaderAdViewModel.getUnlockRevenue()
            )
        } else {
            // Saved before the ad flow starts, so a later retry can send the same unlock data
            // again.
            activity.unlockChapterAd = unlockPass
            readerUnlockTotalTrack(
                activity.readerContext.currentBook,
                unlockPass.chapter,
                unlockType,
                false
            )
            readerUnlockTrack(
                activity.readerContext.currentBook,
                unlockPass.chapter,
                unlockType
            )
            activity.mReaderAdViewModel.parseAdChapterLock(activity)
        }
    }

    private fun onPurchaseSuccessEvent(activity: ReaderActivity, response: Any?) {
        activity.handlerPurchaseSuccess(true)
    }

    private fun onLockedSkuA(activity: ReaderActivity, sku: Sku) {
        // The lock flag is true only when from is exactly "content_A". Any other source resets it
        // to false before payment starts.
        if (sku.from == "content_A") {
            activity.isLockedSku = true
        } else {
            activity.isLockedSku = false
        }
        activity.startPayWithCoupon(sku)
    }

    private fun onLockedSkuB(activity: ReaderActivity, sku: Sku) {
        // Same rule as onLockedSkuA, but matching "content_B".
        if (sku.from == "content_B") {
            activity.isLockedSku = true
        } else {
            activity.isLockedSku = false
        }
        activity.startPayWithCoupon(sku)
    }

    private fun onErrorCorrectionEvent(
        activity: ReaderActivity,
        entity: ErrorCorrectionChapterEntity
    ) {
        trackErrorCorrection(
            "display",
            activity.readerContext.currentBook,
            activity.readerContext.lastChapter
        )
        // Ids from the entity take priority and fall back to the current book and chapter.
        // chapterId can still be null when there is no current chapter.
        val bookId = entity.bookId ?: activity.readerContext.currentBook.bookId
        val chapterId = entity.chapterId ?: activity.readerContext.currentChapter?.chapterId
        ErrorCorrectionChapterDialog.showErrorCorrectionChapterDialog(
            activity,
            "read",
            bookId,
            chapterId
        )
    }

    private fun onSendContentEndResult(
        activity: ReaderActivity,
        requestKey: String,
        bundle: Bundle
    ) {
        // The listener ignores every request key but its own; the same check applies to the other
        // result handlers.
        if (requestKey == "SEND_CONTENT_END") {
            trackErrorCorrection(
                "send",
                activity.readerContext.currentBook,
                activity.readerContext.lastChapter
            )
            ErrorChapterFeedBackSuccessDialog.showErrorChapterFeedBackSuccessDialog(activity)
        }
    }

    private fun onLoginUrgeTrue(activity: ReaderActivity, id: Boolean?) {
        // The pending urge flag is cleared before handling, in both the true and false variants.
        activity.loginSuccessNeedUrgedBottom = false
        activity.handleUserFirstUrge(true)
    }

    private fun onLoginUrgeFalse(activity: ReaderActivity, id: Boolean?) {
        activity.loginSuccessNeedUrgedBottom = false
        activity.handleUserFirstUrge(false)
    }

    private fun onEnterLoginResult(activity: ReaderActivity, requestKey: String, bundle: Bundle) {
        if (requestKey == "DIALOG_ENTER_LOGIN") {
            LoginDialog.hideLoginDialog(activity)
            // Only "facebook" and "google" are accepted. A missing or other channel shows the
            // generic error after the dialog is already hidden.
            val loginChannel = bundle.getString("DIALOG_LOGIN_INFO")
            if (loginChannel == "facebook") {
                uploadLoginTrack(activity.engine, "facebook")
                activity.responseEntryLogin(LoginChannel.FACEBOOK)
            } else if (loginChannel == "google") {
                // The loading shown here stays up until onGoogleBindResult hides it.
                showLoginLoading(activity.binding.root)
                activity.mLoginViewModel.startGoogleSignIn(
                    false,
                    false,
                    activity
                )
                uploadLoginTrack(activity.engine, "google")
            } else {
                showCommonError()
            }
        }
    }

    private fun onSendUrgedBottomResult(
        activity: ReaderActivity,
        requestKey: String,
        bundle: Bundle
    ) {
        if (requestKey == "SEND_URGED_BOTTOM") {
            activity.handleUrgeFun()
        }
    }

    private fun onGoogleBindResult(activity: ReaderActivity, bindResult: BindResult) {
        logE("谷歌登录 : Google登录业务回调 ", "客户端业务日志")
        // Hidden before the result is checked, so success, failure and reject all clear the
        // loading.
        hideLoginLoading(activity.binding.root)
        when (bindResult) {
            is BindResult.BindSuccess -> {
                logE("谷歌登录 : Google登录业务回调 => 登录成功", "客户端业务日志")
                bindResult.data.run {
                    uploadLoginSuccessTrack(activity.engine, platform.toString())
                }
                ToastUtils.showLong(appString(R.string.toast_log_in_successfully))
                GiftsTaskUserUtils.setLoginTaskFinish()

                activity.handleLoginSuccess()
            }

            is BindResult.BindFailed -> {
                logE("谷歌登录 : Google登录业务回调 => 登录失败", "客户端业务日志")
                // A failure without a message gets the generic error. Any message, whatever its
                // text, gets the failed-login toast instead.
                if (bindResult.message == null) {
                    showCommonError()
                } else {
                    ToastUtils.showLong(appString(R.string.toast_log_in_failed))
                }
            }

            BindResult.BindReject -> {
                logE(
                    "谷歌登录 : Google登录业务回调 => 登录过其他账户，导致登录异常",
                    "客户端业务日志"
                )
                showCommonError()
            }
        }
    }

    private fun onReadExitEvent(activity: ReaderActivity, readExitEntity: ReadExitEntity?) {
        readExitEntity?.run {
            // Any other readFinishFrom value, or a null entity, leaves the reader open.
            when (readFinishFrom) {
                "exit_read" -> {
                    activity.finish()
                }

                "book_gift_pack_close" -> {
                    activity.finish()
                }

                "book_gift_pack_free_read" -> {
                    activity.finish()
                    // bookId is parsed from a string; toLong throws on non-numeric text. Null or
                    // zero skips reopening, so the reader only closes.
                    bookId?.toLong()?.takeIf { it != 0L }?.let {
                        getReaderService()?.startReadPage(it, readExitEntity.from)
                    }
                }
            }
        }
    }

    private fun onFinishEvent(activity: ReaderActivity, event: Boolean) {
        activity.finish()
    }

    private fun onPreciseAttrRecEvent(activity: ReaderActivity, event: Boolean) {
        activity.mReaderViewModel.requestPreciseAttrRecommend()
    }

    private fun onFirstEnterAttrEvent(activity: ReaderActivity, response: Boolean) {
        activity.mReadDialogTask.checkFirstEnterAttrRead(activity.mReadingOriginal.firstInEnterAttr)
        activity.mReadDialogTask.sendPriorityTask()
    }

    private fun onEndingRecFirstChapter(activity: ReaderActivity, bookDetail: BookDetail) {
        activity.mReaderViewModel.requestEndingRecommendFirstChapter(bookDetail)
    }

    private fun onBackToReadEvent(activity: ReaderActivity, event: Any?) {
        activity.finish()
        // -1 means no current book, so the reader closes without reopening. Otherwise it restarts
        // on the same book with the original entry source.
        if (activity.readerContext.currentBook.bookId != -1L) {
            getReaderService()?.startReadPage(
                activity.readerContext.currentBook.bookId,
                activity.mReadingOriginal.enterFrom
            )
        }
    }

    private fun onEndingRecFollowEvent(activity: ReaderActivity, empty: Any?) {
        activity.readerContext.currentEndRecommendBook?.run {
            activity.refreshEndingRecCollectedState(isFollowed)
        }
    }

    private fun onEndingRecUploadEvent(activity: ReaderActivity, empty: Any?) {
        // Read before readOtherBook is called, so the track receives the book as it stood before
        // that call.
        val currentBook = activity.readerContext.currentBook
        // currentEndRecommendBook must be non-null when this event fires; each !! throws
        // otherwise.
        activity.readOtherBook(activity.readerContext.currentEndRecommendBook!!)
        activity.mReaderViewModel.uploadReadBookTrack(
            activity.readerContext.currentEndRecommendBook!!,
            "book_end_pop"
        )
        bookEndReadEnterTrack(
            currentBook,
            activity.readerContext.currentEndRecommendBook!!,
            "book_page"
        )
    }

    private fun onFinishEvent2(activity: ReaderActivity, empty: Any?) {
        activity.finish()
    }

    private fun onDetailPostEvent(activity: ReaderActivity, response: BookDetail) {
        val readingContainer = activity.binding.readingContainer
        // Posting defers the work until the container's queued messages have run, instead of
        // running it inside the event callback.
        readingContainer.post(
            DetailPostRunnable(
                readingContainer,
                activity,
                response
            )
        )
    }

    private fun onPayCloseResult(activity: ReaderActivity, requestKey: String, bundle: Bundle) {
        if (requestKey == "PAY_SUCCESS_CLOSE") {
            activity.handlerPurchaseSuccess()
        }
    }

    private fun onPreparePaymentResult(
        activity: ReaderActivity,
        requestKey: String,
        bundle: Bundle
    ) {
        if (requestKey == "PREPARE_PAYMENT_LOADING") {
            activity.showPayLoadingDialog(activity)
        }
    }

    private fun onAutoUnlockRefresh(activity: ReaderActivity, bookDetail: Any?) {
        activity.mReaderAdapter.refreshAutoUnlock()
    }

    private fun observeReadPageEvent() {
        LiveDataBus.observeUnit(
            "FINISH_READ_MEASURE_SIZE",
            this
        ) { onReadPageMeasured(this, it) }
    }

    private fun onReadPageMeasured(activity: ReaderActivity, event: Any?) {
        // While waiting for the container, the measured size triggers a full rebuild: items are
        // cleared, then the current book is reloaded or mReadingOriginal is parsed. Otherwise only
        // the current chapter is selected again.
        if (activity.isWaitingContainer) {
            activity.mReaderAdapter.clearItems()
            if (activity.isReloadReaderContainer) {
                activity.readOtherBook(activity.readerContext.currentBook)
            } else {
                activity.mReaderViewModel.parseReadingOriginal(activity.mReadingOriginal)
            }
        } else {
            // Requires a current chapter; !! throws if the page is measured before one is set.
            val currentChapter = activity.mReaderViewModel.readerContext.currentChapter!!
            activity.mReaderViewModel.selectChapter(currentChapter)
        }
    }
}
