package com.quadetor.read.components.read

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.arouter.getReaderService
import com.quadetor.business.component.adapter.gift.GiftsTaskUserUtils
import com.quadetor.business.component.dialog.read.task.ReadDialogTask
import com.quadetor.business.component.dialog.read.task.ReadExitTask
import com.quadetor.business.component.dialog.vips.SubsSuccessDialog
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.component.ui.login.ThirdLoginInfo
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.listener.dialog.ISubsSuccessListener
import com.quadetor.business.loading.hideLoginLoading
import com.quadetor.business.pay.billing.PayResultParams
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.server_config.user.User
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.track.login.uploadLoginSuccessTrack
import com.quadetor.business.utils.ToastUtils
import com.quadetor.read.components.read.flip.HorizontalModelView
import com.quadetor.read.constant.AttributionEnter
import com.quadetor.read.databinding.ActivityBookTokReaderBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readSetTrack
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewmodel.read.ReadingEngine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity<ActivityBookTokReaderBinding>(),
    SettingPanelListener, HorizontalModelView.HorizontalCallback, PaymentResultListener, LoginListener {
    companion object {
        @JvmStatic
        fun launchAttrReadActivity(
            context: Context,
            pageSource: String,
            bookId: Long? = null,
            firstInEnterAttr: Boolean = false
        ) {
            // A null bookId becomes 0L here, so this path always launches, unlike
            // launchReadActivity, which returns early on null.
            launchReadActivity(
                context = context,
                pageSource = pageSource,
                bookId = bookId ?: 0L,
                enterType = AttributionEnter.APP,
                firstInEnterAttr = firstInEnterAttr
            )
        }

        /**
         * 打开阅读
         * @param bookId 书id
         * @param isIgnoreHistory 是否忽略历史章节
         */
        @JvmStatic
        fun launchReadActivity(
            context: Context,
            pageSource: String?,
            bookId: Long?,
            chapterId: Long? = null,
            chapterNo: Int? = null,
            enterType: AttributionEnter = AttributionEnter.READING,
            isIgnoreHistory: Boolean = false,
            firstInEnterAttr: Boolean = false,
            fromDefaultAttr: Boolean = false,
            isNotAttrBuyerBook: Boolean = false

        ) {
            // Without a book id nothing is launched and the caller gets no signal.
            if (bookId == null) return

            val datas = ReadingEngine(
                pageSource = pageSource.orEmpty(),
                bookId = bookId,
                attributionEnter = enterType,
                isIgnoreHistory = isIgnoreHistory,
                chapterId = chapterId,
                chapterNo = chapterNo,
                firstInEnterAttr = firstInEnterAttr,
                fromDefaultAttr = fromDefaultAttr,
                isNotAttrBuyerBook = isNotAttrBuyerBook
            )
            val intent = Intent(context, ReaderActivity::class.java)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw, so the flag is set for any context that is not an Activity.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Both launchers put the ReadingEngine under the same "READING_DATA" key, so the
            // reader gets its data in one form whichever entry point is used.
            intent.putExtra("READING_DATA", datas)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchReadActivity(context: Context, data: ReadingEngine) {
            val intent = Intent(context, ReaderActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("READING_DATA", data)
            context.startActivity(intent)
        }

    }

    @Inject
    lateinit var readerContext: ReaderContext

    override fun getBinding(inflater: LayoutInflater) = ActivityBookTokReaderBinding.inflate(inflater)

    //最开始一进来要不要 自动全屏判断
    override fun needAutoFullScreen() = false
    override fun needSetFitsSystemWindows() = false

    @Inject
    lateinit var mReadDialogTask: ReadDialogTask

    private var isChangingPagingMode = false

    private var hasPurchaseSuccess = false //阅读页面，是否购买成功

    @Inject
    lateinit var mReadExitTask: ReadExitTask

    var currentSku: Sku? = null

    private lateinit var engine: LoginEngine

    /**
     * 阅读其他书
     */
    private fun readOtherBook(otherBook: BookDetail, isRefreshUserInfo: Boolean = false) {
        // The flag is set before the request so that code reacting to the new book sees a mode
        // change in progress.
        isChangingPagingMode = true

        mReaderViewModel.requestOtherBook(otherBook, isRefreshUserInfo)
    }

    private var readSetupUpdate = false

    override fun onSettingPanelHide() {
        // Closing the panel clears the pending setup update.
        readSetupUpdate = false
        binding.pagerTransition.gone()

    }

    override fun onPurchaseSuccess(resultParams: PayResultParams) {
        updateBannerLoadStyle(true)
        hasPurchaseSuccess = true
        binding.settingPanel.invokeVisibility()
        hidePayLoadingDialog()
        mReaderViewModel.refreshUserInfo()
        SubsSuccessDialog.Builder(this)
            .setListener(object : ISubsSuccessListener {
                override fun onClose() {
                    currentSku?.chapter?.let {
                        mReaderViewModel.subSuccessUpdateChapter(it)
                    } ?: run {
                        finish()
                        getReaderService()?.startReadPage(
                            readerContext.currentBook.bookId,
                            "sub"
                        )
                    }
                }
            })
            .show()
        subSuccessCloseAd()
    }

    override fun onSuccess(info: ThirdLoginInfo?) {
        User.setUserInfoRefreshState(true)
        mReaderAdViewModel.newcomerGiftPoints()
        // The hide call runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch { binding.root.hideLoginLoading() }
        // When info is null, the platform is sent as the string "null", because toString() on a
        // null value gives "null".
        uploadLoginSuccessTrack(engine, info?.platform.toString())
        ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_log_in_successfully))
        GiftsTaskUserUtils.setLoginTaskFinish()
        handleLoginSuccess()
    }

    override fun onThemeChange() {
        mReaderAdapter.notifyAllItemsChanged("REFRESH_BACKGROUND")
        binding.root.setBackgroundColor(appColor(readingSetting.readerBackground))
        refreshEndingContinueBackground()
        // Only scroll mode shows the chapter bar, so only then does its background follow the
        // theme.
        if (readingSetting.isScrollModel) {
            binding.chapterBarFl.refreshBackground()
        }
        // Tracking reads currentBook and currentChapter, so it is skipped until the book
        // information is initialised.
        if (readerContext.isBookInformationInit) {
            readSetTrack(
                readerContext.currentBook, readerContext.currentChapter,
                Pair("page_background", readingSetting.themeColor.toString())
            )
        }
    }

    override fun updateThemeSetting() {
        binding.settingPanel.invoke()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            binding.settingPanel.run {
                // System bars are hidden again on regaining focus only while the settings panel is
                // not visible, so an open panel keeps the bars it shows.
                if (visibility != View.VISIBLE) {
                    fullScreen(window)
                }
                onWindowFocus()
            }
        }
    }
}
