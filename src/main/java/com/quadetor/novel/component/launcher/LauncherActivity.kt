/*
 * Runs the launch screen until it enters BookTokMainActivity or the attribution book. initView
 * tells a hot start from a cold one and decides whether a first start must wait for attribution.
 * initData registers the bus and view-model observers and starts the GDPR check, whose result
 * resumes in initDataContinuation. The login, update check, attribution timer and splash steps set
 * the flags below, and proceedAfterAttribution reads them. It enters only when GDPR is done,
 * update info is in, no forced update is pending and, on a waiting first start, attribution has
 * returned or the timer has ended.
 */
package com.quadetor.novel.component.launcher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.cache.getAttrReadingEngineInfo
import com.quadetor.business.commercialize.unitIds.hotAdAdUnit
import com.quadetor.business.component.dialog.ForcedUpdateDialog
import com.quadetor.business.keepdata.AppUpdateInfoResult
import com.quadetor.business.loading.NetErrorView
import com.quadetor.business.loading.hideNetErrorView
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.manager.launcher.DeviceNotificationManager
import com.quadetor.business.manager.launcher.NotificationParseData
import com.quadetor.business.manager.launcher.parseAttrIntentAndInvoke
import com.quadetor.business.tools.app.isFirstEnterApp as isFirstEnterAppStored
import com.quadetor.business.track.events.enterLauncher
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.databinding.ActivityLauncherBinding
import com.quadetor.novel.viewmodel.LauncherViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 启动页：GDPR -> 匿名登录 -> 归因等待(超时) -> 强更检查 -> 开屏推荐/冷启开屏广告 -> 主页。
 * The steps live in the helper files of this package (InitGdprFlow, LauncherLoginCollector,
 * LauncherEventObserver, LauncherResultCallback, AttributionTimeoutTimer, ...); this class holds
 * their shared state and proceedAfterAttribution, the one gate every path goes through.
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity<ActivityLauncherBinding>(), NetErrorView.IRetryNetListener {

    /**
     * This timer is 5 seconds longer than the SDK's own 15-second limit, so the SDK normally
     * answers first.
     */
    companion object {
        /** 首次启动等待归因的时长(秒)，归因 SDK 自身 15 秒超时 */
        const val ATTRIBUTION_TIMEOUT = 20L
    }

    /**
     * Built with ViewModelLazy and hand-written store, factory and extras providers, each of which
     * is given this activity.
     */
    val viewModel: LauncherViewModel by ViewModelLazy(
        LauncherViewModel::class,
        LauncherStoreProvider(this),
        LauncherFactoryProvider(this),
        LauncherExtrasProvider(null, this)
    )

    /** 是否首次启动(本次进程启动时读取) */
    var firstEnterApp = false
    /**
     * Read-only view of firstEnterApp.
     */
    val isFirstEnterApp: Boolean get() = firstEnterApp

    /** 热启动：任务中已有页面时再次打开启动页，只等热开屏广告 */
    var isHotOpen = false

    /** 热开屏等待广告的时长(毫秒) */
    var splashTimeout = 3000

    /** 首次启动且还没有归因信息：进入前等待归因返回或超时 */
    var needAttribution = false

    /** GDPR 流程已结束 */
    var isAppInit = false
    var gdprResult = false
    /** 匿名登录失败，GDPR 流程在重试时继续 */
    var gdprPending = false
    var isGdprDialogShow = false

    /**
     * Set by checkAppUpdateInfo before it starts the enter timeout, so repeated update results
     * start only one timer.
     */
    var isInLoginFlow = false
    var isLoginCallbackError = false
    var netError = false
    /** 匿名登录失败，网络错误页显示中 */
    val isHasNetError: Boolean get() = gdprPending

    /** 启动动画循环结束 */
    var isAttributionDone = false
    /**
     * Becomes true whenever attributionReturned is set to true.
     */
    var isAttributionReturnedBySdk = false

    /** 归因结果已返回(LAUNCHER_CHECK_APP_USER_ATTR_INFO)，返回后不再等待超时 */
    var attributionReturned = false
        set(value) {
            // The field is stored before proceedAfterAttribution runs, because that method reads
            // this.attributionReturned to decide whether to keep waiting. Setting false only
            // stores it.
            field = value
            if (value) {
                isAttributionReturnedBySdk = true
                proceedAfterAttribution(true)
            }
        }

    /** 归因超时计时已结束 */
    @JvmField
    var splashFinished = false

    /**
     * Null until the update check answers, and proceedAfterAttribution waits while it is null. A
     * null result is stored as a default AppUpdateInfoResult, so the wait still ends.
     */
    @JvmField
    var appUpdateInfoResult: AppUpdateInfoResult? = null

    /** 开屏推荐/广告一步已处理 */
    var splashHandled = false
    /**
     * Set when proceedAfterAttribution is called from the splash side (false).
     */
    var isSplashDone = false
    /** 开屏推荐展示中(到跳过或倒计时结束) */
    var isSplashRecommendShow = false

    /** 日历推送冷启跳转中 */
    var coldBootNotify = false

    /**
     * Parsed from the launch intent in initView and forwarded to the main page.
     */
    private var notificationData: NotificationParseData? = null
    /** AppsFlyer 分享链接/Meta 深度链接的书籍 id */
    private var shareBookId: String? = null
    /**
     * Set by whichever path enters first, after which proceedAfterAttribution and
     * startMainActivity return early.
     */
    private var mainStarted = false
    /**
     * Keeps the forced update dialog to a single showing, although both the update check and
     * proceedAfterAttribution can ask for it.
     */
    private var updateDialogShown = false

    override fun isLauncherActivity(): Boolean = true

    override fun needSetFitsSystemWindows(): Boolean = false

    override fun getBinding(inflater: LayoutInflater): ActivityLauncherBinding {
        return ActivityLauncherBinding.inflate(inflater)
    }

    override fun initView() {
        // Not being the task root means other activities already sit below this one in the task.
        isHotOpen = !isTaskRoot
        firstEnterApp = isFirstEnterAppStored
        // For example, a first start whose attribution info is already stored does not wait.
        needAttribution = firstEnterApp && userAttributionInfo == null
        notificationData = DeviceNotificationManager.parseIfNotificationData(intent)
        enterLauncher(intent, firstEnterApp, isHotOpen)
        // Meta 深度链接(book_id/campaign)：冷启动时交给归因流程，热启动直接打开书籍
        UNClientSdkManager.instance.launchMetaDeeplink(intent, !isHotOpen, !isHotOpen)
        // A hot start returns before the launch animation is set up. initData returns too, so none
        // of the cold-start observers exist then.
        if (isHotOpen) {
            // AppsFlyer 分享链接：热启动时主页在下面，启动页关闭让主页打开该书
            LiveDataBus.observeString("SDK_DEEPLINK_FROM_SHARE", this, LauncherEventObserver(this, 1))
            lifecycleScope.launch { waitForHotOpen(Ref.IntRef(), hotAdAdUnit) }
            return
        }
        // The animation is bound to this lifecycle, and its listener learns whether this is a
        // first start.
        binding.launcherAnim.setLifecycleOwner(this)
        binding.launcherAnim.setListener(LauncherActivityLanguageListener(this), firstEnterApp)
        binding.launcherAnim.enableAnim()
    }

    override fun initData() {
        // Hot starts register no cold-start observers.
        if (isHotOpen) return
        // Each bus key gets its own LauncherEventObserver, and the instances differ only in the
        // index passed.
        LiveDataBus.observeUnit("SDK_ALLOW_LOGIN", this, LauncherEventObserver(this, 0))
        LiveDataBus.observeBoolean("LAUNCHER_CHECK_APP_USER_ATTR_INFO", this, LauncherEventObserver(this, 2))
        LiveDataBus.observeBoolean("OPEN_RECOMMENDED_SKIP", this, LauncherEventObserver(this, 3))
        // Meta 深度链接(冷启动)：书籍已记为归因结果，不再等待归因超时；首次启动由归因书籍流程打开，之后进入主页时打开该书
        LiveDataBus.observeString("SDK_FB_AD_DEEPLINK", this) { shareBookId = it; attributionReturned = true }
        // AppsFlyer 分享链接(冷启动)：进入主页时打开该书
        LiveDataBus.observeString("SDK_DEEPLINK_FROM_SHARE", this) { shareBookId = it; attributionReturned = true }
        // The three view-model results share one callback class, told apart by index.
        viewModel.gdprResultLiveData.observe(this, LauncherObserver(LauncherResultCallback(this, 0)))
        viewModel.splashRecLiveData.observe(this, LauncherObserver(LauncherResultCallback(this, 1)))
        viewModel.splashNullLiveData.observe(this, LauncherObserver(LauncherResultCallback(this, 2)))
        viewModel.randomAdTestSchemeInOpen()
        // 结果经 gdprResultLiveData 回到 initDataContinuation
        viewModel.applyGDPRPrivacy(this)
    }

    /** GDPR 检测结果返回后继续启动流程 */
    suspend fun initDataContinuation() {
        // A calendar push in the launch intent skips the GDPR flow and jumps through
        // ColdBootJumper instead.
        if (DeviceNotificationManager.parseCalendarPushData(intent)) {
            ColdBootJumper(this).jump()
            return
        }
        initGdprFlow()
    }

    /** 匿名登录(归因 SDK 未通知登录时的兜底，或网络重试) */
    fun startAnonymousLogin() {
        // Each call starts a new collector on anonymousLoginResult; onRetry calls it again after a
        // failure.
        lifecycleScope.launch {
            viewModel.anonymousLoginResult.collect(LauncherLoginCollector(this@LauncherActivity, this))
        }
    }

    /** 首次启动：归因等待计时，结束后由 AttributionTimeoutCallback 决定是否进入 */
    fun enterAttributionTimeout() {
        lifecycleScope.launch {
            runAttributionTimeout(ATTRIBUTION_TIMEOUT, AttributionTimeoutCallback(this@LauncherActivity))
        }
    }

    /** 常规冷启：8 秒内未进入则直接进入 */
    fun enterAppTimeOut() {
        lifecycleScope.launch { enterAppTimeOutTimer() }
    }

    /** 获取强更信息；非强更时继续开屏推荐/冷启广告一步 */
    fun checkAppUpdateInfo() {
        lifecycleScope.launch {
            // collect keeps running, so every new update result is handled. return@collect skips
            // only the rest of the current result.
            viewModel.appUpdateInfoResult.collect { result ->
                appUpdateInfoResult = result ?: AppUpdateInfoResult()
                logE("[强更检查] - 是否强更：${appUpdateInfoResult?.getShouldShowForce()}", "启动页流程")
                // A forced update shows the dialog and does not request the splash step.
                if (appUpdateInfoResult?.getShouldShowForce() == true) {
                    showAppUpdateInfoDialog()
                    return@collect
                }
                viewModel.applySplashRecInfo()
                // Only a non-first start that has finished GDPR starts the 8-second enter timeout,
                // and isInLoginFlow lets that happen once.
                if (isAppInit && !firstEnterApp && !isInLoginFlow) {
                    isInLoginFlow = true
                    enterAppTimeOut()
                }
            }
        }
    }

    fun showAppUpdateInfoDialog() {
        // Nothing is shown without update info, without the force flag, after a first showing, or
        // while finishing.
        val info = appUpdateInfoResult?.appUpdateInfo ?: return
        if (appUpdateInfoResult?.getShouldShowForce() != true || updateDialogShown || isFinishing) return
        updateDialogShown = true
        ForcedUpdateDialog.showForcedUpdateDialog(this, info)
    }

    /**
     * 各路径(归因返回/超时、开屏推荐跳过、开屏广告关闭、进入超时)都经这里进入应用。
     * attributionReturned is true when the call comes from the attribution side, false when it
     * comes from the splash side; on a first start the splash side waits for attribution.
     */
    fun proceedAfterAttribution(attributionReturned: Boolean) {
        // Once entered, during a calendar push jump, or while finishing, later callers do nothing.
        if (mainStarted || coldBootNotify || isFinishing) return
        // 开屏一步已结束，GDPR 结束时(initGdprFlow)据此进入
        if (!attributionReturned) isSplashDone = true
        // A pending forced update stops entry here on every call.
        if (appUpdateInfoResult?.getShouldShowForce() == true) {
            showAppUpdateInfoDialog(); return
        }
        // GDPR 或强更信息未返回：等待其回调再进入
        if (!isAppInit || appUpdateInfoResult == null) return
        // On a first start without attribution, a splash-side call made before the timer ends
        // stops here. A call after attribution returns or after splashFinished is set goes on.
        if (needAttribution && !this.attributionReturned && !splashFinished) {
            logE("[AppsFlyer归因] - 等待归因结果", "启动页流程"); return
        }
        // A first-start user whose stored attribution passes checkBookIDBuyer goes to
        // parseAttrIntentAndInvoke instead of the main page. mainStarted is set first, so no other
        // path also enters.
        if (needAttribution && getAttrReadingEngineInfo()?.checkBookIDBuyer() == true) {
            mainStarted = true
            parseAttrIntentAndInvoke(this, 999L)
        } else {
            startMainActivity(null)
        }
    }

    /** 进入主页，extras 为开屏推荐的跳转参数 */
    fun startMainActivity(extras: Bundle?) {
        // Guards against a second entry when two paths finish close together.
        if (mainStarted) return
        mainStarted = true
        logE("[启动页] - 进入主页", "启动页流程")
        val intent = Intent(this, BookTokMainActivity::class.java)
        notificationData?.let { intent.putExtra("CHECK_NOTIFICATION_ENTER", it) }
        // A book id that is not numeric is dropped.
        shareBookId?.toLongOrNull()?.let { intent.putExtra("START_READ_BOOK_ID", it) }
        appUpdateInfoResult?.appUpdateInfo?.let { intent.putExtra("CHECK_APP_UPDATE", it) }
        // Splash extras are added last, so any key they share with the extras above replaces it.
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        // Finishing removes the launch screen, so back from the main page does not return here.
        finish()
    }

    /** 匿名登录失败后的网络重试 */
    override fun onRetry() {
        binding.root.hideNetErrorView()
        // Cleared before the retry, so isHasNetError reads false while the new login runs.
        gdprPending = false
        startAnonymousLogin()
    }
}
