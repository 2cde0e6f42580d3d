/*
 * Builds the reader's book-end page: a horizontal pager of recommended books, the selected book's
 * details and tags, and a preview of that book's chapter. bindRecommend sets up the pager on its
 * first call and selects the first recommended book through bindDetail. bindDetail stores the
 * choice in ReaderContext and shows its chapter from the shared ReadingViewModel map; if the
 * chapter is not there yet, it posts a bus event, and updateChapter can bind the chapter later.
 * refreshTheme recolours every view from ReaderSettings.current() and can run at any time.
 */
package com.quadetor.read.viewholder.reader

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import android.util.TypedValue
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.R.color
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.ViewUtils
import com.quadetor.business.tools.getColor
import com.quadetor.business.tools.getString
import com.quadetor.business.tools.google.requestGoogleReview
import com.quadetor.business.track.events.trackReaderBookDetail
import com.quadetor.read.R
import com.quadetor.read.databinding.LayoutReadingBookEndItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.ReaderSettings
import com.quadetor.read.viewmodel.read.ReadingViewModel
import com.quadetor.read.widgets.read.ReadingTouchContainer
import com.quadetor.business.tools.px as dp
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.read.adapter.IReaderEndingListener as ChapterUpdateListener
import com.quadetor.read.adapter.BookEndingRecommendAdapter as RecommendPagerAdapter
import com.quadetor.read.adapter.ReaderEndingTagAdapter as TagAdapter
import com.quadetor.read.adapter.ReadingStyleListener as ThemeChangeListener
import com.quadetor.business.transformer.ScalePageTransformer as RecommendPageTransformer

/**
 * The holder is also the theme and chapter listener, so the adapter can push style changes and
 * chapter arrivals straight into it.
 */
@SuppressLint("ClickableViewAccessibility")
class BookEndHorizontalViewHolder(
    private val binding: LayoutReadingBookEndItemBinding,
    private val context: Context,
    private val readerContext: ReaderContext,
    touchListener: ReadingTouchContainer.TouchListener?,
) : RecyclerView.ViewHolder(binding.root), ThemeChangeListener, ChapterUpdateListener {

    /**
     * The view context must be a ViewModelStoreOwner, or the cast throws; the ReadingViewModel
     * comes from that owner's store, so its chapter map and scroll handling are shared with the
     * rest of the reader.
     */
    private val viewModel =
        (binding.root.context as ViewModelStoreOwner).let { ViewModelProvider(it) }
            .get<ReadingViewModel>(ReadingViewModel::class.java)

    // Chapters already shown, keyed by book id.
    private val chapterCache: ArrayMap<Long, BookChapter>

    /**
     * Created lazily on the first bindRecommend that has a list, and reused afterwards.
     */
    private var recommendAdapter: RecommendPagerAdapter? = null
    /**
     * Created on the first bindDetail whose book has tags.
     */
    private var tagAdapter: TagAdapter? = null

    init {
        ViewUtils.initView(binding.mainEnding.topSpace)

        // Reaching the end of the scroll view is reported to the view model.
        binding.nestedScrollview.setOnScrollEndListener { _: NestedScrollView ->
            viewModel.onScrollEnd()
        }
        // The touch listener may be null; it is passed on unchanged.
        binding.nestedScrollview.setTouchListener(touchListener)
        binding.mainEnding.llLayoutRecommend.setOnClickListener {
            // The event is posted only once a recommended book has been selected through
            // bindDetail.
            if (readerContext.selectedDetail() != null) {
                LiveDataBus.postUnit("SELECTED_ENDING_RECOMMEND_TO_READ")
            }
        }
        // A review request with this tag is made each time a holder is constructed.
        requestGoogleReview("READ_END")
        // The cache is declared without an initializer, so it must be assigned here in init.
        chapterCache = ArrayMap()
    }

    private fun bindDetail(detail: BookDetail) {

        // This runs first, so that updateChapter and the recommend click handler later see this
        // book as the selected one.
        readerContext.updateDetail(detail)

        binding.mainEnding.run {

            greatestTitle.text = detail.bookName
            greatestAuthor.text = detail.authorName
            description.text = detail.descFirstRecommend()
            // A null recommend list or a null flag counts as not strong, so the comment line stays
            // hidden.
            if (readerContext.recommendBooks()?.isStrongRecommend == true) {
                ViewUtils.showView(commentTitle, false)
                commentTitle.text = detail.recommendCommit()
            } else {
                ViewUtils.hideView(commentTitle, false)
            }

            val tagList = detail.tagInfos
            val tagRv = binding.mainEnding.tagRv
            if (tagList.isNullOrEmpty()) {
                ViewUtils.hideView(tagRv, false)
            } else {
                ViewUtils.showView(tagRv, false)
                // The layout manager and adapter are attached only once; later calls just submit a
                // new list.
                if (tagAdapter == null) {
                    tagRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    tagAdapter = TagAdapter().also { tagRv.adapter = it }
                }
                tagAdapter!!.submitList(tagList, null)
                // The scroll is posted to run after the new list has been laid out, so each book's
                // tags start at the first one instead of keeping the previous book's scroll
                // offset.
                tagRv.post {
                    tagRv.scrollToPosition(0)
                }
            }

            LiveDataBus.postUnit("BOOK_ENDING_RECOMMEND_BOOK_STATE")
            // The map is keyed by book id.
            val chapter = viewModel.chapterMap()[detail.bookId]
            if (chapter == null) {
                // No chapter is cached for this book yet, so the detail is sent on the bus; when
                // the map later holds the chapter, updateChapter binds it.
                LiveDataBus.postObject("BOOK_ENDING_RECOMMEND_CHANGE", BookDetail::class.java, detail)
            } else {
                bindChapter(chapter)
            }
        }

        // Tracking runs on every bind, including reselection of the same book.
        trackReaderBookDetail(readerContext.currentBook(), detail)
    }

    private fun bindChapter(chapter: BookChapter) {
        // Only the first chapter stored for a book id is kept; later chapters for the same id
        // still display but do not replace the cache entry.
        if (!chapterCache.containsKey(chapter.bookId)) {
            chapterCache.put(chapter.bookId, chapter)
        }
        binding.mainEnding.chapterName.text = chapter.chapterName
        // The trailing callback is intentionally empty.
        ChapterTextBinder.bind(binding.mainEnding.chapterContent, chapter.content) { }
    }

    override fun updateChapter() {
        val chapterMap = viewModel.chapterMap()
        // With no selected book the lookup key is null, and nothing is bound unless the map holds
        // a chapter for it.
        val chapter = chapterMap[readerContext.selectedDetail()?.bookId]
        if(chapter != null){
            bindChapter(chapter)
        }
    }

    override fun refreshTheme() {

        val contentBind = binding.mainEnding

        contentBind.apply {
            // Settings are re-read on each call, so a theme change takes effect on the next
            // refreshTheme.
            endViewCl.setBackgroundColor(getColor(ReaderSettings.current().backgroundColor()))
            icEndBook.setImageResource(
                if (ReaderSettings.current().isNightMode()) R.drawable.ic_read_end_day_night else R.drawable.ic_read_end_day,
            )

            lineLeft.setBackgroundColor(
                if (ReaderSettings.current().isNightMode()) {
                    getColor(color.white10)
                } else {
                    getColor(color.color_1A252B37)
                },
            )

            lineRight.setBackgroundColor(
                if (ReaderSettings.current().isNightMode()) {
                    getColor(color.white10)
                } else {
                    getColor(color.color_1A252B37)
                },
            )

            imgTriangle.setImageResource(ReaderSettings.current().triangleRes())

            llLayoutRecommend.setBackgroundResource(ReaderSettings.current().recommendBackgroundRes())

            endTitle.setTextColor(getColor(ReaderSettings.current().textColor()))

            fuTitle.setTextColor(
                getColor(
                    if (ReaderSettings.current()
                            .isNightMode()
                    ) {
                        color.color_40_ADADAD
                    } else {
                        color.color_242424
                    },
                ),
            )

            moreGreatTitle.setTextColor(getColor(ReaderSettings.current().textColor()))
            greatestTitle.setTextColor(getColor(ReaderSettings.current().textColor()))

            imgPeople.setImageResource(
                if (ReaderSettings.current()
                        .isNightMode()
                ) R.drawable.ic_people_day_night else R.drawable.ic_people_day,
            )

            greatestAuthor.setTextColor(
                getColor(
                    if (ReaderSettings.current()
                            .isNightMode()
                    ) color.color_60_ADADAD else color.color_242424_60,
                ),
            )
            description.setTextColor(
                getColor(
                    if (ReaderSettings.current()
                            .isNightMode()
                    ) color.color_60_ADADAD else color.color_242424_60,
                ),
            )

            // chapter
            chapterContent.setTextColor(getColor(ReaderSettings.current().textColor()))
            chapterName.setTextColor(getColor(ReaderSettings.current().textColor()))
        }
        // tags
        tagAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount, "REFRESH_BACKGROUND") }
    }

    /**
     * The detail passed here only decides the completed or updating title; the pager contents come
     * from recommend.list.
     */
    fun bindRecommend(recommend: AppRecommendPlaceBooks, detail: BookDetail) {

        binding.mainEnding.run {

            moreGreatTitle.text = recommend.isStrongRecommendTitle
            endTitle.text =
                if (detail.isCompleted) getString(R.string.completed) else getString(R.string.updating)

            val list = recommend.list
            // A null list leaves the pager and selection untouched, but the chapter text styling
            // below is still applied.
            if (list != null) {
                if (recommendAdapter == null) {
                    val viewPager = binding.mainEnding.moreGreatVp

                    recommendAdapter =
                        RecommendPagerAdapter().also {
                            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                            viewPager.setPageTransformer(RecommendPageTransformer())
                            // Two pages are kept alive on each side of the current one, so the
                            // neighbours shown through the padding are already laid out.
                            viewPager.offscreenPageLimit = 2

                            // Child 0 of a ViewPager2 is its internal RecyclerView. Padding it
                            // with clipToPadding off lets the neighbouring pages show beside the
                            // current one; the right padding is 65% of the app screen width, e.g.
                            // 1080 gives 702.
                            val child = viewPager.getChildAt(0)

                            if (child is RecyclerView) {
                                child.setPadding(25.dp.toInt(), 0, (ScreenUtils.getAppScreenWidth() * 0.65).toInt(), 0)
                                child.clipToPadding = false
                            }

                            // Both the page-change callback and the click listener receive this
                            // holder.
                            viewPager.registerOnPageChangeCallback(RecommendPageChangeListener(this@BookEndHorizontalViewHolder))
                            viewPager.adapter = it
                            it.setOnPageClickListener(PageClickListener(this@BookEndHorizontalViewHolder))
                        }

                    // Set default selected element
                    val selectedDetail = readerContext.recommendBooks()!!.list!![0]
                    bindDetail(selectedDetail)
                }

                // Both branches end with the same contents: a list of six or more items is used
                // directly, and a shorter one falls back through the elvis to list.
                val realList: List<BookDetail>? = if (list.size > 5) {
                    list
                } else {
                    null
                }
                val listTemp: List<BookDetail> = realList ?: list

                // toList() hands the adapter a new list instance on each call, so a diffing
                // adapter compares it against the previous submission.
                recommendAdapter!!.submitList(listTemp.toList(), null)
            }

            binding.mainEnding.chapterContent.apply {
                // The size setting is converted from sp to pixels and applied in pixel units, for
                // example 18 sp at a scale of 3 gives 54 px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(ReaderSettings.current().textSize()).toFloat())
                typeface = ReaderSettings.current().typeface()
                // The existing extra spacing is kept, and only the multiplier comes from the
                // settings.
                setLineSpacing(this.lineSpacingExtra, ReaderSettings.current().lineSpacing())
                includeFontPadding = false
            }
        }
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
