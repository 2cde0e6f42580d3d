/*
 * Shows a book's chapter list as RecyclerView rows, marks locked chapters, and highlights the row
 * whose chapterId matches currentChapterId. refreshCurrent stores a new id and sends a
 * "CURRENT_CHAPTER" payload to every row. Both the payload hook and the full bind call
 * onBindChapter, so that one method owns all row styling. Colors and the lock icon drawable are
 * read from readingSetting at bind time, so any rebind also picks up the current theme.
 */
package com.quadetor.read.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.server_config.tools.isChapterUserTypeB
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.read.R
import com.quadetor.read.databinding.LayoutBookChapterItemBinding
import com.quadetor.read.records.readingSetting

class ChapterListAdapter(val itemClickListener: (BookChapter) -> Unit) :
    BaseRvAdapter<BookChapter, ChapterListAdapter.ChapterViewHolder>() {

    companion object {}

    /**
     * Id of the highlighted chapter, compared with each row's chapterId in onBindChapter; it stays
     * null until refreshCurrent is first called.
     */
    private var currentChapterId: Long? = null

    /**
     * The id must be stored before the notify call so that the rows being rebound read the new
     * value. Every row is notified because the previous highlight may be anywhere in the list. For
     * example, moving from chapter 12 to chapter 13 restyles row 12 as plain and row 13 as
     * selected.
     */
    fun refreshCurrent(chapterId: Long) {
        currentChapterId = chapterId
        notifyItemRangeChanged(0, itemCount, "CURRENT_CHAPTER")
    }

    override fun areAdapterContentsTheSame(
        oldItem: BookChapter,
        newItem: BookChapter
    ): Boolean {
        // The name and the lock flags count as content, so a row whose lock state changes is
        // rebound.
        return oldItem.chapterName == newItem.chapterName &&
            oldItem.needUnlock == newItem.needUnlock &&
            oldItem.vipFree == newItem.vipFree
    }

    /**
     * Rows are matched by chapterId alone, so a renamed chapter keeps its identity and is then
     * compared by content.
     */
    override fun areAdapterItemsTheSame(oldItem: BookChapter, newItem: BookChapter): Boolean {
        return oldItem.chapterId == newItem.chapterId
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int, data: BookChapter) {
        holder.onBindChapter(data)
    }

    override fun onBindViewHolderPayload(
        holder: ChapterViewHolder,
        position: Int,
        payload: Any,
        data: BookChapter
    ) {
        // The payload is compared through toString(); any payload other than "CURRENT_CHAPTER"
        // leaves the row unchanged.
        when (payload.toString()) {
            "CURRENT_CHAPTER" -> {
                holder.onBindChapter(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder(
            LayoutBookChapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ChapterViewHolder(binding: LayoutBookChapterItemBinding) :
        BaseRvBindingViewHolder<LayoutBookChapterItemBinding>(binding) {
        init {
            // Clicks on the row go through a MultiTypeClickListener built with this holder and the
            // adapter.
            binding.root.setOnClickListener(MultiTypeClickListener(7, this, this@ChapterListAdapter))
        }

        internal fun onBindChapter(data: BookChapter) {
            binding.run {
                chapterName.text = data.chapterName

                // 需要解锁且非 VIP 免费的章节显示锁图标；B 用户不显示
                if (!isChapterUserTypeB()) {
                    iconChapterLocked.visibility =
                        if (data.needUnlock && !data.vipFree) View.VISIBLE else View.GONE
                    // The drawable is chosen again on every bind, so rebinding after a night mode
                    // switch swaps the icon.
                    binding.iconChapterLocked.setImageResource(
                        if (readingSetting.isDarkModel()) R.drawable.read_ic_chapter_locked_night else R.drawable.read_ic_chapter_locked
                    )
                } else {
                    iconChapterLocked.gone()
                }
            }

            binding.run {
                // Both branches set the background, text color and divider, because a recycled
                // holder keeps the styling of the last row it showed. The selected row hides its
                // bottom line and uses a fixed color resource for its text.
                if (data.chapterId != currentChapterId) {
                    root.setBackgroundColor(Color.TRANSPARENT)
                    chapterName.setTextColor(appColor(readingSetting.readerSelectContentColor))
                    lineBottom.visible()
                    lineBottom.setBackgroundColor(appColor(readingSetting.readerDivisionColor))
                } else {
                    root.setBackgroundColor(appColor(readingSetting.readerChapterSelectedBackground))
                    chapterName.setTextColor(appColor(com.quadetor.base.R.color.color_2EA8ED))
                    lineBottom.gone()
                }
            }
        }
    }
}
