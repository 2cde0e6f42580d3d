package com.quadetor.read.components.read

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BrightnessUtils
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.AdNative
import com.quadetor.business.commercialize.tool.postAfFirstReadActivity
import com.quadetor.business.component.dialog.read.task.ReadDialogTask
import com.quadetor.business.component.dialog.read.task.ReadExitTask
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.keepdata.read.UrgeManager
import com.quadetor.business.manager.notification.LocalSignInManager
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PaymentParams
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.server_config.abtest.ABCommonDeployManager
import com.quadetor.business.server_config.abtest.ABReadNativeStayManager
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.read.setBrightness
import com.quadetor.business.track.events.enterReadBook
import com.quadetor.business.track.events.readerUnlockTotalMoreTrack
import com.quadetor.business.track.events.readerUnlockTrack
import com.quadetor.business.user.attrBookRead
import com.quadetor.business.user.hasFromDefaultAttr
import com.quadetor.business.user.hasNotAttrBuyerBook
import com.quadetor.business.tools.visible
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.constant.isFromAttribution as isFromAttributionEnter
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readSetTrack
import com.quadetor.read.records.readingSetting
import com.quadetor.read.records.isEnableSystemLight
import com.quadetor.read.sp.updateSubViewHolderVisibilityForNewDay
import com.quadetor.read.viewholder.isFromAttribution
import com.quadetor.read.viewholder.setFromAttribution
import com.quadetor.read.viewmodel.read.ReadingEngine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReaderActivity : BaseReaderActivity<ActivityBookTokReaderBinding>(), SettingPanelListener,
    HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {

    @Inject
    lateinit var mReadExitTask: ReadExitTask

    @Inject
    lateinit var mReadDialogTask: ReadDialogTask

    @Inject
    lateinit var readerContext: ReaderContext

    private lateinit var mReadingOriginal: ReadingEngine

    private var isFirstLoadAttrStyle1 = false

    private var paymentLoading: Boolean = false
    private var currentSku: Sku? = null

    override fun initView() {
        // The reader only opens with a ReadingEngine stored under "READING_DATA". Without it the
        // activity fails at once instead of showing an empty reader.
        val data = intent.getIntentParcelable("READING_DATA", ReadingEngine::class.java)
        if (data == null) {
            throw RuntimeException("Please use launchReadActivity method to jump to the reading page!!")
        }

        // Block screenshots outside debug builds
        if (!isDebugModel()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        fullScreen(window)

        // With system brightness on, the current system level is copied into lightValue, so
        // turning the option off later keeps the same level instead of jumping.
        if (isEnableSystemLight()) {
            val brightness = BrightnessUtils.getBrightness()
            readingSetting.lightValue = brightness
            setBrightness(window, brightness)
        } else {
            setBrightness(window, readingSetting.lightValue)
        }

        mReadingOriginal = data
        // These shared flags are set before prepareBookOrAttrRec and the dialog task binding
        // below, which run after them and may read them.
        attrBookRead = data.firstInEnterAttr
        hasNotAttrBuyerBook = data.isNotAttrBuyerBook()
        hasFromDefaultAttr = data.isFromDefaultAttr()
        ABCommonDeployManager.instance.setReadIsNewFlow()

        updateBannerLoadStyle()

        mReaderViewModel.prepareBookOrAttrRec(data)

        enterReadBook(data.enterFrom, data.bookId)

        // Only a non-zero bookId counts as the first load for the attribution style of the setting
        // panel.
        isFirstLoadAttrStyle1 =  data.bookId != 0L

        // This must come before the setting panel is configured, because setFirstLoadAttrStyle
        // reads isFromAttribution().
        setFromAttribution(data.isFromAttributionEnter())

        onThemeChange()

        collectUIState()

        initBookGesture()

        binding.settingPanel.run {
            setSettingPanelListener(this@ReaderActivity)
            setFirstLoadAttrStyle(
                isFromAttribution = isFromAttribution(),
                isFirstLoadAttr = isFirstLoadAttrStyle1
            )
        }

        // A book counts as first here when it is either a non-attributed buyer book or a
        // default-attribution book.
        val isFirst = data.isNotAttrBuyerBook() || data.isFromDefaultAttr()
        mReadDialogTask.bindContext(this, data.enterFrom, isFirst)

        mReadExitTask.bindContext(this)

        fitNavigationBar()

        postAfFirstReadActivity()

        // The callback is enabled from the start, so every back press goes through onBackActivity
        // while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackActivity()
            }
        })

        updateSubViewHolderVisibilityForNewDay()

        initReaderCountDown()

        ABReadNativeStayManager.instance.startReadingTimer()

        // This stays false while the reader is open and is set back to true in onDestroy.
        LocalSignInManager.instance.setBookTopMainAct(false)
    }


    override fun initData() {
        observeVM()
        observeEvent()
        observeSmartRefresh()
        observeSettingPanel()
        mReadExitTask.retryFreebieBook()
    }

    override fun enableSystemLight(enable: Boolean) {
        if (enable) {
            val brightness = BrightnessUtils.getBrightness()
            setBrightness(window, brightness)
        } else {
            setBrightness(window, readingSetting.lightValue)
        }
    }


    override fun chapterSelected(itemClick: BookChapter) {
        readerContext.currentChapter.run {
            // Picking the chapter already shown does nothing. A click acts only when no chapter is
            // current or the ids differ.
            if (this == null || this.chapterId != itemClick.chapterId) {
                mReaderAdViewModel.onChapterSelectDestroyNative()
                mReaderViewModel.chapterCatalogClickAd(this@ReaderActivity, itemClick)
            }
        }
    }

    // Result handler of the "one more" prompt: offers the sku dialog when skus are available
    private fun onOneMoreShowTiredAds(requestKey: String, bundle: Bundle) {
        if (!readerContext.isBookInformationInit()) {
            showCommonError()
        } else if (readerContext.readerSkuList.isNotEmpty()) {
            val dialog = TiredAdsDialog()
            dialog.updateSkuList(readerContext)
            dialog.simpleShow(this)
        } else {
            showCommonError()
        }
    }

    // Result handler of the "one more" prompt: unlocks further chapters by ad
    private fun onOneMoreUnlockByAd(batchUnlock: Boolean, requestKey: String, bundle: Bundle) {
        readerUnlockTotalMoreTrack(readerContext.currentBook, readerContext.currentChapter, "unlock_more_ad", false)
        readerUnlockTrack(readerContext.currentBook, readerContext.currentChapter, "unlock_more_ad")
        mReaderAdViewModel.parseMoreAdBatchUnlock(this, batchUnlock)
    }


    private fun startPayWithCoupon (sku: Sku) {
        if (!readerContext.isBookInformationInit()) {
            showCommonError()
            return
        }

        // A sku whose amount converts to 0 is refused before paymentLoading or currentSku change.
        if (sku.amount.toInt() == 0) {
            showCommonError()
            return
        }
        // The sku and loading flag are recorded before the coroutine starts, so the payment result
        // callbacks can see them.
        currentSku = sku
        paymentLoading = true
        lifecycleScope.launch {
            showPayLoadingDialog(this@ReaderActivity)

            val paymentParams = PaymentParams.build {
                from = sku.from
                skuConfig = sku
                book = readerContext.currentBook
                // A chapter carried by the sku takes priority over the chapter being read.
                chapter = if (sku.chapter != null) sku.chapter else readerContext.currentChapter
            }
            GooglePayment.instance.startPayWithCoupon(this@ReaderActivity, paymentParams, this@ReaderActivity)
        }
    }

    private fun subReplaceItemFinish() {
        mReaderViewModel.finishLoading()
        if (!Ad.instance.isSubUser()) {
            binding.adReadBanner.visible()
        }
    }

    private fun subSuccessCloseAd() {
        binding.adReadBanner.onDestroy()
        mReaderAdViewModel.onDestroyReadAd()
    }


    /**
     * With the default argument, the banner is torn down only for subscription users.
     */
    private fun updateBannerLoadStyle(isVip: Boolean = false) {
        if (!isVip && !Ad.instance.isSubUser())
            return
        binding.adReadBanner.onDestroy()
    }

    private var initReadViewNotTrack = false
    private fun updateReadSet() {
        // When set, the flag is cleared and this single call skips tracking. Later calls track the
        // page-turning mode.
        if (initReadViewNotTrack) {
            initReadViewNotTrack = false
            return
        }
        readerContext.let {
            readSetTrack(
                it.currentBook,
                it.currentChapter,
                Pair("page_turning_mode", readingSetting.pagerMode.toString())
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first. The result itself is handled inside lifecycleScope, so it can suspend
        // and is dropped if the activity is destroyed.
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPress() {
        onBackActivity()
    }

    override fun onDestroy() {
        // Reader cleanup and saving happen before super.onDestroy, while lifecycleScope and the
        // binding are still usable.
        mReaderTimerViewModel.backReader()
        exitReadTrack()
        binding.adReadBanner.onDestroy()
        mReaderAdViewModel.onDestroyReadAd()
        AdNative.instance.updateFullNativeRevenue()
        GooglePayment.instance.onDestroy()
        mReadExitTask.onDestroyReadExitTask()
        UrgeManager.saveUrgeData()
        ABReadNativeStayManager.instance.clearProcessedChapters()

        LocalSignInManager.instance.setBookTopMainAct(true)
        super.onDestroy()
    }

}
