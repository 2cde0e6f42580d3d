/*
 * Runs the home screen's pop-up dialogs one at a time and completes sign-in rewards. A queue of
 * task types, ordered by priority, is drained by sendPriorityTask, which pops the head and hands
 * it to a handler. Each handler either shows a dialog whose close callback calls sendPriorityTask
 * again, or calls it at once when there is nothing to show, so dialogs never overlap. bindContext
 * must run first, because the handlers read the lateinit activity reference. The old-user currency
 * dialog and the attribution reader dialog bypass the queue, and loadSingInAd with finishCheckIn
 * turns a rewarded ad into a server-side check-in with a bounded retry on date errors.
 */
package com.quadetor.business.component.tasks

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.readerService
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.component.dialog.UpdateDialog
import com.quadetor.business.component.dialog.currency.CurrencyUpdateDialog
import com.quadetor.business.component.dialog.currency.needUpdatePoint
import com.quadetor.business.component.dialog.read.BuyerListListener
import com.quadetor.business.component.dialog.read.BuyerListener
import com.quadetor.business.component.dialog.read.BuyerMultitermBookDialog
import com.quadetor.business.component.dialog.read.BuyerSingleBookDialog
import com.quadetor.business.component.dialog.read.new_buyer.BuyerReaderDialog
import com.quadetor.business.component.dialog.read.new_buyer.IBuyerReaderListener
import com.quadetor.business.component.dialog.read.new_buyer.cacheAttrBook
import com.quadetor.business.component.dialog.read.new_buyer.enterAttrBook
import com.quadetor.business.component.dialog.read.new_buyer.hasAttrBook
import com.quadetor.business.component.dialog.read.new_buyer.hasEnterAttrBook
import com.quadetor.business.component.dialog.recommend.InterRecBookDialog
import com.quadetor.business.component.dialog.recommend.InterRecImageDialog
import com.quadetor.business.component.dialog.sign.GiftsSignInDialog
import com.quadetor.business.component.dialog.sign.SignInDoubleDialog
import com.quadetor.business.component.ui.vip.currentPoints
import com.quadetor.business.keepdata.AppUpdateInfo
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.listener.ICurrencyUpdateListener
import com.quadetor.business.listener.dialog.IInterRecListener
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.manager.read.BuyerManager
import com.quadetor.business.manager.read.NewUserWealManager
import com.quadetor.business.message.InterstitialManager
import com.quadetor.business.network.exception.TaskResult
import com.quadetor.business.network.repo.HomeTaskRepo
import com.quadetor.business.state.hasFirstEnterApp
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.business.track.app.uploadGetRewardSuccess
import com.quadetor.business.track.app.uploadInterRecClick
import com.quadetor.business.track.app.uploadInterRecShow
import com.quadetor.business.track.app.uploadTaskCompleted
import com.quadetor.business.track.events.enterPromotePopTrack
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * One instance holds all queue, dialog and retry state, so every caller, including the sign-in
 * listeners, must use the same instance.
 */
class HomeDialogTask @Inject constructor(private val taskRepo: HomeTaskRepo) {
    /**
     * Weak, so the task never keeps the home activity alive, and the handlers check get() before
     * showing anything. Because it is lateinit, reading it before bindContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: WeakReference<FragmentActivity>

    /**
     * The update dialog appears only when isNewVersion() is true; a null value or an older version
     * makes the update step pass straight to the next task.
     */
    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Builders are kept after show so updatePriorityTask can dismiss a pending exclusive-book
     * dialog and updateBuyerDialogState can report it.
     */
    private var singleBookDialog: BuyerSingleBookDialog.Builder? = null

    private var multiBookDialog: BuyerMultitermBookDialog.Builder? = null

    /**
     * Internal so RunCheckInVideoListener can dismiss and clear it; updatePriorityTask and a
     * rewarded plain sign-in ad also dismiss it.
     */
    internal var signInDialog: GiftsSignInDialog? = null

    /**
     * Dismissed instead of signInDialog when a rewarded ad finishes with isDoubleAd set.
     */
    private var signInDoubleDialog: SignInDoubleDialog.Builder? = null

    private var interRecImageDialog: InterRecImageDialog.Builder? = null

    private var interRecBookDialog: InterRecBookDialog.Builder? = null

    /**
     * When true, promote dialogs are shown without the pop tracking call and without setting
     * BuyerManager.showBuyerDialog.
     */
    private var attrReadBook = false

    /**
     * Lets the old-user currency dialog appear at most once per instance; it is reset only when no
     * activity was available to show it.
     */
    private var currencyUpdateShown = false

    /**
     * Set before the attribution reader dialog is shown, so repeated updatePriorityTask calls
     * cannot open it twice; nothing here resets it.
     */
    private var readerDialogShown = false

    // 待领取的签到奖励
    private var signInReward: TaskRewardBean? = null

    // 当前是否正在补签到异常
    @Volatile
    private var signInRetrying = false


    // 已经处理的异常次数
    private var signInRetryCount = 0

    // 最大处理异常次数
    private val maxSignInRetry = 2

    // 处理的锁
    private val retryMutex = Mutex()

    // 任务存储
    private val taskQueue = ArrayDeque<HomeTaskType>().apply {
        // sortedBy is stable, so tasks of equal priority keep the listed order; nothing adds to
        // the queue later, so each task runs at most once per instance.
        addAll(
            listOf(
                HomeTaskType.PROMOTE_GUIDE,
                HomeTaskType.INTERSTITIAL,
                HomeTaskType.UPDATE_DIALOG
            ).sortedBy { it.priority }
        )
    }

    // 绑定首页页面
    fun bindContext(activity: FragmentActivity) {
        // Replaces any earlier activity; every dialog opened afterwards uses this one.
        this.context = WeakReference(activity)
    }

    // 更新页面任务信息
    fun updatePriorityTask() {
        // While hasFirstEnterApp is true no dialog logic runs here, matching the same guard in
        // innerNext.
        if (hasFirstEnterApp) return
        logE("======== 主动更新弹窗任务栈信息 ========", "首页弹窗任务栈")
        logE("======== 主动更新弹窗任务栈信息 是否进入引流书籍：$enterAttrBook", "阅读页二次归因书籍")
        // With an attribution book that has not been entered yet, this branch only closes dialogs
        // that should no longer be shown and then returns without opening anything new.
        if (!enterAttrBook && hasAttrBook()) {
            // If the popularize check fails on a first install, any exclusive-book dialog still
            // held is closed and the queue advances; clearing both references makes
            // updateBuyerDialogState return false afterwards.
            if (!BuyerManager.instance.checkShowPopularize() && isFirstInstall()) {
                // 存在专属书籍弹窗时关闭并执行下一项任务
                if (singleBookDialog != null || multiBookDialog != null) {
                    singleBookDialog?.dismiss()
                    multiBookDialog?.dismiss()
                    singleBookDialog = null
                    multiBookDialog = null
                    sendPriorityTask()
                    return
                }
            }
            // Once today's sign-in task has been reported, an open sign-in dialog is closed and
            // the queue advances; with no dialog held nothing happens.
            if (NewUserWealManager.instance.todaySignInTaskReport) {
                signInDialog?.let {
                    it.dismiss()
                    signInDialog = null
                    sendPriorityTask()
                }
            }
            return
        }

        // 关闭尚未展示的引流弹窗，刷新
        singleBookDialog?.dismiss()
        multiBookDialog?.dismiss()

        // The reader dialog needs a cached attribution book with a real id: a missing book, a
        // missing detail, or an id of -1 or 0 returns before the lock is taken, so a later call
        // can try again.
        if (!hasAttrBook()) {
            val attrBook = cacheAttrBook ?: return
            if (readerDialogShown) return // 锁住重复执行触发逻辑
            if (attrBook.bookDetail == null) return
            val bookDetail = attrBook.bookDetail
            if (bookDetail != null && bookDetail.bookId == -1L) return
            if (bookDetail != null && bookDetail.bookId == 0L) return
            // 加锁，重置引流任务,加载阅读引流弹窗
            readerDialogShown = true
            enterAttrBook = false
            // Removing PROMOTE_GUIDE keeps the queue from showing the single- or multi-book dialog
            // after this reader dialog; if that task was already popped, the removal changes
            // nothing.
            taskQueue.remove(HomeTaskType.PROMOTE_GUIDE)
            logE(">>> 开始展示引流书籍弹窗", "阅读页二次归因书籍")
            val buyer = BuyerReaderDialog()
            buyer.pullAttributionBook(attrBook)
            // Closing the reader dialog resumes the queue; read now only opens the reader and does
            // not advance it.
            buyer.setListener(object : IBuyerReaderListener {
                override fun onClose() {
                    sendPriorityTask()
                }

                override fun onReadNow(bookId: Long?) {
                    if (bookId == null) return
                    readerService?.startReadPage(bookId, "Guess_Reading_ReadNow")
                }
            })
            buyer.simpleShow()
        }
    }

    // 绑定推广信息
    fun bindAttrReadBookId(attr: Boolean) {
        this.attrReadBook = attr
    }

    // 从Intent绑定更新弹窗数据源
    fun bindAppUpdateInfo(intent: Intent?) {
        // Overwrites any earlier value; a null intent stores null, which makes the update step
        // skip.
        this.appUpdateInfo = intent?.getIntentParcelable("CHECK_APP_UPDATE", AppUpdateInfo::class.java)
    }

    // 绑定更新弹窗数据源
    fun bindAppUpdateInfo(appInfo: AppUpdateInfo?) {
        this.appUpdateInfo = appInfo
    }

    /**
     * Entry point that may insert the old-user currency dialog before the queue resumes; that
     * dialog's button then calls sendPriorityTask(). Example: a null currentPoints counts as 0, so
     * the queue advances directly whatever checkOldUser is.
     */
    fun sendPriorityTask(checkOldUser: Boolean) {
        if ((currentPoints?.toLong() ?: 0L) == 0L) {
            // 没有点券时直接执行下一项任务
            sendPriorityTask()
            return
        }

        // currencyUpdateShown is set before the coroutine starts, so a second call in the meantime
        // advances the queue instead of opening another currency dialog.
        if (checkOldUser && !currencyUpdateShown && needUpdatePoint) {
            currencyUpdateShown = true
            launchMain { specialInnerNext(HomeTaskType.OLD_USER_CURRENCY_UPDATE) }
        } else {
            sendPriorityTask()
        }
    }

    // 判断是否存在阅读页推广任务
    fun updateBuyerDialogState() = singleBookDialog != null || multiBookDialog != null

    // 推广引导任务
    private suspend fun handlePromoteGuide() {
        val buyerManager = BuyerManager.instance
        // A non-zero bookId selects the single-book path with the server's precise recommendation;
        // otherwise the default list is used, unless hasEnterAttrBook is already true.
        val attrEngine = buyerManager.checkAttrBook()
        when {
            // 单本书籍
            attrEngine.bookId != 0L -> {
                // Suspends on the repository; a null result skips the dialog and advances the
                // queue.
                val recommendBook = taskRepo.requestPreciseAttrRecommend(attrEngine.bookId)

                if (recommendBook != null) {
                    // If the activity has been released by now, nothing is shown and the queue is
                    // not advanced.
                    context.get()?.let { activity ->
                        singleBookDialog = BuyerSingleBookDialog.Builder(activity)
                        singleBookDialog?.deployBuyerBook(recommendBook)
                        singleBookDialog?.setListener(object : BuyerListener {
                            // The attribution book is read again at tap time, so the reader opens
                            // whatever BuyerManager holds then, not the id captured above.
                            override fun onContinueReading() {
                                val engine = BuyerManager.instance.checkAttrBook()
                                readerService?.startReadPage(engine.bookId, "ContinueReading")
                            }

                            override fun onBuyerBookClose() {
                                sendPriorityTask()
                            }

                        })
                        // 上报
                        if (!attrReadBook) {
                            enterPromotePopTrack("1", "pop")
                            // innerNext runs the promote task only while this flag is false.
                            buyerManager.showBuyerDialog = true
                        }
                        singleBookDialog?.show()
                    }
                } else sendPriorityTask()
            }
            // 多本书籍：根据服务端返回后展现
            else -> when (hasEnterAttrBook) {
                // The user has already entered the attribution book, so the generic list is
                // skipped.
                true -> {
                    sendPriorityTask()
                }
                false -> {
                    // Default recommendations need no book id; a null result moves to the next
                    // task.
                    val recommendBooks = taskRepo.requestDefaultAttrRecommends()
                    if (recommendBooks != null) {
                        context.get()?.let { activity ->
                            multiBookDialog = BuyerMultitermBookDialog.Builder(activity)
                            multiBookDialog?.deployBuyerBookList(recommendBooks)
                            multiBookDialog?.setListener(object : BuyerListListener {
                                override fun onBuyerBookClose() {
                                    sendPriorityTask()
                                }

                                override fun onContinueReadingBookItem(bookId: Long) {
                                    readerService?.startReadPage(
                                        bookId,
                                        "ContinueReadingBook"
                                    )
                                }
                            })
                            // 上报
                            if (!attrReadBook) {
                                enterPromotePopTrack("2", "pop")
                                buyerManager.showBuyerDialog = true
                            }
                            multiBookDialog?.show()
                        }
                    } else sendPriorityTask()
                }
            }
        }
    }

    // 插屏推荐任务
    private suspend fun handleInterstitial() {
        val interModel = InterstitialManager.instance.requestInterstitial()

        logE("是否需要展示插屏：${interModel != null}", "首页弹窗任务栈")

        // A null model means no interstitial is due. Otherwise isOnlyPhoto is checked first and a
        // non-zero bookId second, and any other model is skipped.
        if (interModel != null) {
            if (interModel.isOnlyPhoto) {
                // 纯图片推荐类型的插屏
                context.get()?.let { activity ->
                    logE("======== 纯图片推荐插屏展示 ========", "首页弹窗任务栈")
                    interRecImageDialog = InterRecImageDialog.Builder(activity)
                    interRecImageDialog?.setRecommendPlaceData(interModel)
                    interRecImageDialog?.setListener(object : IInterRecListener {
                        // Dismissing, tracking the click and opening the recommendation target
                        // happen here; the queue advances only from onClose.
                        override fun onEnterRec(dialog: BaseDialog?) {
                            dialog?.dismiss()
                            uploadInterRecClick(interModel)
                            parseRecommendIntent(activity, interModel, "inters")
                        }

                        override fun onClose() {
                            sendPriorityTask()
                        }
                    })
                    uploadInterRecShow(interModel)
                    interRecImageDialog?.show()
                }
            } else if (interModel.bookId != 0L) {
                // 入口类型为书籍，展示书籍推荐弹窗
                context.get()?.let { activity ->
                    logE("======== 书籍推荐插屏展示 ========", "首页弹窗任务栈")
                    interRecBookDialog = InterRecBookDialog.Builder(activity)
                    interRecBookDialog?.setRecommendPlaceData(interModel)
                    interRecBookDialog?.setListener(object : IInterRecListener {
                        override fun onReadNow(dialog: BaseDialog?) {
                            dialog?.dismiss()
                            uploadInterRecClick(interModel)
                            parseRecommendIntent(activity, interModel, "inters")
                        }

                        override fun onClose() {
                            sendPriorityTask()
                        }
                    })
                    uploadInterRecShow(interModel)
                    interRecBookDialog?.show()
                }
            } else {
                // A model that is neither image-only nor tied to a book has nothing to show, so
                // the queue moves on.
                sendPriorityTask()
            }
        } else sendPriorityTask()
    }

    // 更新弹窗任务
    private fun handleAppUpdateInfo() {
        // Not suspending; when the activity is gone nothing runs and the queue is not advanced.
        context.get()?.let { activity ->
            val updateInfo = appUpdateInfo
            if (updateInfo != null) {
                // Only a newer version shows the dialog, and closing it resumes the queue.
                if (updateInfo.isNewVersion()) {
                    // 版本更新
                    logE("======== 正在展示非强更弹窗 ========", "首页弹窗任务栈")
                    UpdateDialog.showUpdateDialog(activity, updateInfo, object : UpdateDialog.OnUpdateListener {
                        override fun closeUpdateDialog() {
                            sendPriorityTask()
                        }
                    })
                } else {
                    sendPriorityTask()
                }
            } else sendPriorityTask()
        }
    }

    // 点券弹窗处理
    private fun handleCurrencyUpdate() {
        // Shown outside the queue; without an activity the shown flag is cleared so a later
        // sendPriorityTask(true) can try again.
        val host = context.get()
        if (host == null) {
            currencyUpdateShown = false
            return
        }
        CurrencyUpdateDialog.Builder(host).apply {
            // A null balance is shown as 0, though sendPriorityTask(true) reaches this dialog only
            // after it has seen a non-zero balance.
            updateCurrency(currentPoints?.toLong() ?: 0L)
            setListener(object : ICurrencyUpdateListener {
                override fun onGetIt() {
                    sendPriorityTask()
                }
            })
            // Cleared when the dialog is built rather than when the user confirms, so
            // needUpdatePoint no longer asks for it afterwards.
            needUpdatePoint = false
            show()
        }
    }

    // 顺序出任务
    fun sendPriorityTask() {
        // Every handler's close or skip path returns here; dispatching through launchMain starts
        // the next handler in a new coroutine instead of inside the calling listener.
        logE("======== 条件不满足，执行下一项任务 ========", "阅读页-业务弹窗")

        launchMain {
            innerNext()
        }
    }

    // 内部调度器
    private suspend fun innerNext() {
        // Returns without popping while hasFirstEnterApp is true, so pending tasks stay queued.
        if (hasFirstEnterApp) return
        if (taskQueue.isNotEmpty()) {
            // 从任务堆栈中执行调取
            val item = taskQueue.removeAt(0)
            logE("======== 当前弹窗 = ${item.explain} ========", "首页弹窗任务栈")
            // A type without a branch here, such as OLD_USER_CURRENCY_UPDATE, does nothing and
            // leaves the chain stopped; that type is dispatched by specialInnerNext instead.
            when (item) {
                HomeTaskType.PROMOTE_GUIDE -> {
                    // 推广任务是否合规：只有首次安装才会展示引流弹窗
                    val buyerManager = BuyerManager.instance
                    // A false showBuyerDialog also means no promote dialog was shown by an earlier
                    // pass.
                    if (
                        buyerManager.checkShowPopularize() &&
                        isFirstInstall() &&
                        !buyerManager.showBuyerDialog
                    ) {
                        handlePromoteGuide()
                    } else sendPriorityTask()
                }
                HomeTaskType.INTERSTITIAL -> handleInterstitial()
                HomeTaskType.UPDATE_DIALOG -> handleAppUpdateInfo()
                else -> {}
            }
        } else {
            // An empty queue ends the chain, and nothing refills it.
            logE("======== Home弹窗任务全部完成 ========", "首页弹窗任务栈")
        }
    }

    // 特殊任务调度（不经过任务栈）
    private suspend fun specialInnerNext(type: HomeTaskType) {
        when (type) {
            HomeTaskType.OLD_USER_CURRENCY_UPDATE -> handleCurrencyUpdate()
            else -> {}
        }
    }

    // 异步执行签到
    private fun finishCheckIn(adRewards: Boolean, bean: TaskRewardBean?) {
        // Only a plain check-in stores its reward for a later retry; an ad-rewarded call leaves
        // signInReward as it was.
        if (!adRewards) signInReward = bean
        // The request body is a one-element array holding the reward id.
        val jsonArray = JSONArray()
        jsonArray.put(bean?.id)
        launchIo {
            // The first argument is always false here; results other than SUCCESS and
            // SIGNIN_DATE_INVALID are ignored.
            when (val result = taskRepo.finishTaskRewards(false, jsonArray)) {
                is TaskResult.SUCCESS -> {
                    if (!adRewards) {
                        // 本地签到
                        LocalSignInManager.instance.hasSignIn = true
                    }
                    // 重置签到奖励
                    signInReward = null
                    // 更新签到显示
                    NewUserWealManager.instance.changeTodaySignState()
                    // 更新首页显示
                    LiveDataBus.postString("HOME_DIALOG_TASK_SHELF", if (!adRewards) "check_in" else "watch_video")
                    // 上报
                    if (adRewards) {
                        uploadGetRewardSuccess(bean, true)
                    } else {
                        uploadGetRewardSuccess(bean, false)
                    }
                }
                TaskResult.SIGNIN_DATE_INVALID -> {
                    // 日期验证失败时补签
                    if (signInRetrying) return@launchIo

                    // The mutex serializes retries from concurrent results. Inside it, a retry
                    // needs a stored reward and fewer than maxSignInRetry attempts. Example: count
                    // 0 with a stored reward starts a retry and moves the count to 1, while a
                    // missing reward resets the count to 0.
                    retryMutex.withLock {
                        if (signInReward != null && signInRetryCount < maxSignInRetry) {
                            trackSignInRetry("home")
                            // This call only launches another IO coroutine and returns, so the
                            // retried request reports back later.
                            finishCheckIn(false, signInReward)
                            signInRetrying = true
                            signInRetryCount++
                        } else {
                            signInRetryCount = 0
                        }
                    }
                }
                else -> {}
            }
        }
    }


    // 展示广告
    internal fun loadSingInAd(
        context: Activity?,
        adEntity: AdEntity,
        taskBean: TaskRewardBean?,
        isDoubleAd: Boolean,
        onClose: () -> Unit
    ) {
        launchIo {
            // Only OnAdClose with issueReward grants anything; each other outcome is handed to Ad
            // and leaves the sign-in dialogs open.
            val listener = object : AdResultListener {
                override fun onResult(adUnit: String, result: AdRequestResult) {
                    when (result) {
                        is AdRequestResult.OnAdClose -> {
                            if (result.issueReward) {
                                // 广告关闭并发放奖励
                                uploadTaskCompleted(taskBean)
                                // isDoubleAd picks the dialog to close and is passed to
                                // finishCheckIn as adRewards, so a double-reward ad neither stores
                                // a retry reward nor marks the local sign-in.
                                if (!isDoubleAd) {
                                    signInDialog?.dismiss()
                                } else {
                                    signInDoubleDialog?.dismiss()
                                }
                                // The check-in request starts asynchronously, so onClose and the
                                // ad cleanup run without waiting for the server.
                                finishCheckIn(isDoubleAd, taskBean)
                                onClose()
                                Ad.instance.onUserDestroy(adEntity)
                                // 通知日历签到成功
                                if (!isDoubleAd) {
                                    // Only a plain sign-in notifies the calendar; a double-reward
                                    // ad does not.
                                    LiveDataBus.postBoolean("KEY_SIGN_IN_SUCCESS_SEND_CALENDAR", true)
                                }
                            } else {
                                // 广告提前关闭，不发放奖励
                                Ad.instance.onAdToastClose()
                            }
                        }
                        is AdRequestResult.GDPRFailed -> {
                            // 欧区不发放奖励
                            Ad.instance.onAdGDPRFailed()
                        }
                        is AdRequestResult.LoadFailed -> {
                            // 加载广告错误，不发放奖励
                            Ad.instance.onAdToastFailed()
                        }
                        is AdRequestResult.Timeout -> {
                            // 广告加载时间过长，不发放奖励
                            Ad.instance.onAdToastTimeOut()
                        }
                        // Show, click and revenue events need no handling here.
                        else -> {}
                    }
                }
            }
            // A null context falls back to the bound activity; without one no ad can be shown, so
            // nothing is loaded.
            Ad.instance.loadAd(context ?: this@HomeDialogTask.context.get() ?: return@launchIo, adEntity, listener)
        }
    }

    companion object
}
