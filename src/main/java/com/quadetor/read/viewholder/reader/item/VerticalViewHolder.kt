/*
 * Binds one chapter of the vertical reading mode into a RecyclerView item: the chapter title, a
 * nested list of parsed content items, an error-correction entry, and an optional end-of-chapter
 * recommendation. The recommendation is shown either as a single image or as a book card.
 * onBindChapter creates the nested adapter once, then posts content parsing and reports the count
 * of native slots to listener before submitting the list. Adapter callbacks of the NativeRequest
 * kind are forwarded to the same listener. refreshBackground reapplies readingSetting colours to
 * the root, title, nested adapter and book card, so theme changes reach an already bound holder.
 */
package com.quadetor.read.viewholder.reader.item

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.R
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.commercialize.tool.postAfFirstReadPayChapter
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.rv.WrapContentLinearLayoutManager
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.loadPhotoOrGif
import com.quadetor.business.tools.visible
import com.quadetor.read.adapter.IReadingRecommend
import com.quadetor.read.adapter.IVNativeLoaderProxyListener
import com.quadetor.read.adapter.ReadingChapterStyle
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReadingChapterEndRecommendedBinding
import com.quadetor.read.databinding.LayoutReadingVerticalItemBinding
import com.quadetor.read.loader.IReadLoaderProxyListener
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.viewholder.reader.item.v.VerticalItem
import com.quadetor.read.viewholder.reader.item.v.VerticalItemCallBack
import com.quadetor.read.viewholder.reader.item.v.VerticalReadAdapter
import com.quadetor.read.viewholder.reader.item.v.parseVerticalItem

import app.reader.recommend.ErrorCorrectionClickListener
import app.reader.recommend.RecommendChapterClickListener
import app.reader.recommend.RecommendClickListener
import com.quadetor.business.tools.loadUrl

/**
 * isInformation is a one-shot flag: getInformation consumes it, and while it is set
 * onBindLoadNative returns before recording a request.
 */
class VerticalViewHolder(
    private val binding: LayoutReadingVerticalItemBinding,
    private val parentContext: Context,
    private val readerContext: ReaderContext,
    private var isInformation: Boolean = false,
    internal val listener: IReadLoaderProxyListener,
) : RecyclerView.ViewHolder(binding.root),
    ReadingStyleListener,
    ReadingChapterStyle,
    IReadingRecommend,
    IVNativeLoaderProxyListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set by the first onBindLoadNative call that passes the isInformation check and never reset
     * here, so later calls on the same holder return early.
     */
    private var nativeLoadRequested: Boolean = false

    private var adapter: VerticalReadAdapter? = null

    /**
     * Inflated in init because a ViewStub can be inflated only once; later binds reuse this
     * binding instead of calling inflate on the stub again.
     */
    private var chapterEndingRecBinding: LayoutReadingChapterEndRecommendedBinding? = null

    init {
        if (chapterEndingRecBinding == null) {
            chapterEndingRecBinding = LayoutReadingChapterEndRecommendedBinding.bind(
                binding.chapterEndingRecBook.inflate()
            )
        }
    }

    // Returns the information flag and clears it once it has been read
    fun getInformation(): Boolean {
        // apply returns the receiver value read before the block runs, so a true flag is returned
        // as true even though the field is reset to false inside the block.
        return isInformation.apply {
            if (this) isInformation = false
        }
    }

    fun onBindChapter(chapter: BookChapter) {
        // This runs on every bind of a non-free chapter; any once-only limit lies inside
        // postAfFirstReadPayChapter.
        if (!chapter.isFree()) {
            postAfFirstReadPayChapter()
        }
        binding.chapterName.text = chapter.chapterName
        // The adapter is built only on the first bind of this holder, with that first chapter.
        // Later binds reuse it and only submit a new list.
        if (adapter == null) {
            adapter = VerticalReadAdapter(chapter, readerContext) { callBack ->
                if (callBack is VerticalItemCallBack.NativeRequest) listener.onVRequestNative(callBack.view)
            }
            binding.rvChapterContent.apply {
                layoutManager = WrapContentLinearLayoutManager(parentContext)
                // The qualified name is needed because a bare adapter inside apply would resolve
                // to RecyclerView.adapter itself.
                adapter = this@VerticalViewHolder.adapter
            }
        }
        // post queues the parse on the view's message queue, so it runs after this bind returns,
        // on the main thread.
        binding.rvChapterContent.post {
            val datas = parseVerticalItem(chapter, readingSetting)
            // If the parsed list holds twenty items of which three are ChapterNative, listener
            // receives 3 before the list is submitted.
            val nativeCount = datas.count { it is VerticalItem.ChapterNative }
            listener.onVUpdateNativeCount(nativeCount)
            adapter?.submitList(datas)
        }
        // The listener is replaced on each bind so that it carries the chapter currently shown
        // rather than the one first bound.
        binding.llErrorCorrectionChapter.setOnClickListener(
            ErrorCorrectionClickListener(2, chapter)
        )
    }

    override fun onBindChapterEndingRec(
        endingChapterRec: RecommendBookData?,
        chapter: BookChapter
    ) {
        if (endingChapterRec != null) {
            // On the last chapter the frame is hidden even when data exists, for example chapter
            // 120 of 120. The return skips all card binding.
            if (chapter.chapterNo == readerContext.totalChapterSize) {
                binding.chapterEndingRecFl.gone()
                return
            } else {
                binding.chapterEndingRecFl.visible()
            }
            // The photo type shows only the image and hides the book card; the other branch does
            // the reverse.
            if (endingChapterRec.isPhotoType()) {
                binding.chapterEndingRecPhoto.visible()
                binding.chapterEndingRecPhoto.loadPhotoOrGif(
                    endingChapterRec.imageUrl,
                    null,
                    R.drawable.photo_place_holder_large_p
                )

                binding.chapterEndingRecPhoto.setOnClickListener(
                    RecommendClickListener(
                        endingChapterRec,
                        endingChapterRec,
                        this,
                        binding.chapterEndingRecPhoto
                    )
                )
                // Hiding the card keeps a holder that earlier showed a book recommendation from
                // displaying both.
                chapterEndingRecBinding?.root?.gone()
            } else {
                binding.chapterEndingRecPhoto.gone()
                if (chapterEndingRecBinding == null) {
                    chapterEndingRecBinding = LayoutReadingChapterEndRecommendedBinding.bind(
                        binding.chapterEndingRecBook.inflate()
                    )
                } else {
                    // This re-shows a card that the photo branch may have hidden on an earlier
                    // bind of this reused holder.
                    chapterEndingRecBinding?.root?.visible()
                }
                chapterEndingRecBinding?.apply {
                    readChapterEndBookCover.loadUrl(endingChapterRec.imageUrl)
                    readChapterBookName.text = endingChapterRec.bookName
                    readChapterBookDescription.text = endingChapterRec.description
                    readChapterBookClassifyState.text =
                        endingChapterRec.genre + " | " + endingChapterRec.completeType()
                    tvGoodReputation.visible()
                    readChapterDetail.visible()
                    imgIn.visible()
                    // With chapterEndRecommendPersonNumber 92, the text is the quoted string
                    // resource followed by a space and 92%.
                    tvGoodReputation.text =
                        "“" + appString(com.quadetor.read.R.string.reader_top_picks) + " " + readerContext.chapterEndRecommendPersonNumber + "%”"

                    root.setOnClickListener(
                        RecommendChapterClickListener(
                            endingChapterRec,
                            1
                        )
                    )
                    // The theme colours are applied here as well as in refreshBackground, so a
                    // freshly bound card already matches the current setting.
                    root.setBackgroundResource(readingSetting.readerBookChapterEndBackground)
                    readChapterBookName.setTextColor(
                        appColor(readingSetting.readerBookChapterEndBookNameColor)
                    )
                    readChapterBookClassifyState.setTextColor(
                        appColor(readingSetting.readerBookChapterEndClassifyStateColor)
                    )
                    readChapterBookDescription.setTextColor(
                        appColor(readingSetting.readerBookChapterEndDescriptionColor)
                    )
                    line.setBackgroundResource(readingSetting.readerBookChapterEndLineColor)
                    readChapterDetail.setTextColor(
                        appColor(readingSetting.readerBookChapterEndDetailColor)
                    )
                    imgIn.setBackgroundResource(readingSetting.readerBookChapterEndInRes)
                }
            }
        } else {
            binding.chapterEndingRecFl.gone()
        }
        if (endingChapterRec == null) {
            binding.chapterEndingRecFl.gone()
        }
    }

    fun onBindLoadNative(chapter: BookChapter) {
        // Information items never record a native request, and this check does not clear the flag.
        if (isInformation) return
        if (nativeLoadRequested) return
        nativeLoadRequested = true
    }

    override fun onBindNativeAd(pair: Pair<Any?, Any?>?) {
        super.onBindNativeAd(pair)
    }

    override fun onNativeRefresh() {
        // The nested adapter refreshes its native items. Before the first onBindChapter the
        // adapter is null and nothing happens.
        adapter?.refreshItemNative()
    }

    /**
     * This reads readingSetting at call time, so calling it after a theme change recolours the
     * root, title, content items and end card without rebinding the chapter.
     */
    override fun refreshBackground() {
        (readingSetting.readerBackground).apply {
            binding.root.setBackgroundColor(appColor(this))
        }
        (readingSetting.readerContentColor).apply {
            binding.chapterName.setTextColor(appColor(this))
        }
        adapter?.attachChapterContentColor()
        chapterEndingRecBinding?.apply {
            root.setBackgroundResource(readingSetting.readerBookChapterEndBackground)
            readChapterBookName.setTextColor(
                appColor(readingSetting.readerBookChapterEndBookNameColor)
            )
            readChapterBookClassifyState.setTextColor(
                appColor(readingSetting.readerBookChapterEndClassifyStateColor)
            )
            readChapterBookDescription.setTextColor(
                appColor(readingSetting.readerBookChapterEndDescriptionColor)
            )
            line.setBackgroundResource(readingSetting.readerBookChapterEndLineColor)
            readChapterDetail.setTextColor(
                appColor(readingSetting.readerBookChapterEndDetailColor)
            )
            imgIn.setBackgroundResource(readingSetting.readerBookChapterEndInRes)
        }
    }

    override fun refreshIllustrations(bookChapter: BookChapter) {

    }

}
