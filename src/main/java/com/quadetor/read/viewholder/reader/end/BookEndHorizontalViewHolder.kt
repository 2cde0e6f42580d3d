/*
 * Renders the horizontal end-of-book page: whether the book is completed, an urge-for-updates
 * counter with its animation, and a recommended book with tags and its first chapter.
 * onBindRecommends resets per-bind state and fills the page, then showRecommend is called for each
 * chosen recommendation. showRecommend records the book in readerContext.currentEndRecommendBook,
 * which refreshRecommendChapter and the click callback read back. First chapters come from the
 * ReadingViewModel cache, and on a miss the book is posted on the event bus instead.
 * refreshBackground restyles each part from readingSetting, and refreshUrgedAnim plays the
 * animation and bumps the counter through urge.
 */
package com.quadetor.read.viewholder.reader.end

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.ArrayMap
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logD
import com.quadetor.business.component.dialog.read.feedback.trackUrged
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.UrgeEntity
import com.quadetor.business.keepdata.read.UrgeManager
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
import com.quadetor.read.databinding.LayoutReadingBookEndItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewholder.reader.base.loadReaderChapterContentSyn
import com.quadetor.read.viewmodel.read.ReadingViewModel
import com.quadetor.read.widgets.read.ReadingTouchContainer
import app.ads.dispatch.ActionRunnable
import reader.end.BookEndHorizontalClickListener

@SuppressLint("ClickableViewAccessibility")
class BookEndHorizontalViewHolder(
    val binding: LayoutReadingBookEndItemBinding,
    val parentContext: Context,
    val readerContext: ReaderContext,
    readerTouchOperationListener: ReadingTouchContainer.EmptyReadingOperation?,
) : RecyclerView.ViewHolder(binding.root),
    ReadingStyleListener, IReaderEndingListener {

    /**
     * Replaced by a fresh adapter each time showRecommend gets a non-empty tag list; it stays null
     * until then, so refreshBackground skips the tags.
     */
    private var tagAdapter: ReaderEndingTagAdapter? = null
    internal var recommendAdapter: BookEndingRecommendAdapter? = null

    /**
     * Scoped to the root view's context, which must be a ViewModelStoreOwner or the cast throws;
     * it supplies bookEndingRecFirstChapterCache.
     */
    private val readingViewModel = ViewModelProvider(binding.root.context as ViewModelStoreOwner)
        .get(ReadingViewModel::class.java)

    // 使用缓存
    private val chapterCache = ArrayMap<Long?, BookChapter>()

    /**
     * Makes urge take effect once per bind: set true after the first call and cleared only in
     * onBindRecommends.
     */
    private var urgeHandled = false

    init {
        binding.mainEnding.topSpace.inflateStatusBar()
        binding.nestedScrollview.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.mainEnding.imgTriangle.alpha = 1 - (scrollY.toFloat() / DEFAULT_VALUE)
        }
        binding.nestedScrollview.readerTouchOperationListener = readerTouchOperationListener
        binding.mainEnding.llLayoutRecommend.setOnClickListener(BookEndHorizontalClickListener(this, 0))

        checkEvaluateDialog("READ_END")
    }

    /**
     * Increments the shown counter at most once per bind. The count is parsed back from the number
     * TextView, so it starts from what onBindRecommends or an earlier urge wrote; a book already
     * recorded in UrgeManager keeps its number but still gets the urged label. Example: text "0"
     * for an unrecorded book becomes 1 with the singular unit, and "4" becomes 5 with the plural
     * one. A non-numeric text throws, is printed and still marks the bind as handled; isUrge false
     * changes nothing but also uses up the bind.
     */
    fun urge(isUrge: Boolean) {
        try {
            if (urgeHandled) return
            var urgeNumber = binding.mainEnding.urgeForUpdatesNumber.text.toString().trim().toInt()
            if (isUrge) {
                val bookId = readerContext.currentBook.bookId
                if (UrgeManager.isRecordUrge(bookId)) {
                    logD("[催更] 书籍已催更，数值不变化", "客户端业务日志")
                } else {
                    urgeNumber++
                    logD("[催更] 书籍未催更，数值+1", "客户端业务日志")
                    UrgeManager.addUrgeData(UrgeEntity(bookId))
                }

                binding.mainEnding.apply {
                    urgeForUpdates.text = appString(R.string.read_book_end_urged)
                    urgeForUpdatesNumber.text = urgeNumber.toString()
                    // Exactly 1 takes the singular unit string; 0 and anything above 1 take the
                    // plural one.
                    if (urgeNumber == 1) {
                        urgeForUpdatesNumberUnit.text = appString(R.string.dialog_book_end_time)
                    } else {
                        urgeForUpdatesNumberUnit.text = appString(R.string.dialog_book_end_times)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        urgeHandled = true
    }

    /**
     * Stores the book as the current recommendation before anything else, so
     * refreshRecommendChapter and the item-click name check match against it, then fills text,
     * tags and the first chapter.
     */
    fun showRecommend(bookDetail: BookDetail) {
        readerContext.currentEndRecommendBook = bookDetail

        val recommendBook = binding.mainEnding

        recommendBook.greatestTitle.text = bookDetail.bookName
        recommendBook.greatestAuthor.text = bookDetail.authorName
        recommendBook.description.text = bookDetail.descFirstRecommend()

        val placeBooks = readerContext.bookEndingRecommends
        // The comment line shows only when recommendations exist and are flagged strong; otherwise
        // it is gone.
        if (placeBooks != null && placeBooks.isStrongRecommend()) {
            recommendBook.commentTitle.visible()
            recommendBook.commentTitle.text = bookDetail.recommendCommit()
        } else {
            recommendBook.commentTitle.gone()
        }

        val tagList = bookDetail.tagInfos

        if (tagList.isNullOrEmpty()) {
            binding.mainEnding.tagRv.gone()
        } else {
            binding.mainEnding.tagRv.visible()
            binding.mainEnding.tagRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            tagAdapter = ReaderEndingTagAdapter()
            binding.mainEnding.tagRv.adapter = tagAdapter
            // The scroll is posted from the submit callback, so it runs on a later message after
            // the new list is committed; the negative x of ten times the px value of 5 pushes the
            // row back toward its start.
            tagAdapter?.submitList(tagList) {
                binding.mainEnding.tagRv.post {
                    val offset = 5f.px.toInt()
                    binding.mainEnding.tagRv.scrollBy(-10 * offset, 0)
                }
            }
        }

        LiveDataBus.postUnit("BOOK_ENDING_RECOMMEND_BOOK_STATE")

        val firstChapter =
            readingViewModel.bookEndingRecFirstChapterCache[bookDetail.bookId]

        // On a cache miss no chapter is shown here: the book is posted on
        // BOOK_ENDING_RECOMMEND_CHANGE, and the old chapter text stays until showChapter or
        // refreshRecommendChapter runs.
        if (firstChapter == null) {
            LiveDataBus.postObject("BOOK_ENDING_RECOMMEND_CHANGE", BookDetail::class.java, bookDetail)
        } else {
            showChapter(firstChapter)
        }

        bookEndReadTrack(readerContext.currentBook, bookDetail)
    }

    /**
     * Keeps the first chapter seen for each bookId in chapterCache; a later chapter with the same
     * id does not replace it, though it is still displayed. Content is loaded through
     * loadReaderChapterContentSyn with a no-op callback.
     */
    fun showChapter(bookChapterData: BookChapter) {
        val bookId = bookChapterData.bookId
        if (chapterCache.containsKey(bookId).not()) {
            chapterCache[bookId] = bookChapterData
        }

        binding.mainEnding.chapterName.text = bookChapterData.chapterName
        binding.mainEnding.chapterContent.loadReaderChapterContentSyn(bookChapterData.content) { }
    }

    /**
     * Resets per-bind state and fills the page for the current book. Completed books hide the
     * whole urge block; ongoing books show the stored count, so urgeUpdateNumber 1 gives "1" with
     * the singular unit.
     */
    fun onBindRecommends(data: AppRecommendPlaceBooks, currentBook: BookDetail) {
        // 重置数值
        urgeHandled = false

        val isCompletedBook = currentBook.isCompleted()
        val urgeUpdateNumber = currentBook.urgeUpdateNumber
        if (isCompletedBook) {
            binding.mainEnding.flUrgeForUpdates.gone()
        } else {
            binding.mainEnding.flUrgeForUpdates.visible()

            // A display event is tracked on every bind of an ongoing book, not only the first.
            trackUrged("display", readerContext.currentBook, readerContext.lastChapter)

            binding.mainEnding.urgeForUpdatesNumber.text = urgeUpdateNumber.toString()
            if (urgeUpdateNumber == 1) {
                binding.mainEnding.urgeForUpdatesNumberUnit.text = appString(R.string.dialog_book_end_time)
            } else {
                binding.mainEnding.urgeForUpdatesNumberUnit.text = appString(R.string.dialog_book_end_times)
            }

            // 催更
            binding.mainEnding.llUrgeForUpdates.setOnClickListener(
                BookEndHorizontalClickListener(
                    this,
                    1
                )
            )
            // 催评
            binding.mainEnding.llComment.setOnClickListener(
                BookEndHorizontalClickListener(
                    this,
                    2
                )
            )

            val urgeForUpdatesComment = binding.mainEnding.urgeForUpdatesComment
            // ORs the flag in so the paint's existing flags are kept.
            urgeForUpdatesComment.paint.flags = urgeForUpdatesComment.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.mainEnding.moreGreatTitle.text = data.isStrongRecommendTitle()
        val endTitle = if (isCompletedBook) {
            appString(R.string.end_book_completed)
        } else {
            appString(R.string.end_book_updating)
        }
        binding.mainEnding.endTitle.text = endTitle

        // 推荐书籍展示
        val realList = data.list
        // With a null list the pager is left as it was; the ActionRunnable goes onto the pager's
        // message queue rather than running inline.
        if (realList != null) {
            binding.mainEnding.moreGreatVp.post(ActionRunnable(8, this, realList))
        }

        // Chapter text follows the reader's font size, typeface and line spacing multiplier; the
        // existing extra spacing is passed back unchanged and font padding is turned off.
        binding.mainEnding.chapterContent.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, readingSetting.frontSize.px)
            typeface = readingSetting.getTypeface()
            setLineSpacing(lineSpacingExtra, readingSetting.lineSpacingMultiplier)
            includeFontPadding = false
        }
    }

    /**
     * Reapplies each colour and drawable from readingSetting, so the end page follows a reading
     * style change only once this runs again.
     */
    override fun refreshBackground() {
        binding.mainEnding.endViewCl.setBackgroundColor(appColor(readingSetting.readerBackground))

        // 已读完+结束插画
        binding.mainEnding.icEndBook.setImageResource(readingSetting.readBookEndDay)
        // line 颜色
        binding.mainEnding.lineLeft.setBackgroundColor(appColor(readingSetting.readBookEndDayLineColor))
        binding.mainEnding.lineRight.setBackgroundColor(appColor(readingSetting.readBookEndDayLineColor))
        // ... 标识
        binding.mainEnding.imgTriangle.setImageResource(readingSetting.readerBookEndArrow)
        // 推荐 viewpager 背景
        binding.mainEnding.llLayoutRecommend.setBackgroundResource(readingSetting.readerBookEndBackground)

        // 全书完标题 & 未更新标题
        binding.mainEnding.endTitle.setTextColor(appColor(readingSetting.readerContentColor))
        binding.mainEnding.fuTitle.setTextColor(appColor(readingSetting.readerBookEndSubTitleColor))
        binding.mainEnding.moreGreatTitle.setTextColor(appColor(readingSetting.readerContentColor))

        // 推荐书名 & 简介
        binding.mainEnding.greatestTitle.setTextColor(appColor(readingSetting.readerContentColor))
        binding.mainEnding.imgPeople.setImageResource(readingSetting.readBookEndPeople)
        binding.mainEnding.greatestAuthor.setTextColor(appColor(readingSetting.readerBookEndDescriptionColor))
        binding.mainEnding.description.setTextColor(appColor(readingSetting.readerBookEndDescriptionColor))

        // 标签
        tagAdapter?.refreshBackground()

        // 第一章正文 & 章节名
        binding.mainEnding.chapterContent.setTextColor(appColor(readingSetting.readerContentColor))
        binding.mainEnding.chapterName.setTextColor(appColor(readingSetting.readerContentColor))
    }

    /**
     * Re-reads the cached first chapter for the current recommendation; with no current book the
     * lookup key is null, and a miss leaves the page untouched.
     */
    override fun refreshRecommendChapter() {
        val firstChapter =
            readingViewModel.bookEndingRecFirstChapterCache[readerContext.currentEndRecommendBook?.bookId]
        if (firstChapter != null) {
            showChapter(firstChapter)
        }
    }

    /**
     * Returns while the animation is running, so repeated triggers do not restart it. urge(true)
     * runs before playing, so the counter moves once per bind even if the animation plays again
     * later.
     */
    override fun refreshUrgedAnim() {
        if (binding.mainEnding.lavUrged.isAnimating) return
        if (binding.mainEnding.lavUrged.visibility != View.VISIBLE) {
            binding.mainEnding.lavUrged.visibility = View.VISIBLE
        }
        urge(true)
        binding.mainEnding.lavUrged.apply {
            setAnimation("reading_book_end_urged_anim/data.json")
            repeatCount = 0
            // Listeners are cleared first because each call adds one, and they would otherwise
            // pile up across plays.
            removeAllUpdateListeners()
            addAnimatorUpdateListener { valueAnimator ->
                if (valueAnimator.animatedFraction.toDouble() == 1.0) {
                    visibility = View.INVISIBLE
                }
            }

            playAnimation()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
