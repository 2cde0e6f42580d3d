package com.quadetor.read.components.read

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.component.dialog.give_gifts.NewcomerGiftsManager
import com.quadetor.business.component.dialog.read.ad.OneMoreAdDialog
import com.quadetor.business.component.ui.login.LoginChannel
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.component.ui.login.LoginRoute
import com.quadetor.business.loading.showLoginLoading
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.server_config.abtest.againMoreAdShow
import com.quadetor.business.server_config.abtest.moreAdShowNums
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.visible
import com.quadetor.read.R
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.databinding.LayoutReaderBothNativeAdBinding
import com.quadetor.read.databinding.LayoutReaderEndingContinueBinding
import com.quadetor.read.keepdata.ReadPageTurningNativeAreaSubData
import com.quadetor.read.keepdata.ReadSub
import com.quadetor.read.keepdata.UnlockListPassData
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewmodel.read.ReadingEngine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity<ActivityBookTokReaderBinding>(), SettingPanelListener,
    HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {

    private var isChangingPagingMode = false

    /**
     * 双原生广告布局
     */
    private var mReaderBothNativeAdBinding: LayoutReaderBothNativeAdBinding? = null

    /**
     * 章节结尾-继续阅读-下一章
     */
    private var mReaderEndingContinueNextBinding: LayoutReaderEndingContinueBinding? = null

    private fun observeUnlockList(data: UnlockListPassData) {
        findValidIndex(data)
            ?.let { validIndex ->
                lifecycleScope.launch(Dispatchers.Main) {
                    unlockRetryCoroutine(validIndex, data)
                }
                // Returns so handleInvalidIndex runs only when no valid index is found; the retry
                // runs later on the main thread and is cancelled with the activity's lifecycle.
                return
            }
        handleInvalidIndex(data)
    }

    private fun observeReaderItemsAdded(items: List<ReaderPagerItem>) {
        mReaderAdapter.addReaderItems(items)
        // items must be non-empty; items[0] throws on an empty list.
        mReaderViewModel.onChapterInfoUpdate(items[0])
        checkScrollHistory()
        if (binding.readerSmartRefresh.isRefreshing) {
            binding.readerSmartRefresh.finishRefresh()
        }
        if (binding.readerSmartRefresh.isLoading) {
            binding.readerSmartRefresh.finishLoadMore()
        }
        checkSmartStateEnable()
        bookEndingScrollStateChange(true)
    }

    private fun observeReaderItemsReset(items: List<ReaderPagerItem>) {
        mReaderAdapter.resetItems(items)
        // items must be non-empty; items[0] throws on an empty list.
        mReaderViewModel.onChapterInfoUpdate(items[0])
        if (binding.readerSmartRefresh.isRefreshing) {
            binding.readerSmartRefresh.finishRefresh()
        }
        if (binding.readerSmartRefresh.isLoading) {
            binding.readerSmartRefresh.finishLoadMore()
        }
        // Consumed once: only the reset caused by readOtherBook focuses history; any other reset
        // posts the runnable and updates history instead.
        if (isChangingPagingMode) {
            isChangingPagingMode = false
            checkScrollHistory(isFocusHistory = true)
        } else {
            binding.readingContainer.post(ReaderPostRunnable(binding.readingContainer))
            mReaderViewModel.updateHistory()
        }
        checkSmartStateEnable()
        bookEndingScrollStateChange(true)
    }

    private fun observeNativeAdRequest(openFlag:Boolean){
        // 双原生广告 - 原生请求
        mReaderAdViewModel.getNativeAd()
    }

    private fun observeBothNativeAd(openFlag:Boolean){
        // The stub is inflated only on first use; later calls reuse the binding and re-show the
        // root that onBothNativeAdHideClick set to gone.
        if(this.mReaderBothNativeAdBinding == null){
            this.mReaderBothNativeAdBinding = LayoutReaderBothNativeAdBinding.bind(binding.vsBothNative.inflate())
        }else{
            this.mReaderBothNativeAdBinding?.run {
                root.visible()
            }
        }
        // 双原生广告
        mReaderBothNativeAdBinding ?.let { binding ->
            binding.chapterBarFl.onBindData(readerContext.currentBook.bookName)

            val configData = readingSetting
            binding.root.setBackgroundColor(appColor(configData.readerBackground))
            binding.tvBottomTip.setTextColor(appColor(readingSetting.readerBookChapterEndBookNameColor))
            binding.chapterBarFl.refreshBackground()
            // 双原生布局点击
            binding.root.setOnClickListener { onBothNativeAdHideClick() }
            //--------广告--------
            binding.nativePlaceholderTop.visible()
            binding.nativePlaceholderBottom.visible()
            binding.llAdParent.setOnClickListener { onSlideNativeAreaClick(it) }
            mReaderAdViewModel.bothNativeAd?.let { bothNativeAd ->
                binding.nativePlaceholderTop.invisible()
                bothNativeAd.second?.let { adView ->
                    binding.flTopNative.removeAllViews()
                    binding.flTopNative.addView(adView as View)
                    logD("[双原生广告] 双原生广告 - 顶部填充成功", "客户端业务日志")
                }
            }
            //-------
            mReaderAdViewModel.bothNativeAd?.let { bothNativeAd ->
                binding.nativePlaceholderBottom.invisible()
                bothNativeAd.second?.let { adView ->
                    binding.flBottomNative.removeAllViews()
                    binding.flBottomNative.addView(adView as View)
                    logD("[双原生广告] 双原生广告 - 底部填充成功", "客户端业务日志")
                }
            }
        }
    }

    /**
     * 双原生广告点击隐藏
     */
    private fun ReaderActivity.onBothNativeAdHideClick() {
        // Only hides the layout; the binding is kept so the next observeBothNativeAd shows it
        // again without inflating.
        mReaderBothNativeAdBinding?.root?.gone()
    }

    // 双原生广告区域点击 发送进入订阅事件
    private fun onSlideNativeAreaClick(v: View) {
        LiveDataBus.postObject("SLIDE_NATIVE_AREA_SUB_ENTER_PM",
            ReadSub::class.java,
            ReadSub(pageTurningNativeAreaSubData = ReadPageTurningNativeAreaSubData("content")))
    }

    // 主动返回退出
    private fun onBackActivity() {
        // Runs on every back press, before any handler can end the exit early.
        val newcomerGiftsManager = NewcomerGiftsManager
        newcomerGiftsManager.updateReadExit()
        // Order matters: each handler returning true consumes the back press and skips every later
        // step.
        if (handleUninitializedBook()) {
            return
        }
        if (handleChapterPanel()) {
            return
        }
        // Does not stop the exit; the later handlers still run.
        handleBuyerDialog()
        if (handleDiversionBook()) {
            return
        }
        if (handleFirstInstallUser()) {
            return
        }
        if (handleChapterUnlock()) {
            return
        }
        if (handleAddShelfDialog()) {
            return
        }
        handleReadQuitTrack()
        handleReadExitRecDialog()
    }

    /**
     * 切换阅读其他书籍
     */
    private fun readOtherBook(
        readingEngine: ReadingEngine,
        isRefreshUserInfo: Boolean = false
    ) {
        // Set before the request so the next reset observer restores reading history with focus;
        // observeReaderItemsReset clears it after one use.
        isChangingPagingMode = true
        mReaderViewModel.requestOtherBook(readingEngine, isRefreshUserInfo)
    }

    /**
     * 刷新章节结尾 继续阅读 背景
     */
    private fun refreshEndingContinueBackground() {
        mReaderEndingContinueNextBinding?.let { binding ->
            binding.root.setBackgroundResource(readingSetting.readerBackground)
            binding.viewLine.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
        }
    }

    /**
     * 刷新结尾推荐用户收藏数据
     */
    private fun refreshEndingRecCollectedState(isFollowed: Boolean) {
        mReaderEndingContinueNextBinding?.let { binding ->
            binding.imgCollect.setImageResource(
                if (isFollowed) { R.drawable.read_ic_end_collect }
                else { R.drawable.read_ic_end_collect_default }
            )
            binding.flCollect.setBackgroundResource(
                if (isFollowed) { R.drawable.shape_collect_bg_d1eeff_select }
                else { R.drawable.shape_collect_bg_e7e9ec_unselect }
            )
        }
    }

    private fun responseEntryLogin(channel: LoginChannel) {
        // Loading is shown before login starts; the launched call is cancelled if the activity is
        // destroyed.
        binding.root.showLoginLoading()
        lifecycleScope.launch {
            LoginRoute.instance.execute(this@ReaderActivity, channel, false, this@ReaderActivity)
        }
    }

    /**
     * 再看一个广告 控制
     */
    private var moreAdTypeUnlockState = false
    private var isFirstUnlock = false

    /**
     * 再看一个广告
     */
    private fun showOneMore(isScroll: Boolean = false, isUnlockFail: Boolean = false) {
        if (isUnlockFail) {
            logE("[再看一个广告] 翻页解锁失败 拦截 ", "客户端业务日志")
            return
        }
        if (!ABCommonDeployManager.moreAdIsNewFlow()) {
            logE("[再看一个广告] 全局AB测试未配置允许开启 拦截 ", "客户端业务日志")
            return
        }
        if (againMoreAdShow) {
            logE("[再看一个广告] 当天用户点击了不再提示 拦截 ", "客户端业务日志")
            return
        }
        // isFirstUnlock is cleared only when this check is reached, so an earlier guard that
        // returns leaves it set for the next call.
        if (isFirstUnlock) {
            isFirstUnlock = false
            logE("[再看一个广告] 首次解锁不触发 拦截 ", "客户端业务日志")
            return
        }
        if (moreAdTypeUnlockState) {
            // 是全屏原生 / 折叠Banner广告解锁章节不触发
            logE("[再看一个广告] 是全屏原生 / 折叠Banner广告解锁章节不触发 拦截 ", "客户端业务日志")
            return
        }
        if (moreAdvertUnlockConfig == null) {
            logE("[再看一个广告] 无配置/配置数据null/默认配置 拦截 ", "客户端业务日志")
            return
        }
        // 配置中的展示次数用完则拦截
        if (moreAdShowNums <= 0) {
            logE("[再看一个广告] 展示次数已经用完 拦截 ", "客户端业务日志")
            return
        }
        // Decremented only after every guard passes, so blocked calls never use up a showing.
        moreAdShowNums -= 1
        OneMoreAdDialog.showOneMoreAdDialog(this)

        // Registering again under the same key replaces the previous listener, so repeated calls
        // do not stack callbacks; the activity as owner removes it when destroyed.
        supportFragmentManager.setFragmentResultListener("DIALOG_WANT_NO_ADS",
            this,
            ) { _, _ ->
            onOneMoreWantNoAds()
        }
        // isScroll is captured from the latest call, since this listener replaces any earlier one
        // for the key.
        supportFragmentManager.setFragmentResultListener("DIALOG_KEEP_AD_MAGIC",
            this,
            ) { _, _ ->
            onOneMoreKeepAdMagic(isScroll)
        }
    }

}
