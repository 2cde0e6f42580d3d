/*
 * Shows a full-screen carousel of recommended books built from a ReadingDetailEngine carried in
 * the launching Intent, and lets the user follow the centered book or open it in the reader.
 * initView reads the engine (throwing if it is absent), wires the click and back listeners,
 * applies the theme colour and starts collecting the view model's uiState. initData asks the view
 * model to parse the engine, then observes the recommendation and follow-state LiveData. When
 * recommendations arrive, the banner is built once, and each page selection writes its index into
 * ReaderAttributionView.currentAttrSelectedBook and mCurrentAttributionBook; the follow, free-read
 * and page-container paging code all read those two values later. Failures show a lazily inflated
 * error layer whose retry button repeats the parse.
 */
package com.quadetor.read.components.read

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.component.dialog.read.ad.IMoreViewListener
import com.quadetor.business.component.dialog.read.detail.IReadIntroductionListener
import com.quadetor.business.component.dialog.read.detail.ReadIntroductionDialog
import com.quadetor.business.component.dialog.read.new_buyer.enterAttrBook
import com.quadetor.business.component.dialog.read.new_buyer.hasEnterAttrBook
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.loading.showLoading
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.loadUrl
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.simplify
import com.quadetor.business.tools.visible
import com.quadetor.business.track.events.enterPromoteReadTrack
import com.quadetor.business.utils.ToastUtils
import com.quadetor.read.R
import com.quadetor.read.adapter.ReaderDefaultAttrBannerAdapter
import com.quadetor.read.adapter.ReaderDefaultAttrTagsAdapter
import com.quadetor.read.constant.AttributionEnter
import com.quadetor.read.constant.CollectedFrom
import com.quadetor.read.constant.LoadType
import com.quadetor.read.constant.UIState
import com.quadetor.read.databinding.ActivityReaderDefaultAttrBinding
import com.quadetor.read.databinding.LayoutReaderLoadErrorBinding
import com.quadetor.read.records.readingSetting
import com.quadetor.read.track.trackPromotePage
import com.quadetor.read.viewmodel.attr.ReaderDefaultAttrViewModel
import com.quadetor.read.viewmodel.read.ReadingDetailEngine
import com.quadetor.read.widgets.IPageContainerListener
import com.widget.bannerview.transform.ScaleInTransformer
import com.widget.bannerview.utils.BannerUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.center.blurview.ShapeBlurView

@AndroidEntryPoint
class ReaderDefaultAttrActivity : Hilt_ReaderDefaultAttrActivity<ActivityReaderDefaultAttrBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Intent extra key: launchReaderDefaultAttrActivity writes the engine under it and
         * initView reads it back as a Parcelable.
         */
        private val READING_DETAIL_DATA = "READING_DETAIL_DATA"

        /**
         * This is the only entry point that supplies the extra; initView throws a RuntimeException
         * when the extra is missing.
         */
        @JvmStatic
        fun launchReaderDefaultAttrActivity(context: Context, engine: ReadingDetailEngine) {
            context.startActivity(Intent(context, ReaderDefaultAttrActivity::class.java).apply {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; when launched from an Activity, the screen joins the
                // caller's task instead.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra(READING_DETAIL_DATA, engine)
            })
        }
    }

    private val mDefaultAttrViewModel : ReaderDefaultAttrViewModel by viewModels()
    /**
     * Avatars for the recommendation comment, picked by page index modulo the list size, so page 7
     * shows index 1.
     */
    private val mUserProfilePhoto = arrayListOf(
        com.quadetor.business.R.drawable.ic_default_attr_user0,
        com.quadetor.business.R.drawable.ic_default_attr_user1,
        com.quadetor.business.R.drawable.ic_default_attr_user2,
        com.quadetor.business.R.drawable.ic_default_attr_user3,
        com.quadetor.business.R.drawable.ic_default_attr_user4,
        com.quadetor.business.R.drawable.ic_default_attr_user5,
    )

    /**
     * A ViewStub can be inflated only once, so this binding is kept after the first error and
     * reused afterwards.
     */
    private var mReaderErrorBinding : LayoutReaderLoadErrorBinding? = null
    /**
     * Assigned in initView and read by initData and by the retry button, so initView must run
     * before either of them.
     */
    private lateinit var mReadingOriginal : ReadingDetailEngine
    /**
     * The book on the centered page, or null before any page is selected; in that state follow and
     * free-read only show the common error.
     */
    private var mCurrentAttributionBook: AttributionBook? = null
    /**
     * A non-null adapter marks the banner as built, which stops later recommendation emissions
     * from rebuilding it.
     */
    private var mAdapter : ReaderDefaultAttrBannerAdapter? = null
    private var mTagsAdapter : ReaderDefaultAttrTagsAdapter? = null

    override fun initView() {
        val readingDetailEngine = intent.getIntentParcelable(
            READING_DETAIL_DATA,
            ReadingDetailEngine::class.java
        ) ?: throw RuntimeException("Please use launchReaderDefaultAttrActivity method to jump to the reading page!!")
        // The window is made full-screen here by hand because needAutoFullScreen returns false.
        window.fullScreen()
        mReadingOriginal = readingDetailEngine
        initListener()
        onThemeChange()
        collectUIState()
        // Records in shared flags that the attribution book screen has been entered.
        enterAttrBook = true
        hasEnterAttrBook = true
    }

    override fun initData() {
        // Loading starts here; the results come back through uiState and the LiveData observed
        // below.
        mDefaultAttrViewModel.parseReadingOriginal(mReadingOriginal)
        initTagsRecyclerView()
        // Observation starts after the tags adapter exists, so the first page selection can submit
        // tags to a non-null adapter.
        observeLiveData()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityReaderDefaultAttrBinding =
        ActivityReaderDefaultAttrBinding.inflate(inflater)

    override fun onClick(v: View?) {
        with(binding) {
            // Matching is by view reference, so only the three views registered in initListener do
            // anything.
            when (v) {
                readBack -> onBack()
                addCollect -> sendUploadFollow()
                tvStartFreeReading -> {
                    trackPromotePage("2", "click")
                    freeReadBook()
                }

                else -> Unit
            }
        }
    }

    override fun needAutoFullScreen(): Boolean = false

    override fun needSetFitsSystemWindows(): Boolean = false

    private fun freeReadBook() {
        val attrBook = mCurrentAttributionBook
        if (attrBook != null) {
            val bookDetail = attrBook.bookDetail
            if (bookDetail != null) {
                val bookId = bookDetail.bookId
                // The screen finishes before the reader is launched, so leaving the reader does
                // not return here.
                finish()
                ReaderActivity.launchReadActivity(
                    this@ReaderDefaultAttrActivity,
                    "promote_pop_normal",
                    bookId,
                    enterType = AttributionEnter.APP
                )
                return
            }
        }
        // Reached when no page has been selected yet or the selected book has no detail.
        showCommonError()
    }

    private fun collectUIState() {
        // The coroutine is bound to the activity lifecycle; collect never returns, so nothing
        // placed after it would run.
        lifecycleScope.launch {
            with(binding) {
                mDefaultAttrViewModel.uiState.collect {
                    when(it) {
                        is UIState.Loading -> {
                            // LoadType.Loading shows the full-screen loading overlay; any other
                            // load type runs the shimmer placeholder instead.
                            if (it.loadType == LoadType.Loading) {
                                root.showLoading()
                            } else {
                                loadingShimmer.startShimmer()
                            }
                        }
                        // Both error states stop every indicator before showing the retry layer.
                        UIState.InitError,
                        UIState.Error -> {
                            root.hideLoading()
                            loadingShimmer.stopShimmer()
                            initReaderErrorBinding()
                        }
                        UIState.Success -> {
                            root.hideLoading()
                            loadingShimmer.stopShimmer()
                        }
                    }
                }
            }
        }
    }

    /**
     * The body runs only on the first call, so the banner and page container keep the list from
     * the first emission.
     */
    private fun initDefaultBannerRecyclerView(data: List<AttributionBook>) = binding.run {
        if (mAdapter == null) {
            mAdapter = ReaderDefaultAttrBannerAdapter()
            readerDefaultAttr.setAdapter(mAdapter)
            // 110dp is revealed on each side so the neighbouring covers peek in beside the
            // centered one.
            val dp2px = BannerUtils.dp2px(110f)
            readerDefaultAttr.run {
                setIndicatorVisibility(View.GONE)
                setCanLoop(false)
                setRevealWidth(dp2px, dp2px)
                setPageStyle(8, 0.85f)
                // The 0.85 scale matches the page style value, so side pages shrink to 85% of full
                // size.
                addPageTransformer(ScaleInTransformer(0.85f))
                setPageMargin(SizeUtils.dp2px(16f))
                // With looping off, a banner position maps directly to an index in data.
                create(data)
                // Every selection, including the initial one, updates the shared index and redraws
                // the book details.
                onPageSelectedBanner {
                    updateAttrBookUI(it, data)
                }
                // Tapping a side page scrolls it smoothly to the center, which in turn fires the
                // selection callback.
                setOnPageClickListener { _, position ->
                    setCurrentItem(position, true)
                }
            }
            // The page container gets the same list so that next and previous can be kept within
            // its bounds.
            initPageContainer(data)
        }
    }

    private fun initListener() {
        // The system back gesture and the back arrow both end in onBack.
        onBackPressedDispatcher.addCallback(
            this@ReaderDefaultAttrActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            }
        )
        with(binding) {
            readBack.setOnClickListener(this@ReaderDefaultAttrActivity)
            addCollect.setOnClickListener(this@ReaderDefaultAttrActivity)
            tvStartFreeReading.setOnClickListener(this@ReaderDefaultAttrActivity)
        }
    }

    /**
     * The steps start from the shared selected index: with 3 books and index 2, next gives 3,
     * which is not below 3, so the banner stays put.
     */
    private fun initPageContainer(data: List<AttributionBook>) {
        binding.pageContainer.run {
            setListener(object : IPageContainerListener {
                override fun pageNext() {
                    if (data.isNotEmpty()) {
                        (ReaderAttributionView.currentAttrSelectedBook + 1).apply {
                            if (this < data.size) {
                                binding.readerDefaultAttr.setCurrentItem(this, true)
                            }
                        }
                    }
                }

                override fun pageLast() {
                    if (data.isNotEmpty()) {
                        (ReaderAttributionView.currentAttrSelectedBook - 1).apply {
                            if (this >= 0) {
                                binding.readerDefaultAttr.setCurrentItem(this, true)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initReaderErrorBinding() {
        // First error: inflate the stub; later errors simply make the existing layer visible
        // again.
        if (mReaderErrorBinding == null) {
            mReaderErrorBinding = LayoutReaderLoadErrorBinding.bind(binding.loadErrorVs.inflate())
        } else {
            mReaderErrorBinding?.run {
                root.visible()
            }
        }
        mReaderErrorBinding?.run {
            // Swallow clicks so they do not reach the views below the error layer
            root.setOnClickListener { }
            // The text and icon follow the current reading-settings theme each time the layer is
            // shown.
            errorTips.setTextColor(appColor(readingSetting.readerInformationTagColor))
            val readerErrorIconRes = readingSetting.readerErrorIconRes
            errorIcon.setImageResource(readerErrorIconRes)
            // Retry hides the layer and parses again; another failure brings it back through
            // uiState or the LiveData.
            retryRl.setOnClickListener {
                root.gone()
                mDefaultAttrViewModel.parseReadingOriginal(mReadingOriginal)
            }
        }
    }

    private fun initTagsRecyclerView() = with(binding.rvBookTag) {
        // The layout manager is reset on every call, but the adapter is created only once.
        layoutManager = LinearLayoutManager(this@ReaderDefaultAttrActivity, RecyclerView.HORIZONTAL, false)
        if (mTagsAdapter == null) {
            mTagsAdapter = ReaderDefaultAttrTagsAdapter()
            adapter = mTagsAdapter
        }
    }

    private fun observeLiveData() {
        with(mDefaultAttrViewModel) {
            // A null list signals a load failure; see onRecommendLoaded.
            defaultAttrRecLiveData.observe(this@ReaderDefaultAttrActivity) {
                onRecommendLoaded(it)
            }
            collectedLiveData.observe(this@ReaderDefaultAttrActivity) {
                onCollectStateChanged(it)
            }
        }
    }

    private fun onBack() {
        finish()
    }

    private fun onRecommendLoaded(recommendation: List<AttributionBook>?) {
        // Null shows the error layer; any non-null list, including an empty one, reveals the
        // content and builds the banner.
        if (recommendation == null) {
            initReaderErrorBinding()
        } else {
            trackPromotePage("2", "display")
            binding.pageContainer.visible()
            binding.llStartRead.visible()
            initDefaultBannerRecyclerView(recommendation)
        }
    }

    /**
     * The pair holds where the change came from and its result; a null result means the request
     * failed.
     */
    private fun onCollectStateChanged(state: Pair<CollectedFrom, Boolean?>) {
        val isFollow = state.second
        val collectedFrom = state.first
        if (isFollow != null) {
            // Only changes the user started refresh the icon, but a toast appears for every
            // non-null result.
            if (collectedFrom == CollectedFrom.USER_ACTIVE) {
                updateCollect(isFollow)
            }
            ToastUtils.showLong(
                if (isFollow) getString(R.string.toast_collect_book)
                else getString(R.string.toast_un_collect_book)
            )
        } else {
            showCommonError()
        }
    }

    private fun onThemeChange() {
        binding.root.setBackgroundColor(appColor(readingSetting.readerBackground))
    }

    private fun sendUploadFollow() {
        // Follow state is read for the shared selected index, and the request asks for the
        // opposite state.
        val isFollow = mDefaultAttrViewModel.isFollow(ReaderAttributionView.currentAttrSelectedBook)
        if (!isFollow) {
            // The "add" event is tracked only when the book is not yet followed.
            trackPromotePage("2", "add")
        }
        val attrBook = mCurrentAttributionBook
        if (attrBook != null) {
            val bookDetail = attrBook.bookDetail
            if (bookDetail != null) {
                val bookId = bookDetail.bookId
                mDefaultAttrViewModel.requestUploadFollowBooks(
                    bookId,
                    !isFollow, ReaderAttributionView.currentAttrSelectedBook
                )
                return
            }
        }
        showCommonError()
    }

    private fun updateAttrBookUI(position: Int, data: List<AttributionBook>) {
        // This index is shared with the page container and sendUploadFollow, so it must be updated
        // before anything reads it.
        ReaderAttributionView.currentAttrSelectedBook = position
        mCurrentAttributionBook = data[position]
        enterPromoteReadTrack("2", data[position]?.bookDetail)
        with(binding) {
            val attrBook = mCurrentAttributionBook
            if (attrBook != null) {
                val bookDetail = attrBook.bookDetail
                if (bookDetail != null) {
                    bookCover.loadUrl(bookDetail.cover)
                    // The blur layer is rebuilt over the newly loaded cover with a black10
                    // overlay.
                    bookCoverBlurView.refreshView(
                        ShapeBlurView.build(this@ReaderDefaultAttrActivity)
                            .setBlurMode(0)
                            .setCornerRadius(0, 0f)
                            .setOverlayColor(appColor(com.quadetor.base.R.color.black10))
                    )
                    bookName.text = bookDetail.bookName
                    bookDetail.tagInfos?.let { mTagsAdapter?.submitList(it) }
                    tvFollowNumber.text = bookDetail.followNumber.simplify()
                    tvViewsNumber.text = bookDetail.readNumber.simplify()
                    tvChaptersNumber.text = bookDetail.chapterNumber.toString()
                    viewMore.run {
                        setTextContent(bookDetail.description)
                        // A fresh listener on each selection means the introduction dialog always
                        // shows the current book's description.
                        setListener(object : IMoreViewListener {
                            override fun onMoreClick() {
                                trackPromotePage("2", "more")
                                val dialog = ReadIntroductionDialog()
                                dialog.pullIntroduction(bookDetail.description)
                                dialog.setListener(object : IReadIntroductionListener {
                                    override fun onReadingNow() {
                                        trackPromotePage("2", "more_read")
                                        // "Read now" in the dialog follows the same path as the
                                        // start button and finishes this screen.
                                        freeReadBook()
                                    }
                                })
                                dialog.simpleShow()
                            }
                        })
                    }
                    icUser.setImageResource(mUserProfilePhoto[position % mUserProfilePhoto.size])
                    tvUserComment.text = bookDetail.descFirstRecommend()
                    // The icon reflects the follow state stored for the newly selected index.
                    updateCollect(mDefaultAttrViewModel.isFollow(ReaderAttributionView.currentAttrSelectedBook))
                }
            }
        }
    }

    private fun updateCollect(isCollected: Boolean) {
        // A filled icon means followed, the add icon means not followed.
        binding.addCollect.setImageResource(
            if (isCollected) com.quadetor.business.R.drawable.ic_reader_detail_collect
            else com.quadetor.business.R.drawable.ic_reader_detail_add_collect
        )
    }

}
