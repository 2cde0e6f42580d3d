/*
 * Runs the home screen's pop-ups one at a time from a queue of four task types sorted by priority.
 * handleNextTask removes the head and dispatches it to a handler. The handler either shows a
 * dialog or, when its conditions or data fail, moves on through sendPriorityTask; callbacks such
 * as CheckInCallback also call sendPriorityTask when the user finishes. setActivity must be called
 * before any task runs, since every handler reads the lateinit weak activity reference. Tasks are
 * removed and never re-added, so each type runs at most once per instance.
 */
package com.quadetor.business.component.task.dialog

import adentity.AdEntityProvider
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.AppContextProvider
import com.quadetor.base.tool.LogUtils
import com.quadetor.base.tool.launchTaskCoroutine
import com.quadetor.business.component.adapter.gift.GiftTargetChecker
import com.quadetor.business.component.dialog.UpdateDialog
import com.quadetor.business.component.dialog.read.BatchPromoteDialog
import com.quadetor.business.component.dialog.read.PromoteDialog
import com.quadetor.business.component.dialog.recommend.InterstitialImageDialogBuilder
import com.quadetor.business.component.dialog.recommend.InterstitialImageTextDialogBuilder
import com.quadetor.business.component.dialog.sign_in.CheckInDialog
import com.quadetor.business.component.dialog.sign_in.CheckInVideoDialog
import com.quadetor.business.keepdata.AppUpdateInfo
import com.quadetor.business.keepdata.canShowUpdateDialog
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.read.AttrReadingEngine
import com.quadetor.business.message.RecommendPlaceFetcher
import com.quadetor.business.repo.HomeTaskRepo
import com.quadetor.business.track.events.reportReaderEvent
import com.quadetor.base.eventBus.LiveDataBus
import reading.ReadingEngineHolder
import com.quadetor.business.track.app.uploadInterRecShow
import welfare.WelfareFlow
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Home 页面弹窗串行调度器。
 *
 * 按任务优先级依次调度更新弹窗、阅读引导弹窗、签到弹窗、插屏弹窗等主页弹窗任务，
 * 当前任务不满足条件或结束后推进到下一个任务。
 *
 * @constructor Home 弹窗任务调度器
 * @param taskRepo 首页弹窗任务仓库
 */
class HomeDialogTask @Inject constructor(
    internal val taskRepo: HomeTaskRepo
) {

    /** 应用更新信息 */
    private var updateInfo: AppUpdateInfo? = null

    /** 单本阅读引导弹窗 */
    private var singleReadDialog: PromoteDialog? = null

    /** 批量阅读引导弹窗 */
    private var batchReadDialog: BatchPromoteDialog? = null

    /** 签到弹窗 */
    internal var checkInDialog: CheckInDialog? = null

    /** 签到视频弹窗 */
    internal var checkInVideoDialog: CheckInVideoDialog? = null

    /** 插屏纯图弹窗 */
    private var photoRecommendDialog: InterstitialImageDialogBuilder? = null

    /** 插屏图文弹窗 */
    private var textRecommendDialog: InterstitialImageTextDialogBuilder? = null

    /**
     * When true, showing a promote guide skips the pop event and leaves SHOW_BUYER_DIALOG unset,
     * so the guide can appear again on a later run.
     */
    private var fromReader = false
    /**
     * Held weakly so this task does not keep a finished activity alive; reading it before
     * setActivity throws UninitializedPropertyAccessException.
     */
    private lateinit var context: WeakReference<FragmentActivity>

    /** 优先级排序的任务队列 */
    private val taskQueue = ArrayDeque<HomeTaskType>().apply {
        // Sorted by ascending HomeTaskType.priority through PriorityComparator, so the array order
        // only matters for equal priorities, which the stable sortedWith keeps in array order.
        addAll(
            arrayOf(
                HomeTaskType.PROMOTE_GUIDE,
                HomeTaskType.CHECK_IN,
                HomeTaskType.INTERSTITIAL,
                HomeTaskType.UPDATE_DIALOG
            ).sortedWith(PriorityComparator())
        )
    }

    /**
     * 设置应用更新信息。
     *
     * 用于后续调度更新弹窗。
     *
     * @param info 应用更新信息
     */
    fun setUpdateInfo(info: AppUpdateInfo?) {
        updateInfo = info
    }

    /**
     * 设置是否从阅读页返回。
     *
     * 为 true 时展示阅读引导弹窗不上报埋点，也不记录已展示标记。
     *
     * @param value 是否从阅读页返回
     */
    fun setFromReader(value: Boolean) {
        fromReader = value
    }

    /**
     * 绑定当前页面的 Activity。
     *
     * @param activity 当前页面 Activity
     */
    fun setActivity(activity: FragmentActivity) {
        context = WeakReference(activity)
    }

    /**
     * 发送优先级任务项。
     *
     * 异步推进到队列中的下一个优先级任务。
     */
    fun sendPriorityTask() {
        LogUtils.d("条件不满足，执行下一项任务", "阅读页弹窗任务栈")
        // Advancing always goes through a new coroutine rather than a direct call, so a chain of
        // skipped tasks does not nest inside the caller's stack.
        launchTaskCoroutine { handleNextTask() }
    }

    /**
     * 返回当前是否已创建阅读引导弹窗。
     *
     * @return 当前是否已创建阅读引导弹窗
     */
    fun isReadDialogShowing(): Boolean = singleReadDialog != null || batchReadDialog != null

    /**
     * 刷新弹窗任务栈状态。
     *
     * 未进入福利流程且存在阅读引导弹窗时，关闭阅读引导弹窗并推进下一个任务；
     * 否则若已在福利流程中完成签到且存在签到弹窗，关闭签到弹窗并推进下一个任务。
     */
    fun resumeDialogs() {
        LogUtils.d("Home任务目前执行 ，更新弹窗任务栈信息", "首页弹窗任务栈")
        // The welfare flag defaults to true when unset, so this branch needs that flag stored as
        // false, the app in the foreground and a read dialog created.
        if (!MMKVs.getBoolean("ENTERED_THE_WELFARE_PROCESS", true)
            && AppContextProvider.isForeground()
            && (singleReadDialog != null || batchReadDialog != null)
        ) {
            LogUtils.d(
                "Home任务目前执行 = 推广阅读引导弹窗(阅读页返回,无需展示其弹窗自动关闭,并且执行下一个任务)",
                "首页弹窗任务栈"
            )

            // Both fields keep their references after dismissal, so isReadDialogShowing still
            // reports true afterwards.
            singleReadDialog?.dismiss()
            batchReadDialog?.dismiss()
            sendPriorityTask()
        } else if (WelfareFlow.isWelfareDone() && checkInDialog != null) {
            LogUtils.d(
                "Home任务目前执行 = 签到弹窗(阅读页返回,无需展示其弹窗自动关闭,并且执行下一个任务)",
                "首页弹窗任务栈"
            )
            checkInDialog?.dismiss()
            sendPriorityTask()
        }
    }

    /**
     * 处理签到弹窗任务。
     *
     * 拉取任务奖励列表并选择当天可领取的签到数据，同时保存充值和登录任务数据。
     * 有签到数据时展示 [CheckInDialog]。
     * 无数据或数据异常时自动推进下一个任务。
     */
    private suspend fun handleCheckIn() {
        // A null list and an empty list are both treated as no data and advance the queue, each
        // with its own log message.
        val list = taskRepo.requestTaskRewards()
        if (list != null) {
            if (list.isNotEmpty()) {
                var rewardBean: TaskRewardBean? = null
                var doubleRewardListRef: List<TaskRewardBean?>? = null
                // Starts at 0 but is overwritten for a check_in entry by indexOfFirst, which
                // yields -1 when no day matches; with several check_in entries the last one wins.
                var indexRef: Int? = 0
                list.forEach {
                    when (it.taskType) {
                        "check_in" -> {
                            // Today's reward is the first non-null entry marked checkInDay that
                            // can still be claimed; for example, [day 1 already claimed, day 2
                            // checkInDay and claimable] gives day 2 with index 1.
                            rewardBean = it.taskRewardList?.firstOrNull { item ->
                                item != null && item.checkInDay && item.canGetReward()
                            }
                            indexRef = it.taskRewardList?.indexOfFirst { item ->
                                item != null && item.checkInDay && item.canGetReward()
                            }
                            LogUtils.d(
                                "Home任务目前执行 = (签到弹窗)todaySigInIndex = $indexRef", "首页弹窗任务栈"
                            )
                        }

                        "watch_video" -> {
                            // Kept as is, nulls included, so CheckInCallback can look up the
                            // double reward by the same index as in the check-in list.
                            doubleRewardListRef = it.taskRewardList
                        }

                        "daily_reward" -> {
                            // Every daily_reward item with a top-up target is saved as JSON under
                            // one key, so when several match, the last one written remains.
                            it.taskRewardList?.filterNotNull()?.forEach { item ->
                                if (GiftTargetChecker.isTopUpTarget(item.target)) {
                                    MMKVs.put("GIFTS_TASK_TOP_UP", GsonUtils.toJson(item), null)
                                }
                            }
                        }

                        "new_user_reward" -> {
                            // The same rule applies to login targets under GIFTS_TASK_LOGIN; these
                            // saves happen whether or not a check-in dialog is shown.
                            it.taskRewardList?.filterNotNull()?.forEach { item ->
                                if (GiftTargetChecker.isLoginTarget(item.target)) {
                                    MMKVs.put("GIFTS_TASK_LOGIN", GsonUtils.toJson(item), null)
                                }
                            }
                        }
                    }
                }

                // Copied to a val because the var is captured and changed in the forEach lambda,
                // which stops Kotlin from smart-casting it.
                val bean = rewardBean
                // The activity is read only when a reward exists; a missing reward and a cleared
                // activity both advance the queue.
                val activity = if (bean != null) context.get() else null
                if (bean != null && activity != null) {
                    LiveDataBus.postObject("UPLOAD_SIGN_SHOW", TaskRewardBean::class.java, bean)
                    // Stored on the task so that resumeDialogs and AdRewardListener can dismiss it
                    // later.
                    checkInDialog = CheckInDialog(activity).apply {
                        setData(bean)
                        setListener(
                            CheckInCallback(
                                this@HomeDialogTask, activity, bean, doubleRewardListRef, indexRef
                            )
                        )
                    }
                    checkInDialog?.show()
                } else {
                    LogUtils.d(
                        "(签到弹窗)没有当天签到数据/数据异常，执行下一个任务", "首页弹窗任务栈"
                    )
                    sendPriorityTask()
                }
            } else {
                LogUtils.d(
                    "(签到弹窗)任务列表数据为空，异常执行下一个任务", "首页弹窗任务栈"
                )
                sendPriorityTask()
            }
        } else {
            LogUtils.d(
                "(签到弹窗)没有任务列表数据，执行下一个任务", "首页弹窗任务栈"
            )
            sendPriorityTask()
        }
    }


    /**
     * 处理插屏弹窗任务。
     *
     * 拉取推荐数据后根据内容类型选择展示图文或纯图插屏弹窗。
     */
    private suspend fun handleInterstitial() {
        // A null fetch, and data that is neither photo-only nor tied to a non-zero bookId, call
        // handleNextTask directly instead of going through sendPriorityTask.
        RecommendPlaceFetcher.fetch()?.let {
            LogUtils.d("开始展示插屏弹窗", "首页弹窗任务栈")
            if (it.isOnlyPhoto()) {
                context.get()?.let { a ->
                    LogUtils.d(
                        "Home任务目前执行 = (插屏)满足展示纯图片插屏",
                        "首页弹窗任务栈"
                    )
                    photoRecommendDialog =
                        InterstitialImageDialogBuilder(a).apply {
                            setData(it)
                            setListener(InterstitialDismissListener(it, a))
                        }
                    // The show event is uploaded before the dialog appears;
                    // InterstitialDismissListener records the click and jumps when it is
                    // dismissed.
                    uploadInterRecShow(it)
                    photoRecommendDialog?.show()
                }
            } else if (it.bookId != 0L) {
                context.get()?.let { a ->
                    LogUtils.d(
                        "Home任务目前执行 = (插屏)满足展示图文插屏",
                        "首页弹窗任务栈"
                    )
                    textRecommendDialog =
                        InterstitialImageTextDialogBuilder(a).apply {
                            setData(it)
                            setListener(RecommendCloseListener(it, a))
                        }

                    uploadInterRecShow(it)
                    textRecommendDialog?.show()
                }
            } else handleNextTask()
        } ?: run { handleNextTask() }
    }

    /**
     * 处理推广阅读引导弹窗任务。
     *
     * 根据当前阅读书籍的 bookId 展示不同类型的阅读引导：
     * - 有正在阅读的书籍 → 精准推荐属性书籍
     * - 无正在阅读的书籍 → 默认推荐批量书籍
     */
    private suspend fun handlePromoteGuide() {
        // Falls back to a new AttrReadingEngine when none is current; bookId 0 selects the batch
        // recommendation, and any other value the precise one for that book.
        val reader = ReadingEngineHolder.current() ?: AttrReadingEngine()
        if (reader.bookId == 0L) {
            taskRepo.requestDefaultAttrRecommends()?.let {
                context.get()?.let { a ->
                    batchReadDialog =
                        BatchPromoteDialog(a).also { d ->
                            d.setData(it)
                            d.setListener(BatchDismissListener(this))
                        }

                    // Setting SHOW_BUYER_DIALOG makes handleNextTask skip PROMOTE_GUIDE on later
                    // runs, since that check requires the flag to be false.
                    if (!fromReader) {
                        reportReaderEvent("2", "pop")
                        MMKVs.putBoolean("SHOW_BUYER_DIALOG", true)
                    }
                    batchReadDialog?.show()
                }
            } ?: run {
                // Missing recommendation data moves on to the next task.
                sendPriorityTask()
                LogUtils.d(
                    "Home任务目前执行 = 推广阅读引导弹窗 / 批量推广书籍 (异常执行下一个任务)",
                    "首页弹窗任务栈"
                )
            }
        } else {
            taskRepo.requestPreciseAttrRecommend(reader.bookId)?.let {
                context.get()?.let { a ->
                    singleReadDialog =
                        PromoteDialog(a).also { d ->
                            d.setData(it)
                            d.setListener(SingleReadDismissListener(this))
                        }

                    if (!fromReader) {
                        reportReaderEvent("1", "pop")
                        MMKVs.putBoolean("SHOW_BUYER_DIALOG", true)
                    }
                    singleReadDialog?.show()
                }
            } ?: run {
                sendPriorityTask()
                LogUtils.d(
                    "Home任务目前执行 = 推广阅读引导弹窗 / 精准买量书籍 (异常执行下一个任务)",
                    "首页弹窗任务栈"
                )
            }
        }
    }

    /**
     * 推进下一个任务。
     *
     * 从任务队列头部取出下一个任务并根据类型分发执行。
     * 队列为空时输出完成日志。
     */
    private suspend fun handleNextTask() {
        if (taskQueue.isNotEmpty()) {
            // The task is removed before its handler runs, so a skipped or failed task is not
            // retried by this instance.
            val task = taskQueue.removeFirst()
            LogUtils.d("Home任务目前执行 (innerNext / nextTask)= $task", "首页弹窗任务栈")
            when (task) {
                HomeTaskType.PROMOTE_GUIDE -> {
                    // PROMOTE_GUIDE needs the welfare flag true (also the default when unset), the
                    // app in the foreground, and no earlier guide recorded in SHOW_BUYER_DIALOG.
                    if (MMKVs.getBoolean("ENTERED_THE_WELFARE_PROCESS", true)
                        && AppContextProvider.isForeground()
                        && !MMKVs.getBoolean("SHOW_BUYER_DIALOG", false)
                    ) {
                        handlePromoteGuide()
                    } else {
                        LogUtils.d(
                            "Home任务目前执行 = 推广阅读引导弹窗(条件不满足，进入下一环节)",
                            "首页弹窗任务栈"
                        )
                        sendPriorityTask()
                    }
                }

                HomeTaskType.CHECK_IN -> {
                    // A check-in already completed in the welfare flow skips the check-in dialog
                    // entirely.
                    if (WelfareFlow.isWelfareDone()) {
                        LogUtils.d(
                            "Home任务目前执行 = 已经在新用户限时福利流程中完成当天签到，返回主页不弹出签到弹窗[执行下一个任务] ",
                            "首页弹窗任务栈"
                        )
                        sendPriorityTask()
                    } else {
                        LogUtils.d("Home任务目前执行 = 签到", "首页弹窗任务栈")
                        handleCheckIn()
                    }
                }

                HomeTaskType.INTERSTITIAL -> {
                    LogUtils.d("Home任务目前执行 = 插屏,开始请求插屏数据", "首页弹窗任务栈")
                    handleInterstitial()
                }

                HomeTaskType.UPDATE_DIALOG -> {
                    LogUtils.d("Home任务目前执行 = 非强更弹窗", "首页弹窗任务栈")
                    context.get()?.let { activity ->
                        val _updateInfo = updateInfo
                        // Both missing update info and an info that is not a new version advance
                        // the queue.
                        if (null != _updateInfo) {
                            if (_updateInfo.isNewVersion()) {
                                LogUtils.d("展示非强更弹窗", "首页弹窗任务栈")
                                val listener = UpdateDialogListener(this)
                                // canShowUpdateDialog decides whether the dialog appears; the
                                // listener it gets holds this task.
                                if (canShowUpdateDialog(_updateInfo)) {
                                    UpdateDialog().also {
                                        val bundle = Bundle()
                                        bundle.putParcelable("UPDATE_INFO", _updateInfo)
                                        // The update info reaches the dialog as a Parcelable
                                        // argument under UPDATE_INFO.
                                        it.arguments = bundle
                                        it.show(activity)
                                        it.setListener(listener)
                                    }
                                }
                            } else sendPriorityTask()
                        } else sendPriorityTask()
                    }
                }

                else -> {}
            }
        } else LogUtils.d("Home弹窗任务全部完成", "首页弹窗任务栈")
    }

}
