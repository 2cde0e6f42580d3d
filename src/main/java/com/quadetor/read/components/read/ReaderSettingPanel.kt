/*
 * Overlays the reader with a top bar, a bottom bar and three sub-panels: the chapter list,
 * brightness and colour theme, and text settings. At most one sub-panel is open at a time. User
 * choices are written into readingSetting and reported through SettingPanelListener. The panel
 * appears through showSettingPanel or invoke and leaves through hideSettingPanel.
 * refreshPanelState is the one place that records the open sub-panel, swaps the three toolbar
 * icons and slides the matching panel in. Book and chapter data come from the activity-scoped
 * ReadingViewModel's readerContext, and the chapter list is read from the database's chapter DAO
 * on the IO dispatcher.
 */
package com.quadetor.read.components.read

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BrightnessUtils
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.arouter.appService
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.showBookLoading
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.activity
import com.quadetor.business.tools.pxInt
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.inflateNavBar
import com.quadetor.business.tools.inflateStatusBar
import com.quadetor.business.tools.read.setBrightness
import com.quadetor.business.tools.slideFromBottom
import com.quadetor.business.tools.slideFromTop
import com.quadetor.business.tools.scaleAndAlphaGone
import com.quadetor.business.tools.vibrate
import com.quadetor.business.tools.visible
import com.quadetor.business.tools.visibleAlphaScale
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import com.quadetor.business.utils.ToastUtils
import com.quadetor.read.R
import com.quadetor.read.adapter.ChapterListAdapter
import com.quadetor.read.adapter.ReadChapterTagAdapter
import com.quadetor.read.adapter.ReaderTypefaceAdapter
import com.quadetor.read.constant.ReaderCollectedFrom
import com.quadetor.read.constant.ReaderTheme
import com.quadetor.read.databinding.LayoutReaderSettingPanelBinding
import com.quadetor.read.keepdata.ReadTriggerSubData
import com.quadetor.read.records.LightType
import com.quadetor.read.records.PagerModeType
import com.quadetor.read.records.ReaderTypeface
import com.quadetor.read.records.readSetTrack
import com.quadetor.read.records.readingSetting
import com.quadetor.read.records.isEnableSystemLight
import com.quadetor.read.records.systemLightBgColor
import com.quadetor.read.records.systemLightIcon
import com.quadetor.read.records.systemLightTextColor
import com.quadetor.read.track.trackPromotePage
import com.quadetor.read.track.trackSettingBarDisplay
import com.quadetor.read.viewmodel.read.ReadingViewModel
import com.quadetor.read.widgets.read.DoubleSelectorState
import com.quadetor.read.widgets.read.ReaderDoubleSelectorListener
import com.quadetor.read.widgets.read.ReaderSelectorListener
import com.quadetor.read.widgets.read.SelectorState
import com.litao.slider.effect.ITEffect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import com.quadetor.business.tools.loadUrl

//翻页模式
/** 无动画页面切换 **/
internal const val PAGER_NONE = 1

/** 平滑翻页 **/
internal const val PAGER_SHIFT = 2

/** 仿真翻页 **/
internal const val PAGER_FLIP = 3

class ReaderSettingPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding: LayoutReaderSettingPanelBinding
    /**
     * Scoped to the hosting activity, so this panel shares one ReadingViewModel with the activity.
     * The cast throws if context.activity yields null or something that is not a
     * ViewModelStoreOwner.
     */
    private val readerViewModel: ReadingViewModel by lazy {
        ViewModelProvider(context.activity as ViewModelStoreOwner).get(ReadingViewModel::class.java)
    }
    /**
     * Set by the host. While it is true, the chapter, light and setting buttons ignore clicks.
     * onFinishInflate resets it to false.
     */
    var isChapterLoadingState = false
    /**
     * Kept so that onWindowFocus can re-apply the last navigation-bar spacer choice.
     */
    private var isNavigationExist = false
    /**
     * The open sub-panel. Only refreshPanelState writes it, and the three toggle methods read it
     * to decide between opening and closing.
     */
    private var panelState: ReaderPanelState = ReaderPanelState.IDLE
    /**
     * Time of the last drag start from setUserScrollState. It is zero when unset or after
     * isValidClick has rejected a tap.
     */
    private var mLastStartScrollTime = 0L

    /**
     * Receives every user change from the panel. All calls go through ?., so with a null listener
     * the panel only updates itself.
     */
    var settingPanelListener: SettingPanelListener? = null

    /**
     * Created lazily in showChapterPanelInfo. It stays null until a book with a non-empty tag list
     * has been shown.
     */
    private var mReadChapterTagAdapter: ReadChapterTagAdapter? = null

    init {
        // Inflated with attachToRoot true, so the layout is added under this panel at construction
        // time.
        binding = LayoutReaderSettingPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Recolours the chapter panel's header texts, divider and tag chips from the current
     * readingSetting. refreshPanelState calls it on every chapter-panel opening, so a theme
     * changed since the last opening is shown.
     */
    private fun checkChapterBackground() {
        binding.run {
            bookName.setTextColor(appColor(readingSetting.readerChapterDialogBookNameColor))
            authorName.setTextColor(appColor(readingSetting.readerChapterDialogAuthorNameColor))
            tvChapters.setTextColor(appColor(readingSetting.readerChapterDialogChaptersReadStateColor))
            tvReadState.setTextColor(appColor(readingSetting.readerChapterDialogChaptersReadStateColor))
            vReadDialogLine.setBackgroundColor(appColor(readingSetting.readerChapterDialogVLineColor))
            mReadChapterTagAdapter?.refreshBackground()
        }
    }

    /**
     * Collapses every part and resets the state to IDLE, which also restores the inactive toolbar
     * icons. It then re-enters full screen on the activity window and notifies the host.
     */
    internal fun hideSettingPanel() {
        binding.run {
            settingPanelTop.isGone = true
            settingPanelBottom.isGone = true
            chapterPanel.isGone = true
            lightMainPanel.root.isGone = true
            settingMainPanel.root.isGone = true
            settingTypefacePanel.root.isGone = true
            icCollectBook.gone()
            refreshPanelState(ReaderPanelState.IDLE)
            giftPanel.root.gone()
        }
        isGone = true
        context.activity?.window?.fullScreen()
        settingPanelListener?.onSettingPanelHide()
    }

    /**
     * Hides the whole panel only when the chapter list is showing, and returns whether it did. A
     * caller can therefore consume an event just in that case. With any other sub-panel open, it
     * returns false and changes nothing.
     */
    fun checkChapterPanel(): Boolean {
        binding.run {
            return if (chapterPanel.isVisible) {
                hideSettingPanel()
                true
            } else {
                false
            }
        }
    }

    /** Shows the panel when it is hidden and hides it when it is shown. */
    fun invokeVisibility() {
        if (isVisible) hideSettingPanel() else showSettingPanel()
    }

    /**
     * Behaves like hideSettingPanel but does nothing when the panel is already hidden, so
     * onSettingPanelHide is not sent again.
     */
    fun checkExitSettingPanel() {
        if (this.isVisible) {
            hideSettingPanel()
        }
    }

    /**
     * Shows the bottom spacer sized to the navigation bar when one exists, and removes it
     * otherwise. The flag is remembered for onWindowFocus.
     */
    fun checkScreenGesture(isNavigationExist: Boolean) {
        this.isNavigationExist = isNavigationExist
        binding.run {
            if (isNavigationExist) {
                bottomSpaceView.visible()
                bottomSpaceView.inflateNavBar()
            } else {
                bottomSpaceView.gone()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        isChapterLoadingState = false
        binding.run {
            topSpaceView.inflateStatusBar()
            icReaderBack.setOnClickListener {
                settingPanelListener?.onBackPress()
            }
            // A tap on empty overlay space first closes an open chapter list and leaves the bars
            // visible. The whole panel hides only when no chapter list is showing.
            root.setOnClickListener {
                if (chapterPanel.isVisible) {
                    refreshPanelState(ReaderPanelState.IDLE)
                } else {
                    hideSettingPanel()
                }
            }
            readerSubsEnter.setOnClickListener {
                // Posted on the TRIGGER_SUB bus key with the source content_icon. The panel itself
                // does nothing else for this entry.
                LiveDataBus.postObject("TRIGGER_SUB", ReadTriggerSubData::class.java, ReadTriggerSubData("content_icon"))
            }
            icCollectBook.setOnClickListener {
                collectBook()
            }

            iconReaderChapter.setOnClickListener {
                toggleChapterState()
            }

            iconReaderLight.setOnClickListener {
                toggleLightState()
            }

            iconReaderSetting.setOnClickListener {
                selectSettingState()
            }
            giftPanel.settingGiftsLayout.setOnClickListener {
                launchGift()
            }

            // Consuming touches on the bars and sub-panels stops taps there from reaching the root
            // click listener, which would hide the panel.
            settingPanelTop.setOnTouchListener { _, _ -> true }
            settingPanelBottom.setOnTouchListener { _, _ -> true }
            settingMainPanel.root.setOnTouchListener { _, _ -> true }
            settingTypefacePanel.root.setOnTouchListener { _, _ -> true }
            lightMainPanel.root.setOnTouchListener { _, _ -> true }
            // The Boolean from minusLineSpacingMultiplier or addLineSpacingMultiplier gates the
            // feedback. When it is false, the tap causes no vibration, relayout or tracking.
            settingMainPanel.lineSettingSelector.readerSelectorListener = (object :
                ReaderDoubleSelectorListener {
                override fun onSelected(target: DoubleSelectorState) {
                    when (target) {
                        DoubleSelectorState.START -> {
                            if (readingSetting.minusLineSpacingMultiplier()) {
                                context.vibrate()
                                settingPanelListener?.onPagerSizeChange()
                                readSetTrack(
                                    readerViewModel.readerContext.currentBook,
                                    readerViewModel.readerContext.currentChapter,
                                    Pair("text_line_spacing", "${readingSetting.lineSpacingMultiplier}")
                                )
                            }
                        }

                        DoubleSelectorState.END -> {
                            if (readingSetting.addLineSpacingMultiplier()) {
                                context.vibrate()
                                settingPanelListener?.onPagerSizeChange()
                                readSetTrack(
                                    readerViewModel.readerContext.currentBook,
                                    readerViewModel.readerContext.currentChapter,
                                    Pair("text_line_spacing", "${readingSetting.lineSpacingMultiplier}")
                                )
                            }
                        }
                    }
                }
            })
            // Maps the selected index to a PagerModeType for the host. Any selection, even one
            // that matches no mode, closes the panel and asks the host to refresh its theme
            // settings.
            settingMainPanel.pagerSelector.readerSelectorListener = (object :
                ReaderSelectorListener {
                override fun onSelected(target: Int) {
                    when (target) {
                        PagerMode.None.pagerInt -> {
                            settingPanelListener?.onPagerMode(PagerModeType.NONE)
                        }

                        PagerMode.Shift.pagerInt -> {
                            settingPanelListener?.onPagerMode(PagerModeType.SHIFT)
                        }

                        PagerMode.Flip.pagerInt -> {
                            settingPanelListener?.onPagerMode(PagerModeType.FLIP)
                        }

                    }
                    hideSettingPanel()
                    settingPanelListener?.updateThemeSetting()
                }

            })
            settingMainPanel.sizeSlider.run {
                // Font sizes in whole steps around the default of 20, starting at the kept size.
                valueFrom = 12f
                valueTo = 28f
                stepSize = 1f
                value = readingSetting.frontSize
                // The size is saved only when the finger lifts, so a drag relayouts the pages once
                // rather than at every step.
                addOnSliderTouchStopListener { slider ->
                    readingSetting.frontSize = slider.value
                    settingPanelListener?.onPagerSizeChange()
                    context.vibrate()
                    readSetTrack(
                        readerViewModel.readerContext.currentBook,
                        readerViewModel.readerContext.currentChapter,
                        Pair("text_size", "${readingSetting.frontSize}")
                    )
                }
            }
            settingMainPanel.typefaceFl.setOnClickListener {
                onTypefaceButtonClick()
            }
            lightMainPanel.lightSlider.run {
                // The 0-255 scale of BrightnessUtils and setBrightness.
                valueFrom = 0f
                valueTo = 255f
                // Unlike the size slider, brightness is stored and applied on every value change,
                // so the screen follows the drag live.
                addOnValueChangeListener { _, value, _ ->
                    readingSetting.lightValue = value
                    context.setBrightness(value)
                }
            }
            lightMainPanel.llSystemBrightness.setOnClickListener {
                toggleSystemLight()
            }
            lightMainPanel.whiteTheme.setOnClickListener {
                selectWhiteTheme()
            }
            lightMainPanel.yellowTheme.setOnClickListener {
                selectYellowTheme()
            }
            lightMainPanel.greenTheme.setOnClickListener {
                selectGreenTheme()
            }
            lightMainPanel.darkTheme.setOnClickListener {
                selectBlackTheme()
            }

            lightMainPanel.backdropFl.setOnClickListener {
                showComingSoonToast()
            }
            settingTypefacePanel.typefaceBack.setOnClickListener {
                hideTypefacePanel()
            }
        }
    }

    /**
     * In scroll mode only, rejects a tap that comes within 500 ms of a drag start. Example: a drag
     * starts at 1000 ms and a tap comes at 1300 ms; 300 < 500, so the tap is dropped and the stamp
     * is cleared. A further tap at 1400 ms then passes because the stamp is zero. Outside scroll
     * mode every tap passes.
     */
    private fun isValidClick(): Boolean {
        if (!readingSetting.isScrollModel) {
            return true
        }
        if (mLastStartScrollTime != 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            logE("开始检测点击=${currentTimeMillis - mLastStartScrollTime}", "滑动体验优化")
            if (currentTimeMillis - mLastStartScrollTime < 500) {
                mLastStartScrollTime = 0L
                return false
            }
        }
        return true
    }

    /**
     * The isValidClick guard keeps a tap that ends a scroll from opening the panel. Each opening
     * re-syncs the slider, theme marks, gift and subscription entries, colours and system-light
     * button from the current settings.
     */
    private fun showSettingPanel() {
        if (!isValidClick()) {
            return
        }
        trackSettingBarDisplay()
        binding.run {
            this@ReaderSettingPanel.isVisible = true

            settingPanelTop.slideFromTop(true)
            settingPanelBottom.slideFromBottom(true)
            lightMainPanel.lightSlider.setValue(readingSetting.lightValue)
            refreshCurrentTheme()
            giftPanel.root.visible()
            updateSubsEnter()
            onRefreshReaderThemeStyle()
            updateSystemLightState()
            // The collect button shows only once book information is loaded, because
            // onResetCollectBook reads the current book's follow state.
            if (readerViewModel.readerContext.isBookInformationInit) {
                onResetCollectBook()
            } else {
                icCollectBook.gone()
            }
        }
    }

    /**
     * Repaints the system-brightness button from systemLightBgColor, systemLightTextColor and
     * systemLightIcon. It runs on each opening and after each toggle.
     */
    private fun updateSystemLightState() {
        binding.lightMainPanel.run {
            llSystemBrightness.setBackgroundResource(systemLightBgColor)
            tvBrightness.setTextColor(appColor(systemLightTextColor))
            imgLight.setImageResource(systemLightIcon)
        }
    }

    /**
     * When focus returns while the panel is shown, re-applies the navigation spacer using the last
     * flag from checkScreenGesture.
     */
    fun onWindowFocus() {
        if (isVisible) {
            checkScreenGesture(isNavigationExist)
        }
    }
    private var mReadScroll: ReadScroll = ReadScroll.SCROLL_STATE_IDLE
    /**
     * Only the DRAGGING state stamps mLastStartScrollTime. Other states leave the stamp in place,
     * so a tap after the drag is still measured against the drag's start.
     */
    fun setUserScrollState(readScroll: ReadScroll) {
        this.mReadScroll = readScroll
        if (readScroll == ReadScroll.SCROLL_STATE_DRAGGING) {
            mLastStartScrollTime = System.currentTimeMillis()
        }
        logE("滑动状态：$readScroll", "滑动体验优化")
    }

    /**
     * Shows the navigation spacer without updating isNavigationExist, so a later onWindowFocus
     * still applies the earlier flag.
     */
    fun spaceScreenGesture() {
        binding.run {
            bottomSpaceView.visible()
            bottomSpaceView.inflateNavBar()
        }
    }

    /**
     * Both flags feed collectBook's tracking: isFromAttribution gates it, and this flag picks
     * variant 1 or 2.
     */
    private var isFirstLoadAttrStyle1 = false
    private var isFromAttribution = false
    fun setFirstLoadAttrStyle(fromAttribution: Boolean, style: Boolean) {
        isFirstLoadAttrStyle1 = style
        isFromAttribution = fromAttribution
    }

    private fun selectBlackTheme() {
        selectTheme(LightType.BLACK)
    }

    private fun selectGreenTheme() {
        selectTheme(LightType.GREEN)
    }

    private fun selectYellowTheme() {
        selectTheme(LightType.YELLOW)
    }

    private fun selectWhiteTheme() {
        selectTheme(LightType.WHITE)
    }

    /**
     * Saves the theme and sends onThemeChange only on a real change, while updateThemeSetting is
     * sent every time. Example: tapping WHITE while WHITE is active sends only updateThemeSetting.
     */
    private fun selectTheme(lightType: LightType) {
        if (readingSetting.themeColor != lightType) {
            readingSetting.themeColor = lightType
            settingPanelListener?.onThemeChange()
        }
        settingPanelListener?.updateThemeSetting()
    }

    /**
     * Ignored during chapter loading or while no chapter exists. Tapping again while SETTING is
     * open returns to IDLE.
     */
    private fun selectSettingState() {
        if (isChapterLoadingState) {
            return
        }

        if (readerViewModel.readerContext.currentChapter != null) {
            refreshPanelState(if (panelState == ReaderPanelState.SETTING) ReaderPanelState.IDLE else ReaderPanelState.SETTING)
        }
    }

    /**
     * Follows the same rule as selectSettingState, for the brightness and theme panel.
     */
    private fun toggleLightState() {
        if (isChapterLoadingState) {
            return
        }

        if (readerViewModel.readerContext.currentChapter != null) {
            refreshPanelState(if (panelState == ReaderPanelState.LIGHT) ReaderPanelState.IDLE else ReaderPanelState.LIGHT)
        }
    }

    /**
     * Follows the same rule as selectSettingState, for the chapter list panel.
     */
    private fun toggleChapterState() {
        if (isChapterLoadingState) {
            return
        }
        if (readerViewModel.readerContext.currentChapter != null) {
            refreshPanelState(if (panelState == ReaderPanelState.CHAPTER) ReaderPanelState.IDLE else ReaderPanelState.CHAPTER)
        }
    }

    /**
     * Created by setupTypefaceList on first display. onTypefaceButtonClick checks isInitialized
     * before using it.
     */
    private lateinit var mReaderTypefaceAdapter: ReaderTypefaceAdapter

    /**
     * 点击了字体设置
     */
    private fun onTypefaceSelected(itemSelected: ReaderTypeface) {
        // Both onPagerSizeChange and updateThemeSetting are sent because a typeface change alters
        // text metrics and the shown style. The whole list is then rebound so every row can redraw
        // its selected state.
        readingSetting.typeface = itemSelected
        settingPanelListener?.onPagerSizeChange()
        settingPanelListener?.updateThemeSetting()
        mReaderTypefaceAdapter.notifyDataSetChanged()
        readSetTrack(
            readerViewModel.readerContext.currentBook,
            readerViewModel.readerContext.currentChapter,
            Pair("text_typeface", readingSetting.typeface.typeName)
        )
    }

    /**
     * Builds the two-column grid of three typefaces once. A RecyclerView that already has children
     * is taken to be set up.
     */
    private fun setupTypefaceList() {
        binding.settingTypefacePanel.typefaceRv.run {
            if (childCount == 0) {
                val navData = listOf(
                    ReaderTypeface.Poppins,
                    ReaderTypeface.SourceSansPro,
                    ReaderTypeface.Fenix,
                )
                mReaderTypefaceAdapter = ReaderTypefaceAdapter(navData) {
                    onTypefaceSelected(it)
                }
                val layoutManager = GridLayoutManager(context, 2)
                setLayoutManager(layoutManager)
                setAdapter(mReaderTypefaceAdapter)
            }
        }
    }

    /**
     * Refreshes an existing adapter's state before sliding the typeface panel in.
     * setupTypefaceList is handed to slideFromBottom as its callback.
     */
    private fun onTypefaceButtonClick() {
        if (::mReaderTypefaceAdapter.isInitialized) {
            mReaderTypefaceAdapter.refreshState()
        }
        binding.settingTypefacePanel.root.slideFromBottom(true) {
            setupTypefaceList()
        }
    }

    /**
     * Created on the first chapter-list load and then reused; each later load submits a fresh list
     * to it.
     */
    private var mChapterListAdapter: ChapterListAdapter? = null

    /**
     * Loads the book's chapters and shows them. The coroutine runs in the context's
     * lifecycleScope, so it is cancelled with that owner. Nothing loads when the context is not a
     * LifecycleOwner.
     */
    private fun refreshChapterList() {
        binding.run {
            bookName.visible()
        }
        binding.chapterList.run {
            (context as? LifecycleOwner)?.lifecycleScope?.launch {
                withContext(Dispatchers.IO) {
                    // The query runs on the IO dispatcher. The result is handled back on the
                    // scope's main dispatcher, where views can be touched.
                    AppDatabase.db.chapterDao().getEntityList(readerViewModel.readerContext.currentBook.bookId)
                }.let {
                    if (mChapterListAdapter == null) {
                        layoutManager = LinearLayoutManager(context)
                        mChapterListAdapter = ChapterListAdapter {
                            // Picking a chapter notifies the host first and then closes the whole
                            // panel.
                            settingPanelListener?.chapterSelected(it)
                            hideSettingPanel()
                        }

                        binding.chapterList.adapter = mChapterListAdapter
                    }
                    // The scroll to the current chapter waits for the commit callback, so the new
                    // rows exist when it runs.
                    mChapterListAdapter!!.submitList(it) {
                        onChapterPostLoad(this@run)
                    }
                    this@run.visible()
                    binding.flLoadingRoot.hideBookLoading()
                    // Fast scroll appears only for more than 10 chapters: 11 chapters show it and
                    // 10 hide it.
                    if (it.size > 10) {
                        binding.fastScroll.visible()
                    } else {
                        binding.fastScroll.gone()
                    }
                }

            }
        }
        // This binding runs at once, before the load above finishes.
        binding.fastScroll.setRecyclerView(this.binding.chapterList)
    }

    /**
     * Marks the current chapter and scrolls to it, taking the list index as chapterNo - 1.
     * Example: chapterNo 5 scrolls to index 4, and chapterNo 1 or 0 clamps to index 0. Posting the
     * scroll defers it until after the pending layout.
     */
    private fun onChapterPostLoad(recyclerView: RecyclerView) {
        val currentChapter = readerViewModel.readerContext.currentChapter
        if (currentChapter != null) {
            mChapterListAdapter!!.refreshCurrent(currentChapter.chapterId)
            recyclerView.post {
                var currentChapterPosition = currentChapter.chapterNo - 1
                if (currentChapterPosition <= 0) {
                    currentChapterPosition = 0
                }
                recyclerView.scrollToPosition(currentChapterPosition)
                binding.fastScroll.updateThumb()
            }
        }
    }

    /**
     * Marks the swatch whose LightType equals readingSetting.themeColor and clears the other
     * three.
     */
    private fun refreshCurrentTheme() {
        binding.run {
            lightMainPanel.whiteTheme.isSelected = readingSetting.themeColor == LightType.WHITE
            lightMainPanel.yellowTheme.isSelected = readingSetting.themeColor == LightType.YELLOW
            lightMainPanel.greenTheme.isSelected = readingSetting.themeColor == LightType.GREEN
            lightMainPanel.darkTheme.isSelected = readingSetting.themeColor == LightType.BLACK
        }
    }

    /**
     * Stores the new state and switches each toolbar icon to its active form only for the matching
     * state. It shows that sub-panel and hides the others, so at most one sub-panel is open.
     */
    private fun refreshPanelState(state: ReaderPanelState) {
        binding.run {
            panelState = state
            iconReaderChapter.setImageResource(
                ReaderTheme.chapterIconRes(
                    state == ReaderPanelState.CHAPTER
                )
            )
            iconReaderLight.setImageResource(
                ReaderTheme.readerLightIconRes(
                    state == ReaderPanelState.LIGHT
                )
            )
            iconReaderSetting.setImageResource(
                ReaderTheme.readerSettingIconRes(
                    state == ReaderPanelState.SETTING
                )
            )

            // The book name and list stay hidden until refreshChapterList has loaded. The loader
            // appears only when an adapter already exists with no data. On the first opening the
            // adapter is null, the comparison yields false and no loader is shown.
            if (state == ReaderPanelState.CHAPTER) {
                bookName.gone()
                chapterList.gone()
                if (mChapterListAdapter?.getAllData()?.isEmpty() == true) {
                    flLoadingRoot.showBookLoading()
                }
                refreshChapterList()
                checkChapterBackground()
                // showChapterPanelInfo is passed as the slide's first callback, and that call
                // fills in the header info.
                chapterLl.slideFromBottom(true, {
                    showChapterPanelInfo()
                }, {})
            } else {
                chapterPanel.isGone = true
            }

            if (state == ReaderPanelState.LIGHT) {
                lightMainPanel.root.slideFromBottom(true)
            } else {
                lightMainPanel.root.isGone = true
            }

            if (state == ReaderPanelState.SETTING) {
                // Syncs the pager selector from the saved mode on every opening: NONE maps to
                // START, SHIFT to MIDDLE and FLIP to END.
                settingMainPanel.pagerSelector.selectedSate = when (readingSetting.pagerMode) {
                    PagerModeType.NONE -> SelectorState.START
                    PagerModeType.SHIFT -> SelectorState.MIDDLE
                    PagerModeType.FLIP -> SelectorState.END
                }
                settingMainPanel.root.slideFromBottom(true)
            } else {
                // Leaving SETTING also closes the typeface sub-panel that sits on top of it.
                settingMainPanel.root.isGone = true
                settingTypefacePanel.root.isGone = true
            }
        }
    }

    // Fills the chapter panel with the current book's cover, info and tags
    private fun showChapterPanelInfo() {
        binding.run {
            chapterPanel.isVisible = true
            val currentBook = readerViewModel.readerContext.currentBook
            bookCover.loadUrl(currentBook.cover)
            bookName.text = currentBook.bookName
            authorName.text = currentBook.authorName
            vReadDialogLine.visible()
            tvChapters.visible()
            val chapterText = appString(com.quadetor.business.R.string.common_chapter)
            tvChapters.text = "${currentBook.chapterNumber} $chapterText"
            tvReadState.text = currentBook.isCompletedStr()
            // A null tag list leaves rvBookTag's visibility unchanged, while an empty list hides
            // it.
            currentBook.tagInfos?.let { tagInfos ->
                if (tagInfos.isNotEmpty()) {
                    rvBookTag.visible()
                    // The horizontal tag adapter is created once and reused for later books.
                    if (mReadChapterTagAdapter == null) {
                        rvBookTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        mReadChapterTagAdapter = ReadChapterTagAdapter()
                        rvBookTag.adapter = mReadChapterTagAdapter
                    }
                    mReadChapterTagAdapter!!.submitList(tagInfos)
                } else {
                    rvBookTag.gone()
                }
            }
        }
    }

    /**
     * Makes the panel present without showSettingPanel's slide animations, tracking and entry
     * updates. The slider and theme marks are synced only when a chapter is loaded, while the
     * colours are always re-applied.
     */
    fun invoke() {
        isGone = false
        binding.run {
            if (readerViewModel.readerContext.currentChapter != null) {
                lightMainPanel.lightSlider.setValue(readingSetting.lightValue)
                refreshCurrentTheme()
            }
            onRefreshReaderThemeStyle()
        }
    }

    private fun showComingSoonToast() {
        ToastUtils.showShort(appString(R.string.setting_panel_on_going))
    }

    /**
     * Repaints every part from readingSetting's current theme resources. The three toolbar icons
     * are reset to their inactive forms whatever panelState holds. New ITEffect objects are built
     * on each call, with icon sizes of 24 and paddings of 8 passed through pxInt.
     */
    private fun onRefreshReaderThemeStyle() {
        binding.run {
            context.activity?.window?.fullScreen()
            settingPanelBottom.setBackgroundColor(appColor(readingSetting.readerBackground))
            bottomSpaceView.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
            settingPanelTop.setBackgroundColor(appColor(readingSetting.readerBackground))
            icReaderBack.setColorFilter(appColor(readingSetting.readerContentColor))
            chapterLl.setBackgroundResource(readingSetting.readerChapterBackground)
            iconReaderChapter.setImageResource(ReaderTheme.chapterIconRes(false))
            iconReaderLight.setImageResource(ReaderTheme.readerLightIconRes(false))
            iconReaderSetting.setImageResource(ReaderTheme.readerSettingIconRes(false))
            fastScroll.setThumbBitmap(readingSetting.scrollThemeRes)
            settingMainPanel.root.setBackgroundColor(appColor(readingSetting.readerBackground))
            settingMainPanel.settingMainLine.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
            lineTop.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
            settingMainPanel.sizeSlider.run {
                val mainSliderEffect = ITEffect(this)
                mainSliderEffect.startIcon = readingSetting.sizeMinIcon
                mainSliderEffect.endIcon = readingSetting.sizeMaxIcon
                mainSliderEffect.startIconSize = 24.pxInt
                mainSliderEffect.endIconSize = 24.pxInt
                mainSliderEffect.startPadding = 8.pxInt
                mainSliderEffect.endPadding = 8.pxInt
                effect = mainSliderEffect

                this.trackInactiveTintList = AppCompatResources.getColorStateList(
                    this@ReaderSettingPanel.context,
                    readingSetting.readerSelectBackgroundColor
                )

                this.trackTintList = AppCompatResources.getColorStateList(
                    this@ReaderSettingPanel.context,
                    readingSetting.readerSlideTrackColor
                )

                this.thumbTintList = AppCompatResources.getColorStateList(
                    this@ReaderSettingPanel.context,
                    readingSetting.readerSlideThumbColor
                )
                this.thumbShadowColor = appColor(readingSetting.readerSlideThumbShadowColor)
            }
            settingMainPanel.run {
                textTypeface.text = readingSetting.typeface.typeName
                typefaceMore.setImageResource(readingSetting.readerMoreIcon)
                lineSettingSelector.setBackgroundResource(readingSetting.readerSelectBackground)
                typefaceFl.setBackgroundResource(readingSetting.readerSelectBackground)
                pagerSelector.setBackgroundResource(readingSetting.readerSelectBackground)
                pagerSelector.checkThemeBackground()
                textTypeface.setTextColor(appColor(readingSetting.readerSelectContentColor))
                lineSettingSelector.refreshBackground()
            }
            settingTypefacePanel.run {
                settingTypefaceLine.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
                root.setBackgroundColor(appColor(readingSetting.readerBackground))
                typeface.setTextColor(appColor(readingSetting.readerContentColor))
                typefaceBack.setImageResource(readingSetting.readerSettingsRetract)
            }
            lightMainPanel.run {
                settingLightLine.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
                root.setBackgroundColor(appColor(readingSetting.readerBackground))
                backdropFl.setBackgroundResource(readingSetting.readerSelectBackground)
                backdrop.setTextColor(appColor(readingSetting.readerSelectContentColor))
                backdropMore.setImageResource(readingSetting.readerMoreIcon)
                lightSlider.run {
                    val sliderEffect = ITEffect(this)
                    sliderEffect.startIcon = readingSetting.lightMinIcon
                    sliderEffect.endIcon = readingSetting.lightMaxIcon
                    sliderEffect.startIconSize = 24.pxInt
                    sliderEffect.endIconSize = 24.pxInt
                    sliderEffect.startPadding = 8.pxInt
                    sliderEffect.endPadding = 8.pxInt
                    effect = sliderEffect
                    this.trackInactiveTintList = AppCompatResources.getColorStateList(
                        this@ReaderSettingPanel.context,
                        readingSetting.readerSelectBackgroundColor
                    )
                    this.trackTintList = AppCompatResources.getColorStateList(
                        this@ReaderSettingPanel.context,
                        readingSetting.readerSlideTrackColor
                    )
                    this.thumbTintList = AppCompatResources.getColorStateList(
                        this@ReaderSettingPanel.context,
                        readingSetting.readerSlideThumbColor
                    )
                }
                lightSlider.thumbShadowColor = appColor(readingSetting.readerSlideThumbShadowColor)
            }
        }
    }

    /**
     * Flips the stored system-light flag. The slider then shows the current system brightness when
     * the flag is on, or the saved reader brightness when it is off. The choice is tracked and the
     * host is notified.
     */
    private fun toggleSystemLight() {
        val enableSystemLight = !isEnableSystemLight
        isEnableSystemLight = enableSystemLight
        updateSystemLightState()
        if (enableSystemLight) {
            binding.lightMainPanel.lightSlider.setValue(BrightnessUtils.getBrightness().toFloat())
        } else {
            binding.lightMainPanel.lightSlider.setValue(readingSetting.lightValue)
        }
        val params = JSONObject()
        params.putValid("read_bring_system", enableSystemLight)
        ThinkingManager.track("read_set_system", params)
        settingPanelListener?.enableSystemLight(enableSystemLight)
    }

    private fun hideTypefacePanel() {
        binding.settingTypefacePanel.root.slideFromBottom(false)
    }

    private fun launchGift() {
        appService?.launchGift()
    }

    /**
     * The button is disabled and animated out at once, before the request finishes. Only
     * onResetCollectBook enables it again. shouldAddFollow is the inverse of the current follow
     * state, so for a followed book the request asks to remove the follow.
     */
    private fun collectBook() {
        binding.run {
            icCollectBook.isClickable = false
            icCollectBook.setImageResource(R.drawable.read_ic_collected)
            icCollectBook.scaleAndAlphaGone()
            val mCurBook = readerViewModel.readerContext.currentBook
            val shouldAddFollow = !mCurBook.isFollowed()
            // Promotion tracking runs only when adding a follow from attribution, and
            // isFirstLoadAttrStyle1 picks variant 1 or 2.
            if (shouldAddFollow && isFromAttribution) {
                if (isFirstLoadAttrStyle1) {
                    trackPromotePage("1", "add")
                } else {
                    trackPromotePage("2", "add")
                }
            }
            readerViewModel.requestUploadFollowBooks(mCurBook.bookId, shouldAddFollow, ReaderCollectedFrom.SETTING)
        }
    }

    /**
     * Re-enables the button and shows it only for a book that is not yet followed. For a followed
     * book the button is hidden.
     */
    fun onResetCollectBook() {
        binding.run {
            this.icCollectBook.isClickable = true
            val followed = readerViewModel.readerContext.currentBook.isFollowed()
            this.icCollectBook.setImageResource(
                if (followed) {
                    R.drawable.read_ic_collected
                } else {
                    R.drawable.read_ic_collect
                }
            )

            if (followed) {
                icCollectBook.gone()
            } else {
                icCollectBook.visibleAlphaScale()
            }

        }
    }

    /**
     * coerce hides the entry whatever the user's state. Otherwise subscribers hide it and
     * traditional buyers show it. For any other user the visibility stays as it was.
     */
    fun updateSubsEnter(coerce: Boolean = false) {
        binding.run {
            // 强制隐藏当前布局
            if (coerce) {
                readerSubsEnter.gone()
                return
            }
            if (Ad.isSubUser) {
                readerSubsEnter.gone()
            } else if (userAttributionInfo?.isTraditionalBuyer() == true) {
                readerSubsEnter.visible()
            }
        }
    }

    /**
     * Consumes every touch that reaches the panel, so it is not passed to the views beneath.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }


}
