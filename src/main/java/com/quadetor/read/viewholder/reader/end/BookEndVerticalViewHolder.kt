/*
 * Builds the book-end page of the vertical reader. onBindRecommends fills the urge-for-updates
 * block and the end title for the current book, then posts bindBookDetail for the first
 * recommended book. bindBookDetail fills title, author, tags and the first-chapter preview, taking
 * the chapter from the view model's bookEndingRecFirstChapterCache.
 * readerContext.currentEndRecommendBook, set there, is the shared state that
 * refreshRecommendChapter and CoverItemClickListener read back. refreshBackground recolours every
 * view from readingSetting, and refreshUrgedAnim plays the urge animation while raising the shown
 * count at most once per bind, guarded by urgeSent.
 */
package com.quadetor.read.viewholder.reader.end

import android.content.Context
import android.graphics.Paint
import android.util.ArrayMap
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import reader.end.BookEndScrollTopAction
import reader.end.BookEndVerticalClickListener
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.dialog.read.feedback.trackUrged
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.px
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.inflateStatusBar
import com.quadetor.business.tools.visible
import com.quadetor.business.tools.google.checkEvaluateDialog
import com.quadetor.business.track.events.bookEndReadTrack
import com.quadetor.read.R
import com.quadetor.read.adapter.BookEndingRecommendAdapter
import com.quadetor.read.adapter.IReaderEndingListener
import com.quadetor.read.adapter.ReaderEndingTagAdapter
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReadingBookEndItemBaseBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewholder.reader.base.loadReaderChapterContentSyn
import com.quadetor.read.viewmodel.read.ReadingViewModel

/**
 * 阅读器书籍结束
 */
class BookEndVerticalViewHolder(
    val binding: LayoutReadingBookEndItemBaseBinding,
    val parentContext: Context,
    val readerContext: ReaderContext,
) : RecyclerView.ViewHolder(binding.root), ReadingStyleListener, IReaderEndingListener {

    /**
     * First chapter shown per book id; an existing entry for a book is kept rather than replaced.
     */
    private val chapterCache: ArrayMap<Long?, BookChapter>
    internal var endingRecommendAdapter: BookEndingRecommendAdapter? = null
    private var endingTagAdapter: ReaderEndingTagAdapter? = null
    /**
     * Reset to false in onBindRecommends and set true by showUrgeUpdate, so the displayed urge
     * count can rise at most once per bind.
     */
    private var urgeSent = false // 避免重复催更
    /**
     * Shared through the root view's context, which must be a ViewModelStoreOwner or the cast in
     * init throws.
     */
    private val readingViewModel: ReadingViewModel

    init {
        binding.topSpace.inflateStatusBar()

        // The three BookEndVerticalClickListener instances get distinct codes: 0 here, 1 and 2 in
        // onBindRecommends.
        binding.llLayoutRecommend.setOnClickListener(BookEndVerticalClickListener(this, 0))
        // 检查是否弹出评价弹窗
        checkEvaluateDialog("READ_END")
        chapterCache = ArrayMap()
        readingViewModel =
            ViewModelProvider(binding.root.context as ViewModelStoreOwner).get(ReadingViewModel::class.java)
    }

    /**
     * 催更操作
     */
    private fun showUrgeUpdate(urgeForUpdates: Boolean) {
        // Nothing here contacts a server; only the shown count and the unit label change. For
        // example, "4" becomes "5" with the plural unit, and "0" becomes "1" with the singular
        // unit.
        try {
            if (urgeSent) return

            // The count is parsed back from the text view, so it relies on onBindRecommends having
            // written a number there. Non-numeric text throws, and the catch below swallows it.
            val count = binding.urgeForUpdatesNumber.text.toString().trim().toInt()
            // With false, nothing changes on screen, but the call still consumes the once-per-bind
            // allowance.
            if (urgeForUpdates) {
                val updateCount = count + 1
                binding.urgeForUpdates.text = appString(R.string.read_book_end_urged)
                binding.urgeForUpdatesNumber.text = updateCount.toString()
                if (updateCount == 1) {
                    binding.urgeForUpdatesNumberUnit.text =
                        appString(R.string.dialog_book_end_time)
                } else {
                    binding.urgeForUpdatesNumberUnit.text =
                        appString(R.string.dialog_book_end_times)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set outside the try, so a failed parse still blocks later increments until the next
        // bind.
        urgeSent = true
    }

    /**
     * Sets the end page's book details for one recommended book, either from the first-book post
     * in onBindRecommends or from the click and page callbacks.
     */
    fun bindBookDetail(recommendBook: BookDetail){
        //更新当前推荐的书籍
        readerContext.currentEndRecommendBook = recommendBook

        //设置基础信息
        binding.greatestTitle.text = recommendBook.bookName
        binding.greatestAuthor.text = recommendBook.authorName
        binding.description.text = recommendBook.descFirstRecommend()

        val currEndRecommend = readerContext.bookEndingRecommends
        // A null bookEndingRecommends, or one that is not a strong recommendation, hides the
        // comment title.
        if (currEndRecommend?.isStrongRecommend() == true) {
            binding.commentTitle.visible()
            binding.commentTitle.text = recommendBook.recommendCommit()
        } else {
            binding.commentTitle.gone()
        }

        //设置标签
        val tagList = recommendBook.tagInfos
        val tagRv = binding.tagRv
        if (!tagList.isNullOrEmpty()){
            tagRv.visible()
            // A fresh layout manager and adapter replace the previous ones on every bind, and
            // refreshBackground acts only on the latest adapter.
            tagRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            endingTagAdapter = ReaderEndingTagAdapter()
            tagRv.adapter= endingTagAdapter
            endingTagAdapter?.submitList(tagList, BookEndScrollTopAction(tagRv, 1))
        }else {
            tagRv.gone()
        }

        /*  加载第一章*/
        LiveDataBus.postUnit("BOOK_ENDING_RECOMMEND_BOOK_STATE")
        // The lookup key is the recommend book's id. On a miss the recommend book is posted instead
        // of a chapter being drawn.
        val firstChapter = readingViewModel.bookEndingRecFirstChapterCache.get(recommendBook.bookId)
        if (firstChapter == null) {
            LiveDataBus.postObject("BOOK_ENDING_RECOMMEND_CHANGE", BookDetail::class.java, recommendBook)
        } else {
            // On a cache hit the chapter is drawn at once, with no event posted.
            showRecommendChapter(firstChapter)
        }

        //上报书籍详情曝光埋点
        bookEndReadTrack(readerContext.currentBook, recommendBook)
    }

    /**
     * Records the chapter under its book id, then sets the chapter name and loads the content with
     * an empty completion callback.
     */
    private fun showRecommendChapter(chapter: BookChapter) {
        val bookId = chapter.bookId
        if (!chapterCache.containsKey(bookId)) {
            chapterCache.put(chapter.bookId, chapter)
        }
        binding.chapterName.text = chapter.chapterName
        binding.chapterContent.loadReaderChapterContentSyn(chapter.content) { }
    }

    /**
     * 绑定 BookEnding 的推荐内容
     */
    fun onBindRecommends(data: AppRecommendPlaceBooks, currentBook: BookDetail) {
        // Re-arms the single urge increment for this newly bound book.
        urgeSent = false
        // 是否完结
        val isCompleted = currentBook.isCompleted()
        // 催更次数
        val urgeUpdateNumber = currentBook.urgeUpdateNumber
        //是否催更
        if (isCompleted) {
            // Completed books hide the urge block, and the click listeners for codes 1 and 2 are
            // then never attached by this method.
            binding.flUrgeForUpdates.gone()
        } else {
            binding.flUrgeForUpdates.visible()
            //曝光
            trackUrged("display", readerContext.currentBook, readerContext.lastChapter)
            binding.urgeForUpdatesNumber.text = urgeUpdateNumber.toString()
            // A count of 1 takes the singular unit; 0 or any other value takes the plural.
            if (urgeUpdateNumber == 1) {
                binding.urgeForUpdatesNumberUnit.text = appString(R.string.dialog_book_end_time)
            } else {
                binding.urgeForUpdatesNumberUnit.text = appString(R.string.dialog_book_end_times)
            }

            binding.llUrgeForUpdates.setOnClickListener(BookEndVerticalClickListener(this, 1))
            binding.llComment.setOnClickListener(BookEndVerticalClickListener(this, 2))
            // OR-ing in the underline flag keeps the paint's existing flags.
            binding.urgeForUpdatesComment.paint.flags = binding.urgeForUpdatesComment.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }

        //设置书籍信息
        binding.moreGreatTitle.text = data.isStrongRecommendTitle()
        //是否完结，显示分别文案
        binding.endTitle.text = if (isCompleted) {
            appString(R.string.end_book_completed)
        } else {
            appString(R.string.end_book_updating)
        }

        //设置推荐书籍
        val recommendBooks = data.list
        // A null list skips binding. A non-null list must hold at least one book, since element 0
        // is read inside the posted runnable, which runs from the view's message queue rather than
        // during this call.
        recommendBooks?.let {
            binding.moreGreatVp.post{
                bindBookDetail(it[0])
            }
        }

        //设置阅读效果样式
        binding.chapterContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, readingSetting.frontSize.px)
        binding.chapterContent.typeface = readingSetting.getTypeface()
        // Keeps the view's current extra spacing and replaces only the multiplier.
        binding.chapterContent.setLineSpacing(binding.chapterContent.lineSpacingExtra,
            readingSetting.lineSpacingMultiplier)
        binding.chapterContent.includeFontPadding = false
    }

    /**
     * Every colour and drawable comes from readingSetting, so calling this after a reading-style
     * change repaints the page to match.
     */
    override fun refreshBackground() {
        // 推荐 内容区背景色
        binding.endViewCl.setBackgroundColor(appColor(readingSetting.readerBackground))
        // 推荐 的 END 图标
        binding.icEndBook.setImageResource(readingSetting.readBookEndDay)
        binding.lineLeft.setBackgroundColor(appColor(readingSetting.readBookEndDayLineColor))
        binding.lineRight.setBackgroundColor(appColor(readingSetting.readBookEndDayLineColor))
        //推荐 Triangle 图标
        binding.imgTriangle.setImageResource(readingSetting.readerBookEndArrow)
        //推荐 内容区
        binding.llLayoutRecommend.setBackgroundResource(readingSetting.readerBookEndBackground)
        // 推荐 END 标题颜色
        binding.endTitle.setTextColor(appColor(readingSetting.readerContentColor))
        binding.fuTitle.setTextColor(appColor(readingSetting.readerBookEndSubTitleColor))
        // 推荐 more books great
        binding.moreGreatTitle.setTextColor(appColor(readingSetting.readerContentColor))
        binding.greatestTitle.setTextColor(appColor(readingSetting.readerContentColor))
        //书籍详情人的图标
        binding.imgPeople.setImageResource(readingSetting.readBookEndPeople)
        binding.greatestAuthor.setTextColor(appColor(readingSetting.readerBookEndDescriptionColor))
        binding.description.setTextColor(appColor(readingSetting.readerBookEndDescriptionColor))
        binding.chapterContent.setTextColor(appColor(readingSetting.readerContentColor))
        binding.chapterName.setTextColor(appColor(readingSetting.readerContentColor))
        // Null until a bind has shown tags, in which case only the views above are recoloured.
        endingTagAdapter?.refreshBackground()
    }

    /**
     * 获取当前推荐书籍的第一章
     * 刷新章节
     */
    override fun refreshRecommendChapter() {
        // A null current book looks up a null key, and when no chapter is cached nothing is
        // redrawn.
        val chapter =
            readingViewModel.bookEndingRecFirstChapterCache.get(readerContext.currentEndRecommendBook?.bookId)
        chapter?.let { showRecommendChapter(it) }
    }

    /**
     * Plays the urge animation once and bumps the shown count through showUrgeUpdate, which only
     * acts the first time per bind.
     */
    override fun refreshUrgedAnim() {
        val urgeAnim = binding.lavUrged
        //判断动画是否播放中，避免重复动画
        if (urgeAnim.isAnimating) return
        if (binding.lavUrged.visibility != View.VISIBLE) {
            binding.lavUrged.visibility = View.VISIBLE
        }
        showUrgeUpdate(true)
        urgeAnim.setAnimation("reading_book_end_urged_anim/data.json")
        urgeAnim.repeatCount = 0
        //动画播放完后，隐藏动画
        urgeAnim.removeAllUpdateListeners()
        urgeAnim.addAnimatorUpdateListener {
            val value = it.animatedValue as Float
            // 动画播放到末端时
            if (value > 0.98f) {
                urgeAnim.visibility = View.GONE
            }
        }
        urgeAnim.playAnimation()
    }

    companion object {
        private const val DEFAULT_INT = 0

    }

}
