/*
 * Renders one page of the horizontal reader: the chapter title bar, the chapter text, a page
 * counter, an optional attribution view at the top, a shimmer loading placeholder and an
 * end-of-chapter recommendation shown as either a photo or a book card. Each optional area lives
 * in a stub that is inflated on first use and cached in a nullable binding, so later calls only
 * toggle its visibility. onBindChapter fills the text and the attribution area, and
 * onBindChapterEndingRec picks the end-of-chapter content and which error-correction entry shows.
 * startLoadingAttr hides the text behind the shimmer until finishLoadingAttr brings it back, and
 * refreshBackground reapplies readingSetting colors to every binding that exists.
 */
package com.quadetor.read.viewholder.reader.item

import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.R
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.tool.postAfFirstReadPayChapter
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.server_config.attr.hasRemoveAttrViewHeight
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.px
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.loadPhotoOrGif
import com.quadetor.business.tools.visible
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.read.adapter.IReadingRecommend
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReaderAttributionViewBinding
import com.quadetor.read.databinding.LayoutReadingAttrLoadingItemBinding
import com.quadetor.read.databinding.LayoutReadingChapterEndRecommendedBinding
import com.quadetor.read.databinding.LayoutReadingHorizontalItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting

import app.reader.recommend.ErrorCorrectionClickListener
import app.reader.recommend.RecommendChapterClickListener
import com.quadetor.business.tools.loadUrl

class HorizontalViewHolder(val binding: LayoutReadingHorizontalItemBinding, val readerContext: ReaderContext) :
    RecyclerView.ViewHolder(binding.root), ReadingStyleListener, IReadingRecommend {


    //阅读衔接页，衔接页视图
    var attributionBinding: LayoutReaderAttributionViewBinding? = null

    //衔接页Loading
    var loadingBinding: LayoutReadingAttrLoadingItemBinding? = null

    //章末推荐书籍视图
    var chapterEndBinding: LayoutReadingChapterEndRecommendedBinding? = null

    /**
     * Inflates the chapter-end stub while the holder is built, so chapterEndBinding is already
     * non-null when onBindChapterEndingRec or refreshBackground first run.
     */
    init {
        if (chapterEndBinding == null) {
            chapterEndBinding =
                LayoutReadingChapterEndRecommendedBinding.bind(binding.chapterEndingRecBook.inflate())
        }
    }

    /**
     * Ends the loading state begun by startLoadingAttr. If the placeholder was never inflated, it
     * is inflated here so that stopping and hiding it still work. The text and counter are then
     * reset from the chapter, e.g. paging 3 and totalSize 12 give "3/12".
     */
    fun finishLoadingAttr(chapter: BookChapter) {
        logE(">>> 触发 刷新推广书籍完成", "衔接页配置方案")
        if (null == loadingBinding) {
            loadingBinding = LayoutReadingAttrLoadingItemBinding.bind(binding.loadingAttrVs.inflate())
        }
        loadingBinding!!.root.stopShimmer()
        loadingBinding!!.root.gone()
        binding.chapterContent.visible()
        binding.chapterContent.text = chapter.contentChar

        binding.pageNum.text = String.format("%d/%d", chapter.paging, chapter.totalSize)
    }

    /**
     * Time in milliseconds when the attribution block last ran in full. Together with
     * lastBindChapter it holds the state that the 800 ms check in onBindChapter compares against.
     */
    var lastBindTime = 0L
    /**
     * Compared with == against the incoming chapter, so the check uses BookChapter's equals.
     */
    private var lastBindChapter: BookChapter? = null
    fun onBindChapter(chapter: BookChapter) {
        if (!chapter.isFree()) {
            //触发 首次支付章节
            postAfFirstReadPayChapter()
        }
        // Inside this block, this is the chapter's isAttrRecommendPage flag.
        with(chapter.isAttrRecommendPage) {
            val now = System.currentTimeMillis()
            // Rebinds of the same chapter within 800 ms of the last one skip only this block, so the
            // attribution view keeps its previous state, while the chapter text and page number below
            // still refresh. Example: binds of one chapter at 1000 and 1500 ms run this block once; a
            // bind at 1900 ms runs it again.
            if ((now - lastBindTime) < 800 && chapter == lastBindChapter) {
                // Leaves only the with block, not the method, so the text binding below still
                // runs.
                return@with
            }
            lastBindTime = now
            lastBindChapter = chapter

            logE("是否是衔接页 : $this", "衔接页配置方案")
            //衔接页是否可隐藏
            if (this && hasRemoveAttrViewHeight()) {
                logE("买量书籍 衔接页隐藏 -- From HorizontalViewHolder", "衔接页配置方案")
                binding.attributionTopStub.gone()
                binding.loadingAttrVs.gone()
            } else {
                if (this) {
                    logE("买量书籍 -- From HorizontalViewHolder 衔接页数据加载；并展示视图", "衔接页配置方案")
                    if (null == attributionBinding) {
                        attributionBinding = LayoutReaderAttributionViewBinding.bind(binding.attributionTopStub.inflate())
                    }
                    attributionBinding!!.root.visible()
                    //加载推荐书籍
                    if (null != readerContext.preciseAttrRecBook) {
                        logE(">> 加载买量书籍推荐", "衔接页配置方案")
                        attributionBinding!!.root.bindPreciseRecommend(readerContext.preciseAttrRecBook!!)
                    } else if (null != readerContext.defaultAttrRecLists) {
                        logE(">> 加载多本书籍推荐", "衔接页配置方案")
                        attributionBinding!!.root.bindDefaultRecommend(readerContext.defaultAttrRecLists!!)
                    }
                } else {
                    logE("触发 >> 非衔接页面 << 回调", "衔接页配置方案")
                    // On a normal page the attribution view is hidden only if it was inflated
                    // before, and no stub is inflated just to hide it.
                    if (null != attributionBinding) {
                        logE("触发 >> 非衔接页面 << 回调 ====== 衔接面隐藏", "衔接页配置方案")
                        attributionBinding!!.root.gone()
                    }
                }
            }
        }
        logE(">> 翻页数据加载 , 展示章节内容", "衔接页配置方案")
        binding.chapterBarFl.onBindData(chapter.chapterName)
        binding.chapterContent.apply {
            // The size is applied in raw pixels after readingSetting.frontSize is converted
            // through px. setLineSpacing keeps the view's current extra spacing and changes only
            // the multiplier.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, readingSetting.frontSize.px)
            setTypeface(readingSetting.getTypeface())
            setLineSpacing(lineSpacingExtra, readingSetting.lineSpacingMultiplier)
            includeFontPadding = false
            text = chapter.contentChar
        }
        binding.pageNum.text = String.format("%d/%d", chapter.paging, chapter.totalSize)

        // 错误反馈 点击事件
        binding.llErrorCorrectionChapter.setOnClickListener(ErrorCorrectionClickListener(0, chapter))
        // Both entries get a listener for the same chapter, with different first arguments.
        // onBindChapterEndingRec decides which of the two is visible.
        binding.llErrorCorrectionChapterNotEndSec.setOnClickListener(ErrorCorrectionClickListener(1, chapter))
    }

    override fun onBindChapterEndingRec(endingChapterRec: RecommendBookData?, chapter: BookChapter) {
        // A recommendation shows only on a chapter-recommend extra page that has data and is not
        // the book's last chapter. Example: with totalChapterSize 50, chapter 50 always takes the
        // else branch.
        if (chapter.isChapterRecExtraPage && null != endingChapterRec && chapter.chapterNo != readerContext.totalChapterSize) {
            binding.chapterEndingRecFl.visible()
            binding.llErrorCorrectionChapter.visible()
            binding.llErrorCorrectionChapterNotEndSec.gone()
            // A photo-type recommendation shows only the image and hides the book card, and the
            // book card path below hides the image. Only one of the two is visible at a time.
            if (endingChapterRec.isPhotoType()) {
                binding.chapterEndingRecPhoto.also { imView ->
                    imView.visible()
                    imView.loadPhotoOrGif(endingChapterRec.imageUrl, null, R.drawable.photo_place_holder_large_p)
                    imView.setOnClickListener(MultiTypeClickListener(18, endingChapterRec, imView))
                }
                chapterEndBinding?.root?.gone()
            } else {
                binding.chapterEndingRecPhoto.gone()
                // This is the lazy-inflate fallback. Once the binding exists, the card only needs
                // to be made visible again after the photo path hid it.
                if (null == chapterEndBinding) {
                    chapterEndBinding =
                        LayoutReadingChapterEndRecommendedBinding.bind(binding.chapterEndingRecBook.inflate())
                } else {
                    chapterEndBinding!!.root.visible()
                }

                chapterEndBinding!!.apply {
                    this.readChapterEndBookCover.loadUrl(endingChapterRec.imageUrl)
                    this.readChapterBookName.text = endingChapterRec.bookName
                    this.readChapterBookDescription.text = endingChapterRec.description
                    // Formats the line as "genre | completeType", e.g. "Fantasy | Completed".
                    this.readChapterBookClassifyState.text = "${endingChapterRec.genre} | ${endingChapterRec.completeType()}"
                    this.tvGoodReputation.visible()
                    this.readChapterDetail.visible()
                    this.imgIn.visible()
                    // The percentage comes from readerContext.chapterEndRecommendPersonNumber. The
                    // curly quotes are part of the displayed text.
                    this.tvGoodReputation.text = "“${appString(com.quadetor.read.R.string.reader_top_picks)} ${readerContext.chapterEndRecommendPersonNumber}%”"
                    this.root.setOnClickListener(RecommendChapterClickListener(endingChapterRec, 0))
                    // These theme colors are the same ones refreshBackground applies, so a freshly
                    // bound card matches the current reading theme.
                    this.root.setBackgroundResource(readingSetting.readerBookChapterEndBackground)
                    this.readChapterBookName.setTextColor(appColor(readingSetting.readerBookChapterEndBookNameColor))
                    this.readChapterBookClassifyState.setTextColor(appColor(readingSetting.readerBookChapterEndClassifyStateColor))
                    this.readChapterBookDescription.setTextColor(appColor(readingSetting.readerBookChapterEndDescriptionColor))
                    this.line.setBackgroundResource(readingSetting.readerBookChapterEndLineColor)
                    this.readChapterDetail.setTextColor(appColor(readingSetting.readerBookChapterEndDetailColor))
                    this.imgIn.setBackgroundResource(readingSetting.readerBookChapterEndInRes)
                }
            }
        } else {
            binding.chapterEndingRecFl.gone()
            // With no recommendation data, the not-end-section error entry still shows on a
            // qualifying extra page that is not the last chapter, and is hidden otherwise.
            if (chapter.isChapterRecExtraPage && chapter.chapterNo != readerContext.totalChapterSize) {
                binding.llErrorCorrectionChapterNotEndSec.visible()
            } else {
                binding.llErrorCorrectionChapterNotEndSec.gone()
            }
        }
    }

    /**
     * Reapplies the current readingSetting theme to views that are already bound, so a theme
     * change shows without rebinding the chapter.
     */
    override fun refreshBackground() {
        binding.apply {
            root.setBackgroundColor(appColor(readingSetting.readerBackground))
            chapterContent.setTextColor(appColor(readingSetting.readerContentColor))
            chapterBarFl.refreshBackground()
            pageNum.setTextColor(appColor(readingSetting.readerProgressColor))
        }

        // The attribution and chapter-end areas refresh only if their bindings exist, and a null
        // binding is skipped.
        attributionBinding?.root?.onRefreshBackground()

        chapterEndBinding?.apply {
            root.setBackgroundResource(readingSetting.readerBookChapterEndBackground)
            readChapterBookName.setTextColor(appColor(readingSetting.readerBookChapterEndBookNameColor))
            readChapterBookClassifyState.setTextColor(appColor(readingSetting.readerBookChapterEndClassifyStateColor))
            readChapterBookDescription.setTextColor(appColor(readingSetting.readerBookChapterEndDescriptionColor))
            line.setBackgroundResource(readingSetting.readerBookChapterEndLineColor)
            readChapterDetail.setTextColor(appColor(readingSetting.readerBookChapterEndDetailColor))
            imgIn.setBackgroundResource(readingSetting.readerBookChapterEndInRes)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Hides the chapter text and shows a shimmering placeholder in its place. finishLoadingAttr
     * has to be called afterwards to stop the shimmer and show the text again, and it inflates the
     * placeholder on the first call.
     */
    fun startLoadingAttr() {
        logE(">>> 触发 开始加载推广书籍", "衔接页配置方案")
        binding.chapterContent.gone()
        if (null == loadingBinding) {
            loadingBinding = LayoutReadingAttrLoadingItemBinding.bind(binding.loadingAttrVs.inflate())
        } else {
            loadingBinding!!.root.visible()
        }
        loadingBinding!!.root.startShimmer()
    }
}
