/*
 * Builds the end-of-book page in the vertical reader. It has a horizontally paged carousel of
 * recommended books, the selected book's title, author, description and tags, and a preview
 * chapter of that book. bindRecommend sets the headings and builds the pager once. On that first
 * build it shows the first recommended book through refreshDetail, and on every call it applies
 * the reader font settings to the chapter text. refreshDetail stores the chosen detail in
 * ReaderContext, fills the views and posts bus events. It then shows that book's chapter from
 * ReadingViewModel's chapter map, or posts a change event when none is cached. applyTheme recolors
 * every view from ReaderSettings' night mode.
 */
package com.quadetor.read.viewholder.reader

import android.content.Context
import android.util.ArrayMap
import android.util.TypedValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadetor.base.R.color
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.adjustTopSpace
import com.quadetor.business.tools.hide
import com.quadetor.business.tools.resolveColor
import com.quadetor.business.tools.resolveString
import com.quadetor.business.tools.show
import com.quadetor.business.tools.google.logEvent
import com.quadetor.business.track.events.trackBookDetail
import com.quadetor.read.R.drawable
import com.quadetor.read.R.string
import com.quadetor.read.databinding.LayoutReadingBookEndItemBaseBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.ReaderSettings
import com.quadetor.read.viewmodel.read.ReadingViewModel
import com.blankj.utilcode.util.SizeUtils as ScreenUtils
import com.quadetor.read.adapter.IReaderEndingListener as ChapterUpdateListener
import com.quadetor.read.adapter.BookEndingRecommendAdapter as RecommendPagerAdapter
import com.quadetor.read.adapter.ReaderEndingTagAdapter as TagAdapter
import com.quadetor.read.adapter.ReadingStyleListener as ThemeChangeListener
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.transformer.ScalePageTransformer as RecommendPageTransformer

/**
 * Implements the theme and chapter-update callbacks so callers can ask this page to recolor itself
 * or to re-read the preview chapter for the current book.
 */
class BookEndVerticalViewHolder(
    private val binding: LayoutReadingBookEndItemBaseBinding,
    private val context: Context,
    private val readerContext: ReaderContext
) : RecyclerView.ViewHolder(binding.root), ThemeChangeListener, ChapterUpdateListener {

    /**
     * Created on the first bindRecommend call with a non-null list and reused afterwards, so the
     * pager setup and the initial refreshDetail run once per holder.
     */
    private var greatAdapter: RecommendPagerAdapter? = null
    /**
     * Resolved from the store of the root view's context, so the cast throws if that context is
     * not a ViewModelStoreOwner.
     */
    private val viewModel: ReadingViewModel =
        ViewModelProvider(binding.root.context as ViewModelStoreOwner).get(ReadingViewModel::class.java)
    private var tagAdapter: TagAdapter? = null
    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Keyed by book id, and the first chapter stored for a book is kept: a later chapter with the
     * same bookId does not replace it.
     */
    private val chapterCache = ArrayMap<Long, BookChapter>()
    init {
        binding.topSpace.adjustTopSpace()
        // The event is posted only after refreshDetail has put a book detail into readerContext;
        // before that, taps do nothing.
        binding.llLayoutRecommend.setOnClickListener {
            if (readerContext.bookDetail() != null) {
                LiveDataBus.postUnit("SELECTED_ENDING_RECOMMEND_TO_READ")
            }
        }
        // Logged when the holder is constructed, not on each bind, so rebinding a recycled holder
        // logs nothing new.
        logEvent("READ_END")
    }

    /**
     * Makes detail the current recommendation: readerContext is updated first, so the click
     * handler, refreshCurrentChapter and later readers see this book.
     */
    private fun refreshDetail(detail: BookDetail) {
        readerContext.updateBookDetail(detail)
        with(binding) {
            greatestTitle.text = detail.bookName
            greatestAuthor.text = detail.authorName
            description.text = detail.descFirstRecommend()
            // The recommendation comment appears only when the recommend list reports itself as
            // strong; in any other case, including a null list, it is hidden.
            if (readerContext.recommendBooks()?.isStrongRecommend() == true){
                commentTitle.show(false)
                commentTitle.text = detail.recommendCommit()
            }else{
                commentTitle.hide(false)
            }
            val tagList = detail.tagInfos
            if (!tagList.isNullOrEmpty()){
                tagRv.show(false)
                // The layout manager and adapter are set up once, and later calls only replace the
                // tag list.
                if (tagAdapter == null) {
                    tagRv.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    tagAdapter = TagAdapter()
                    tagRv.adapter = tagAdapter
                }
                tagAdapter!!.setList(tagList, null)
                // Posting defers the scroll until after layout, so a reused row starts again at
                // the first tag.
                tagRv.post { tagRv.smoothScrollToPosition(DEFAULT_POSITION) }
            }else{
                tagRv.hide(false)
            }
            LiveDataBus.postUnit("BOOK_ENDING_RECOMMEND_BOOK_STATE")
            // With no chapter cached for this detail's book, only the change event is tracked and
            // the chapter views keep their old text.
            val chapter = viewModel.chapterMap()[detail.bookId]
            if (chapter == null){
                LiveDataBus.postObject("BOOK_ENDING_RECOMMEND_CHANGE", BookDetail::class.java, detail)
            }else{
                refreshMoreChapter(chapter)
            }
        }
        trackBookDetail(readerContext.book(), detail)
    }

    private fun refreshMoreChapter(chapter: BookChapter) {
        with(binding) {
            if (!chapterCache.containsKey(chapter.bookId)){
                chapterCache.put(chapter.bookId, chapter)
            }
            chapterName.text = chapter.chapterName
            chapterContent.bindText(chapter.content) {

            }
        }
    }

    override fun refreshCurrentChapter(){
        // Looks up the chapter for the book currently stored in readerContext and returns quietly
        // when no detail is set or no chapter is cached for it.
        val chapter = viewModel.chapterMap()[readerContext.bookDetail()?.bookId]?:return
        refreshMoreChapter(chapter)
    }

    override fun applyTheme() {
        with(binding) {
            endViewCl.setBackgroundColor(ReaderSettings.getInstance().backgroundColor().resolveColor())
            icEndBook.setImageResource(
                if (ReaderSettings.getInstance().isNightMode())
                    drawable.ic_read_end_day_night else drawable.ic_read_end_day
            )

            lineLeft.setBackgroundColor(
                if (ReaderSettings.getInstance().isNightMode())
                    color.white10.resolveColor() else color.color_1A252B37.resolveColor()
            )
            lineRight.setBackgroundColor(
                if (ReaderSettings.getInstance().isNightMode())
                    color.white10.resolveColor() else color.color_1A252B37.resolveColor()
            )
            imgTriangle.setImageResource(ReaderSettings.getInstance().triangleDrawable())

            llLayoutRecommend.setBackgroundResource(ReaderSettings.getInstance().recommendBackground())

            endTitle.setTextColor(ReaderSettings.getInstance().textColor().resolveColor())
            fuTitle.setTextColor(
                if (ReaderSettings.getInstance().isNightMode())
                    color.color_40_ADADAD.resolveColor() else color.color_242424.resolveColor()
            )
            moreGreatTitle.setTextColor(ReaderSettings.getInstance().textColor().resolveColor())

            greatestTitle.setTextColor(ReaderSettings.getInstance().textColor().resolveColor())

            imgPeople.setImageResource(
                if (ReaderSettings.getInstance().isNightMode())
                    drawable.ic_people_day_night else drawable.ic_people_day
            )

            greatestAuthor.setTextColor(
                if (ReaderSettings.getInstance().isNightMode())
                    color.color_60_ADADAD.resolveColor() else color.color_242424_60.resolveColor()
            )

            description.setTextColor(
                if (ReaderSettings.getInstance().isNightMode())
                    color.color_60_ADADAD.resolveColor() else color.color_242424_60.resolveColor()
            )

            chapterContent.setTextColor(ReaderSettings.getInstance().textColor().resolveColor())
            chapterName.setTextColor(ReaderSettings.getInstance().textColor().resolveColor())
            // The payload asks the tag items to rebind only their colors; with no adapter yet,
            // nothing is notified.
            tagAdapter?.notifyItemRangeChanged(0,tagAdapter?.itemCount?:0,"REFRESH_BACKGROUND")
        }
    }

    /**
     * Called on each bind. The headings and font settings are always applied, but the pager is
     * built only once, and only when recommendBooks.list is non-null.
     */
    fun bindRecommend(recommendBooks: AppRecommendPlaceBooks, detail: BookDetail) {
        with(binding) {
            moreGreatTitle.text = recommendBooks.isStrongRecommendTitle()
            endTitle.text =
                if (detail.isCompleted()) string.completed.resolveString() else string.updating.resolveString()

            val list = recommendBooks.list
            if (list != null) {
                if (greatAdapter == null) {
                    moreGreatVp.apply {
                        greatAdapter = RecommendPagerAdapter()
                        setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                        setPageTransformer(RecommendPageTransformer())
                        // Keeps two pages on each side of the current one attached, so the partly
                        // visible neighbours are already laid out.
                        offscreenPageLimit = 2
                        // Large right padding keeps the following pages partly visible
                        (getChildAt(0) as? RecyclerView)?.let { rv ->
                            rv.setPadding(
                                ScreenUtils.dp2px(25).toInt(), 0,
                                (com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth() * 0.65).toInt(), 0
                            )
                            // Lets the pages draw into the padding. For example, on a 1080 px wide
                            // screen the right padding is 702 px, leaving room for the next cards.
                            rv.setClipToPadding(false)
                        }
                        registerOnPageChangeCallback(RecommendPageChangeCallback(this@BookEndVerticalViewHolder))
                        adapter = greatAdapter
                        greatAdapter!!.setOnItemClickListener(RecommendPagerListener(this@BookEndVerticalViewHolder))
                        // The first detail comes from the recommend list held by readerContext,
                        // not from the recommendBooks parameter.
                        refreshDetail(readerContext.recommendBooks()!!.list!![0])
                    }
                }
                greatAdapter!!.setList(kotlin.collections.t_2.K(list.takeIf { it.size > 5 } ?: list), null)
            }

            chapterContent.apply {
                // The size is converted from sp to px here and passed as COMPLEX_UNIT_PX, so it is
                // scaled only once.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ScreenUtils.sp2px(ReaderSettings.getInstance().fontSize())
                )
                typeface = ReaderSettings.getInstance().typeface()
                // Keeps the view's existing extra spacing and takes only the multiplier from the
                // reader settings.
                setLineSpacing(lineSpacingExtra, ReaderSettings.getInstance().lineSpacing())
                includeFontPadding = false
            }
        }
    }
}
