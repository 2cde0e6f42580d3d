/*
 * Fills the reader's book-introduction item from a BookDetail and recolors it from the current
 * reading settings. onBindBookInformation sets the cover, name, author, chapter count, follower
 * and reader counts, rating, expandable description and tags. refreshBackground, from
 * ReadingStyleListener, applies the colors and backgrounds and passes the refresh on to the tag
 * adapter. Layout choices read shared state: readerContext's current mode sets the cover margin,
 * and readingSetting's scroll model picks the arrow rotation and the hint text. Expanding or
 * collapsing the description writes the state back into the BookDetail and redraws the whole
 * adapter.
 */
package com.quadetor.read.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.R
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.px
import com.quadetor.business.tools.inflateStatusBar
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.tools.simplify
import com.quadetor.business.tools.starRating
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.read.adapter.ReaderInfoTagAdapter
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReadingBookInformationItemBinding
import com.quadetor.read.records.PagerModeType
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.business.tools.loadUrl

class InformationViewHolder(
    val binding: LayoutReadingBookInformationItemBinding,
    val parentContext: Context,
    val readerContext: ReaderContext,
) : RecyclerView.ViewHolder(binding.root), ReadingStyleListener {

    companion object {
        const val viewType = 0
    }

    init {
        binding.topSpace.inflateStatusBar()
    }

    /**
     * Created on the first bind that has tags and reused on every later rebind, so later binds
     * only resubmit the list.
     */
    private var tagAdapter: ReaderInfoTagAdapter? = null

    @SuppressLint("SetTextI18n")
    fun onBindBookInformation(bookDetail: BookDetail) {
        val isShift = readerContext.currentReadingMode == PagerModeType.SHIFT
        // Margen superior de la portada: 12dp en modo SHIFT, 50dp en los demás modos
        try {
            val layoutParams = binding.bookCover.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = (if (isShift) 12.px else 50.px).toInt()
                binding.bookCover.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.bookCover.loadUrl(bookDetail.cover)
        binding.bookName.text = bookDetail.bookName
        binding.authorName.text = bookDetail.authorName

        val moreChapterCount = bookDetail.chapterNumber
        // A count of zero or less hides both tvDian and tvChapter; a count of 120 shows "120"
        // followed by the chapter unit string.
        if (moreChapterCount > 0) {
            binding.tvDian.visible()
            binding.tvChapter.visible()
            val unit = appString(R.string.common_chapter)
            binding.tvChapter.text = "$moreChapterCount $unit"
        } else {
            binding.tvDian.gone()
            binding.tvChapter.gone()
        }

        binding.bottomIntroduction.apply {
            fansNum.text = bookDetail.followNumber.simplify()
            readerNum.text = bookDetail.readNumber.simplify()
            // The rating view is display-only, and its grade comes from the read count through
            // starRating.
            picksImg.isEnabled = false
            picksImg.grade = bookDetail.readNumber.starRating()
            val sourceDesc = bookDetail.description
            // An empty description hides the description view completely.
            if (sourceDesc.isEmpty()) {
                bookDesc.gone()
            } else {
                bookDesc.visible()
                bookDesc.setContent(sourceDesc)
                bookDesc.setExpandTextColor(appColor(com.quadetor.read.R.color.color_2EA8ED))
                // On expand or collapse, the new state is stored on the BookDetail, and every item
                // is rebound through notifyDataSetChanged. When bindingAdapter is null, no redraw
                // happens.
                bookDesc.setExpandOrContractClickListener({
                    lastUpdateTime = SystemClock.elapsedRealtime()
                    bookDetail.isInformationShowMore = it
                    bindingAdapter?.notifyDataSetChanged()
                }, false)
            }
            val tagInfos = bookDetail.tagInfos
            if (!tagInfos.isNullOrEmpty()) {
                bookTags.visible()
                if (tagAdapter == null) {
                    bookTags.layoutManager =
                        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    tagAdapter = ReaderInfoTagAdapter()
                    bookTags.adapter = tagAdapter
                }
                // tagAdapter is non-null here because it was set on this bind or an earlier one.
                tagAdapter!!.submitList(tagInfos)
            } else {
                bookTags.gone()
            }
            // In scroll mode the arrow sits at 0° with the slide-up hint; otherwise it turns -90°
            // and shows the slide-left hint.
            pagerModeArrow.rotation = if (readingSetting.isScrollModel()) 0f else -90f
            pagerModeTips.text = if (readingSetting.isScrollModel()) {
                appString(com.quadetor.read.R.string.introduction_slide_up_to_start_reading)
            } else {
                appString(com.quadetor.read.R.string.introduction_slide_left_to_start_reading)
            }
        }
    }

    /**
     * Main text uses readerContentColor, and secondary labels and the author use
     * readerSelectContentColor.
     */
    override fun refreshBackground() {
        binding.root.setBackgroundColor(appColor(readingSetting.readerBackground))
        binding.bookName.setTextColor(appColor(readingSetting.readerContentColor))
        binding.authorName.setTextColor(appColor(readingSetting.readerSelectContentColor))

        binding.bottomIntroduction.apply {
            fansNum.setTextColor(appColor(readingSetting.readerContentColor))
            readerNum.setTextColor(appColor(readingSetting.readerContentColor))

            fansTag.setTextColor(appColor(readingSetting.readerSelectContentColor))
            picksTag.setTextColor(appColor(readingSetting.readerSelectContentColor))
            readerTag.setTextColor(appColor(readingSetting.readerSelectContentColor))

            introductionTag.setTextColor(appColor(readingSetting.readerContentColor))
            bookDesc.setTextColor(appColor(readingSetting.readerInformationDescColor))

            root.setBackgroundResource(readingSetting.readerInformationBottomBackground)

            // Does nothing until a bind with tags has created the adapter.
            tagAdapter?.refreshBackground()

            pagerModeTips.setTextColor(appColor(readingSetting.typefaceSelectedTextColor))
            pagerModeArrow.setImageResource(readingSetting.readerInformationArrow)
            pagerModeTipsLl.setBackgroundResource(readingSetting.readerInformationArrowBackground)
        }
    }

    /**
     * Elapsed-realtime stamp written each time the description expands or collapses.
     */
    private var lastUpdateTime = 0L
}
