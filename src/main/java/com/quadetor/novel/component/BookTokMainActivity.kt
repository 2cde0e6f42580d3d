/*
 * Hosts the home screen, where a bottom navigation bar drives a ViewPager2 of five sections. A
 * floating continue-read widget is shown or hidden according to the page and sub-page that is
 * visible. handleIntent routes each launch or new intent to a tab, to the reader, or to an in-app
 * or outbound target, then hands the update info and attribution flag to HomeDialogTask. Install
 * attribution, checked on resume and from the intent, can open a promoted single book, a
 * multi-book page or a web-to-app flow, and attrEntered makes that happen once. onResume also
 * renews deleted accounts, shows post-purchase dialogs and grants newcomer points.
 */
package com.quadetor.novel.component

import android.content.Intent
import android.os.Looper
import android.os.MessageQueue
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.base.BaseFragment
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.cache.getAttrReadingEngineInfo
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.strategy.updateStrategy
import com.quadetor.business.component.adapter.gift.GiftsTaskUserUtils
import com.quadetor.business.component.dialog.account.CreateAccountTipsDialog
import com.quadetor.business.component.dialog.give_gifts.NewcomerGiftsManager
import com.quadetor.business.component.dialog.give_gifts.WelcomeGiftForNewcomersDialog
import com.quadetor.business.component.dialog.sign.DailyCheckInDialog
import com.quadetor.business.component.dialog.vips.SubsSuccessDialog
import com.quadetor.business.component.tasks.HomeDialogTask
import com.quadetor.business.component.tasks.initTasksHandler
import com.quadetor.business.component.ui.login.LogoutManager
import com.quadetor.business.keepdata.AdsHomeBusiness
import com.quadetor.business.keepdata.AppUpdateInfo
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.listener.dialog.ISubsSuccessListener
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.showBookLoading
import com.quadetor.business.login.deleteAccountState
import com.quadetor.business.login.lastLoginUUIDCache
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.manager.languageTabSelectMe
import com.quadetor.business.manager.launcher.NotificationParseData
import com.quadetor.business.network.repo.HomeTaskRepo
import com.quadetor.business.server_config.ReadChapterTypeManager
import com.quadetor.business.server_config.ads.AdsCommonDeployManager
import com.quadetor.business.server_config.bring.BringSwitchManager
import com.quadetor.business.state.hasHomeEnterReadAttrEnd
import com.quadetor.business.state.hasNeedEnterAttr
import com.quadetor.business.state.hasNormalAttr
import com.quadetor.business.state.updateAttrState
import com.quadetor.business.tools.business.internalIntent
import com.quadetor.business.tools.business.outIntent
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.google.checkEvaluateDialog
import com.quadetor.business.tools.google.hasAppBuyerSubSuccess
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.createNewAccount
import com.quadetor.business.track.uploadFloatingRecClick
import com.quadetor.business.track.uploadFloatingRecShow
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.HomeUIState
import com.quadetor.business.widget.gifts.DailyCheckInManager
import com.quadetor.business.widget.suspension.ContinueReadEntity
import com.quadetor.business.widget.suspension.MainPagerFlowClickListener
import com.quadetor.business.widget.suspension.setUserCurrentReadChapterInfo
import com.quadetor.novel.R
import com.quadetor.novel.component.tab.HomeSections
import com.quadetor.novel.databinding.LayoutMainBinding
import com.quadetor.novel.listener.IBaseHomeFragmentPager
import com.quadetor.novel.listener.IMainContinueRead
import com.quadetor.novel.navigation.NavigationAdapter
import com.quadetor.novel.viewmodel.HomeAdViewModel
import com.quadetor.novel.viewmodel.MainBusinessViewModel
import com.quadetor.novel.viewmodel.MainMessageViewModel
import com.quadetor.novel.viewmodel.MainViewModel
import com.quadetor.read.components.read.ReaderActivity
import com.quadetor.read.viewmodel.read.ReadingEngine
import com.brinelin.novel.af.SdkAttributionResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 主页面activity
@AndroidEntryPoint
class BookTokMainActivity : Hilt_BookTokMainActivity<LayoutMainBinding>(), MainPagerFlowClickListener {

    companion object {
        @JvmStatic
        val defaultTabIndex = 0
    }

    /**
     * Gets this activity in initView, the update info and attribution flag from each handled
     * intent, and a priority refresh on every resume.
     */
    @Inject
    lateinit var mHomeDialogTask: HomeDialogTask
    /**
     * Passed to initTasksHandler as the first step of initView.
     */
    @Inject
    lateinit var taskRepo: HomeTaskRepo
    @JvmField var needEvaluateAfterPay = false

    /**
     * Assigned in bindViewPager. While it is null, selectPage returns and the flow-recommend
     * callbacks do nothing.
     */
    var navigationAdapter: NavigationAdapter? = null
    /**
     * Builder that is showing while an account is renewed. Both logout outcomes dismiss it and
     * clear it, a successful one after a 1 s delay.
     */
    private var accountTipsDialog: CreateAccountTipsDialog.Builder? = null
    /**
     * Starts true in initView. applyFragmentState then sets it from whether the current page
     * reports "featured" as its visible sub-page.
     */
    var featuredTabActive = false
    @Volatile private var attrEntered = false
    /**
     * Set when the launch intent asks for the shelf or the gift tab, so the posted default-tab
     * switch in bindViewPager does not override it.
     */
    private var skipDefaultTab = false

    /**
     * Only its size is read here: offscreenPageLimit becomes 5 - 1 = 4, so with five pages every
     * page stays retained next to the current one.
     */
    private val homeSections = listOf(HomeSections.SHELF, HomeSections.FEATURED, HomeSections.GIFTS, HomeSections.EXPLORE, HomeSections.ME)

    /**
     * The viewModels delegates create these lazily on first access, scope them to this activity
     * and keep them across configuration changes. Three are public, so objects holding the
     * activity can reach them.
     */
    val mainViewModel by viewModels<MainViewModel>()
    private val messageViewModel by viewModels<MainMessageViewModel>()
    val businessViewModel by viewModels<MainBusinessViewModel>()
    val homeAdViewModel by viewModels<HomeAdViewModel>()

    /**
     * Returning false removes the handler after its first run, so the ad SDKs start only once per
     * registration. MainIdleHandler also starts the home popup queue (HomeDialogTask).
     */
    private val idleHandler: MessageQueue.IdleHandler = MainIdleHandler(this)

    override fun getBinding(inflater: LayoutInflater): LayoutMainBinding {
        return LayoutMainBinding.inflate(inflater)
    }

    override fun initView() {
        initTasksHandler(taskRepo)
        featuredTabActive = true
        mHomeDialogTask.bindContext(this)

        // Collects for the whole lifecycleScope, not only while resumed. INIT is skipped so
        // nothing touches the overlay before the first request, and ERROR both hides the overlay
        // and shows the shared error.
        lifecycleScope.launch {
            homeAdViewModel.uiState.collect {
                if (it is HomeUIState.INIT) return@collect
                if (it is HomeUIState.LOADING) {
                    binding.root.showBookLoading()
                } else if (it is HomeUIState.SUCCESS) {
                    binding.root.hideBookLoading()
                } else if (it is HomeUIState.ERROR){
                    binding.root.hideBookLoading()
                    showCommonError()
                }
            }
        }
        // The pager and its adapter must exist before submitListener, because handleIntent at its
        // end calls the navigation bar's select methods.
        bindViewPager()

        // Runs after bindViewPager has posted its runnable but before that runnable executes. A
        // tab and skipDefaultTab set by handleIntent are therefore in place when the runnable
        // checks them.
        submitListener()

        // 返回键延迟结束进程
        onBackPressedDispatcher.addCallback(this) {
            // The callback is always enabled, so back never finishes the activity the normal way.
            // After 100 ms the whole process is killed instead.
            lifecycleScope.launch {
                delay(100L)
                Process.killProcess(Process.myPid())
            }
        }
    }

    private fun bindViewPager() {
        // Links the navigation bar to this pager, so bar selections and pager pages stay paired.
        binding.navView.bindFragmentContainer(binding.mainContainer)
        binding.mainContainer.apply {
            // Swiping is off, so pages change only through the bar or setCurrentItem.
            isUserInputEnabled = false
            offscreenPageLimit = homeSections.size - 1
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // A null transformer leaves page changes without any custom transform.
            setPageTransformer(null)
        }
        binding.mainContainer.adapter = NavigationAdapter(this).also { navigationAdapter = it }
        binding.mainContainer.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            // Fires on every selection, whatever its source. It refreshes the floating widgets
            // without animation.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position < 0) return

                selectPage(position, false)
            }
        })
        // Posted so it runs after the navigation view and adapter are attached. A tab that the
        // launch intent selected (the bar no longer highlights Featured) holds.
        binding.mainContainer.post {
            // One-shot flag: it is cleared before Me is selected, so the reselection does not
            // repeat on a later post.
            if (languageTabSelectMe) {
                languageTabSelectMe = false
                binding.navView.realSelectMe()
            } else if (!skipDefaultTab && binding.navView.findViewById<View>(R.id.featured_tab).isSelected) {
                // If featured_tab is highlighted and no intent chose a tab, the pager jumps to
                // index 1 without animation, so the page matches the bar.
                binding.mainContainer.setCurrentItem(1, false)
                skipDefaultTab = false
            }
        }
    }

    /**
     * Bounds are checked before any lookup. With five pages, position 5 or -1 returns without
     * effect. getFragment can give null for a page not yet created, and any exception is printed
     * and swallowed.
     */
    fun selectPage(position: Int, smoothScroll: Boolean) {
        if (position < 0) return
        val adapter = navigationAdapter ?: return
        if (position >= adapter.itemCount) return
        try {
            val fragment = adapter.getFragment(position)
            if (fragment != null) {
                applyFragmentState(fragment, smoothScroll)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyFragmentState(fragment: BaseFragment, shouldAnimate: Boolean) {
        try {
            var shouldShowLoginGuide = false
            // This check comes first. When the fragment declines the continue-read view, the view
            // is hidden and the method returns early. featuredTabActive and the suspended view
            // then keep their earlier state.
            if (fragment is IMainContinueRead) {
                if (!fragment.showMainRecommend()) { // 不需要展示续读组件
                    binding.continueRead.gone()
                    return
                }
                shouldShowLoginGuide = fragment.fitShowLoginGuide()
            }
            // Only pages with sub-pages drive the suspended view. For example, a page reporting
            // "explore" hides it and clears featuredTabActive.
            if (fragment is IBaseHomeFragmentPager) {
                if (fragment.currentShowFragment() == "featured") {
                    featuredTabActive = true
                    binding.suspendContinueReadView.updateContinueRead()
                } else {
                    featuredTabActive = false
                    binding.suspendContinueReadView.hide()
                }
            }
            // Reached for fragments that implement neither interface too. Such a fragment shows
            // the widget with the login guide off, because shouldShowLoginGuide stays false.
            binding.continueRead.show(shouldShowLoginGuide, shouldAnimate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleAttribution(
        isAppUpdate: Boolean
    ) {
        // Both guards stop every branch, so once attrEntered is set, later resumes do nothing
        // here.
        if (hasNormalAttr()) return
        if (attrEntered) return // 已跳转，不再重复处理
        logE("[客户端归因] 触发跳转买量书(AF渠道) >>> ", "客户端业务日志")

        val attrData = getAttrReadingEngineInfo()
        // Nullable: it is null when no attribution data is cached. It then matches neither true
        // nor false, and no branch runs.
        val isBookIDBuyer = attrData?.checkBookIDBuyer()
        // Decides between the early path, where attribution is still pending, and the path after
        // timeout.
        val isNotification = UNClientSdkManager.instance.hasAttributionTimedOut()

        // Only a caller passing true can take this branch or the next. onResume passes false, so
        // from there only the timed-out branches can run.
        if (isAppUpdate && !isNotification && isBookIDBuyer == true) {
            // The flag and state are written before the launch, so a web-to-app return below still
            // counts as entered.
            attrEntered = true
            updateAttrState()
            if (userAttributionInfo?.isWeb2AppBuyer() == true) {
                logE("[客户端归因] 跳转买量书(AF渠道-enterAttrBook) - 触发进入Web流程  >>> ", "客户端业务日志")
                mainViewModel.startWeb2AppReading()
                return
            }
            ReaderActivity.launchReadActivity(
                this@BookTokMainActivity,
                ReadingEngine(enterFrom = "promote_pop_normal", bookId = attrData.bookId, firstInEnterAttr = true)
            )
            logE("[客户端归因] 15s归因成功，跳转到单本买量书信息 >>> ", "客户端业务日志")
        } else if (isAppUpdate && !isNotification && isBookIDBuyer == false) {
            logE("[客户端归因] 15s内告诉你，自然用户，不处理，等待15s超时检查 >>> ", "客户端业务日志")
        } else if (isNotification && isBookIDBuyer == true) {
            attrEntered = true
            updateAttrState()
            if (userAttributionInfo?.isWeb2AppBuyer() == true) {
                mainViewModel.startWeb2AppReading()
                return
            }
            ReaderActivity.launchReadActivity(
                this@BookTokMainActivity,
                ReadingEngine(enterFrom = "promote_pop_normal", bookId = attrData.bookId, firstInEnterAttr = true)
            )
            logE("[客户端归因] 15s超时后,买量用户,直接跳转买量书 >>> ", "客户端业务日志")
        } else if (isNotification && isBookIDBuyer == false) {
            // If a reader is already on top, the method marks the end flag and returns without
            // setting attrEntered. A later resume can then run this branch again.
            if (ActivityUtils.getTopActivity() is ReaderActivity) {
                hasHomeEnterReadAttrEnd = true
                return
            }
            attrEntered = true
            updateAttrState()
            ReaderActivity.launchAttrReadActivity(this@BookTokMainActivity, "promote_pop_normal", attrData.bookId, firstInEnterAttr = true)
            logE("[客户端归因] 15s超时后，还是自然用户，跳转多本衔接页 >>> ", "客户端业务日志")
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Runs the block each time the activity reaches RESUMED and cancels it when the
            // activity pauses. These requests therefore repeat on every return to the screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                messageViewModel.requestUnReadInbox()
                businessViewModel.requestFlowRecommend()
                homeAdViewModel.refreshUserInfo()

                // 解析阅读器章节解锁配置
                if (updateStrategy) ReadChapterTypeManager.parseChapterUnLockConfig()
                BringSwitchManager.instance.handleServerConfig()
            }
        }

        // The calls below run once per initData call, not on every resume.
        messageViewModel.requestUnreceivedTask()
        businessViewModel.requestPrepareSplash()
        // 解析广告全局配置
        AdsCommonDeployManager.instance.parseAdsConfig()
    }

    // 空闲时初始化广告SDK
    fun startIdleHandler() {
        // Runs both calls in order in one coroutine tied to this lifecycle. If the activity is
        // destroyed while the coroutine is suspended, the coroutine is cancelled.
        lifecycleScope.launch {
            Ad.instance.initAdmobSDK()
            Ad.instance.initTradPlusSdk()
        }
    }

    // 注册数据及事件监听
    private fun submitListener() {
        // Each observer is bound to this activity's lifecycle, and each receives the activity and
        // its own integer, so several registrations can share one class.
        businessViewModel.flowRecommendLiveData.observe(this, BookTokMainCallback(this, 1))
        messageViewModel.unreadMessageLiveData.observe(this, BookTokMainCallback(this, 2))
        homeAdViewModel.handleGiftsTaskList()
        homeAdViewModel.dailyCheckInLiveData.observe(this, BookTokMainCallback(this, 3))
        supportFragmentManager.setFragmentResultListener("DIALOG_ENTER_DOUBLE", this, FeedBackResultListener(this, 0))
        supportFragmentManager.setFragmentResultListener("LOAD_ADS_DOUBLE", this, FeedBackResultListener(this, 1))
        LiveDataBus.observeObject("MAIN_ADS_HOME_BUSINESS", this@BookTokMainActivity, AdsHomeBusiness::class.java, MainActivityObserver(this, 12))
        homeAdViewModel.stateRefreshLiveData.observe(this@BookTokMainActivity, BookTokMainCallback(this, 4))

        homeAdViewModel.grantUserLiveData.observe(this, BookTokMainCallback(this, 5))
        binding.continueRead.registerFlowClickListener(this)
        LiveDataBus.observeSticky("SDK_WEB2APP_READING", SdkAttributionResult::class.java, this, AttributionResultObserver(0))
        LiveDataBus.observeBoolean("MAIN_CHECK_APP_USER_ATTR_INFO", this, MainActivityObserver(this, 3))
        // AppsFlyer share link that arrives while the main screen is up: opens its book
        LiveDataBus.observeString("SDK_DEEPLINK_FROM_SHARE", this) { id -> id.toLongOrNull()?.let { ReaderActivity.launchReadActivity(this, "share", it) } }
        LiveDataBus.observeBoolean("SDK_ATTR_BOOK_INFO_LOAD", this, MainActivityObserver(this, 4))
        LiveDataBus.observeBoolean("TOGGLE_HOME_TAB", this, MainActivityObserver(this, 5))
        LiveDataBus.observeLong("READ_EXIT_FOLLOW_BOOK", this, MainActivityObserver(this, 6))
        LiveDataBus.observeBoolean("STATIC_CONTINUE_READ_SHOW", this, MainActivityObserver(this, 7))
        LiveDataBus.observeBoolean("ME_FRAGMENT_REFRESH_RED_HINT", this, MainActivityObserver(this, 8))
        LiveDataBus.observeBoolean("PAY_SUCCESS_RETURN_TO_MAIN_EVEN", this, MainActivityObserver(this, 9))
        LiveDataBus.observeObject("UPLOAD_SIGN_SHOW", this, TaskRewardBean::class.java, MainActivityObserver(this, 10))
        LiveDataBus.observeBoolean("HOME_TASK_DIALOG_BUYER", this, MainActivityObserver(this, 11))
        LiveDataBus.observeBoolean("GIFTS_ADMOB_FULL_NATIVE", this, MainActivityObserver(this, 0))
        LiveDataBus.observeBoolean("KEY_SIGN_IN_SUCCESS_SEND_CALENDAR", this, MainActivityObserver(this, 1))
        LiveDataBus.observeBoolean("LOCAL_NOTIFICATION_KEY", this, MainActivityObserver(this, 2))
        // Each call of submitListener adds the handler once more. It runs when the main queue next
        // has no pending messages.
        Looper.getMainLooper().queue.addIdleHandler(idleHandler)
        // Called last, so every observer above is registered before routing can launch a screen or
        // post events.
        handleIntent(intent)
    }

    override fun onFlowRecommendClick(it: RecommendPlaceData?) {
        if (it == null) return
        val position = binding.mainContainer.currentItem
        val fragment = navigationAdapter?.getFragment(position)
        // Nothing happens unless the current page exposes sub-pages. The sub-page name is sent to
        // both routing and click tracking.
        if (fragment is IBaseHomeFragmentPager) {
            val currentShowFragmentName = fragment.currentShowFragment()
            parseRecommendIntent(this, it, currentShowFragmentName)
            uploadFloatingRecClick(it, currentShowFragmentName)
        }
    }

    override fun onFlowRecommendShow(it: RecommendPlaceData?) {
        if (it == null) return
        val position = binding.mainContainer.currentItem
        val fragment = navigationAdapter?.getFragment(position)
        // Mirrors the click path but only tracks the impression.
        if (fragment is IBaseHomeFragmentPager) {
            val currentShowFragmentName = fragment.currentShowFragment()
            uploadFloatingRecShow(it, currentShowFragmentName)
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val goShelf = intent.getBooleanExtra("GO_SHELF", false)
        val goGift = intent.getBooleanExtra("GO_REWARD", false)
        val showRewardPage = intent.getBooleanExtra("REWARD_PAGE", false)
        val goFeatured = intent.getBooleanExtra("GO_FEATURED", false)
        val goExplore = intent.getBooleanExtra("GO_EXPLORE", false)
        val goMe = intent.getBooleanExtra("GO_ME", false)
        val notifyParseData = intent.getIntentParcelable("CHECK_NOTIFICATION_ENTER", NotificationParseData::class.java)
        val chapterId = intent.getLongExtra("START_READ_BOOK_ID", -1L)
        val readFrom = intent.getLongExtra("SPLASH_ATTR_IN_READ", -1L)
        val openShelf = intent.getBooleanExtra("SPLASH_ENTER_SHELF", false)

        // The first matching case wins. An intent with both GO_SHELF and START_READ_BOOK_ID
        // selects the shelf and never opens the book.
        when {
            goShelf -> {
                binding.navView.selectLibrary()
            }
            goGift || showRewardPage -> {
                // Only this case and SPLASH_ENTER_SHELF set the flag that keeps the posted
                // default-tab switch from running.
                skipDefaultTab = true
                binding.navView.realSelectGift()
            }
            goFeatured -> {
                binding.navView.realSelectFeatured()
            }
            goExplore -> {
                binding.navView.realSelectExplore()
            }
            goMe -> {
                binding.navView.realSelectMe()
            }
            notifyParseData?.notificationBid != null -> {
                ReaderActivity.launchReadActivity(
                    context = this@BookTokMainActivity,
                    pageSource = "notification_click",
                    bookId = notifyParseData.notificationBid!!
                )
            }
            // -1 means absent. The value named chapterId is passed as the book id.
            chapterId != -1L -> {
                ReaderActivity.launchReadActivity(
                    context = this@BookTokMainActivity,
                    pageSource = "open",
                    bookId = chapterId
                )
            }
            readFrom == 999L -> {
                // Returning here leaves handleIntent, so the update info and attribution flag
                // below are not bound and the intent is not cleared. The return at the web-to-app
                // step behaves the same way.
                if (DailyCheckInManager.hasUpdateLanguage) return
                logE("[客户端归因] 触发跳转买量书(启动页渠道) >>> ", "客户端业务日志")
                val attrData = getAttrReadingEngineInfo()
                val isBookIDBuyer = attrData?.checkBookIDBuyer()
                if (isBookIDBuyer == true) {
                    if (userAttributionInfo?.isWeb2AppBuyer() == true) {
                        mainViewModel.startWeb2AppReading()
                        return
                    }
                    ReaderActivity.launchReadActivity(
                        this@BookTokMainActivity,
                        ReadingEngine(enterFrom = "promote_pop_normal", bookId = attrData.bookId, firstInEnterAttr = true)
                    )
                } else {
                    // This also covers a null buyer result, in which case attrData?.bookId may be
                    // null.
                    ReaderActivity.launchAttrReadActivity(this@BookTokMainActivity, "promote_pop_normal", attrData?.bookId, firstInEnterAttr = true)
                }
            }
            notifyParseData?.target != null -> {
                internalIntent(notifyParseData.target, notifyParseData.value, notifyParseData.sub1, this@BookTokMainActivity, "notification_click")
            }
            openShelf -> {
                skipDefaultTab = true
                binding.navView.selectLibrary()
            }
            else -> {
                val target = intent.getStringExtra("SPLASH_TARGET")
                val value = intent.getStringExtra("SPLASH_TARGET_VALUE")
                target?.let { outIntent(this, it, value, null, "open") }
            }
        }
        // Runs after any case of the when, except the early returns, so the dialog task receives
        // update info even when a tab or book was chosen.
        val updateInfo = intent.getIntentParcelable("CHECK_APP_UPDATE", AppUpdateInfo::class.java)
        mHomeDialogTask.bindAppUpdateInfo(updateInfo)
        mHomeDialogTask.bindAttrReadBookId(readFrom == 999L)
        // Replaces the intent with an empty one, so later getIntent reads in this instance find no
        // extras to route.
        setIntent(Intent())
    }

    override fun onNewIntent(intent: Intent) {
        // The new intent is stored before handling; handleIntent then replaces it with an empty
        // one.
        setIntent(intent)
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // 退出登录并创建匿名用户
    private fun renewAccount(oldUuid: String?) {
        LogoutManager.logout(this@BookTokMainActivity, true, object : LogoutManager.LogoutListener {
            override fun logoutSuccess() {
                // A null oldUuid skips the account-creation tracking. A missing new login gives an
                // empty newUuid.
                if (oldUuid != null) {
                    val newUuid = userLoginInfo?.uuid ?: ""
                    createNewAccount(oldUuid, newUuid)
                }
                // The flag clears only on success, so after a failed logout the next onResume
                // tries again.
                deleteAccountState = false
                // An empty entry resets the continue-read data, and the bus event hides the static
                // widget through the observer registered in submitListener.
                setUserCurrentReadChapterInfo(ContinueReadEntity())
                LiveDataBus.postBoolean("STATIC_CONTINUE_READ_SHOW", false)
                homeAdViewModel.newcomerGiftPoints()
                lifecycleScope.launch {
                    // On success the tips dialog stays up for 1 s. On failure it is dismissed
                    // right after the toast.
                    delay(1000L)
                    accountTipsDialog?.dismiss()
                    accountTipsDialog = null
                }
            }
            override fun logoutFailed() {
                ToastUtils.showLong(2131820763)
                accountTipsDialog?.dismiss()
                accountTipsDialog = null
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mHomeDialogTask.updatePriorityTask()
        // Passes false, so only the timed-out branches of handleAttribution can act here.
        if (hasNeedEnterAttr()) handleAttribution(false)

        if (deleteAccountState) {
            val oldUuid = userLoginInfo?.uuid

            // A third-party login with a cached last UUID renews silently, with no tracking and no
            // tips dialog. Every other case tracks the old uuid and shows the dialog.
            if (lastLoginUUIDCache.isNotEmpty() && userLoginInfo?.isThirdPlatform() == true) {
                renewAccount(null)
            } else {
                renewAccount(oldUuid)

                accountTipsDialog = CreateAccountTipsDialog.Builder(this@BookTokMainActivity)
                accountTipsDialog?.show()
            }
        }
        GiftsTaskUserUtils.checkCurrentDate()
        // Clearing the flag first means the dialog shows once. The evaluation prompt waits until
        // the dialog closes.
        if (hasAppBuyerSubSuccess) {
            hasAppBuyerSubSuccess = false
            SubsSuccessDialog.Builder(this@BookTokMainActivity).setListener(object : ISubsSuccessListener{
                override fun onClose() {
                    if (needEvaluateAfterPay) {
                        needEvaluateAfterPay = false
                        checkEvaluateDialog("PAY_SUCCESS_RETURN_TO_MAIN")
                    }
                }
            }).show()
        } else {
            // With no subscription success, a pending evaluation runs at once.
            if (needEvaluateAfterPay && !hasAppBuyerSubSuccess) {
                needEvaluateAfterPay = false
                checkEvaluateDialog("PAY_SUCCESS_RETURN_TO_MAIN")
            }
        }
        // After a language update both dialogs are hidden and no points are granted. Otherwise
        // points are granted whenever the newcomer manager allows it.
        if (DailyCheckInManager.hasUpdateLanguage) {
            DailyCheckInDialog.hideDailyCheckInDialog(this)
            WelcomeGiftForNewcomersDialog.hideWelcomeGiftForNewcomersDialog(this)
        }
        if (DailyCheckInManager.hasUpdateLanguage == false && NewcomerGiftsManager.canGiveGifts()) {
            homeAdViewModel.grantUserPoints()
        }
    }

    override fun needSetFitsSystemWindows() = false

}
