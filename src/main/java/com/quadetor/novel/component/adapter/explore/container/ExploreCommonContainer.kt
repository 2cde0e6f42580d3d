/*
 * Shows one ranked book row inside a FrameLayout that inflates its own binding. init fills the
 * rank, cover, title, an author and genre line, and a tag row that excludes the tag matching the
 * genre. It also sets a click that opens ReaderActivity for the book. It is meant to be called on
 * every bind, so everything it sets is replaced each time.
 */
package com.quadetor.novel.component.adapter.explore.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.databinding.LayoutExploreCommonItemBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.rv.WrapContentLinearLayoutManager
import com.quadetor.business.utils.ImageUtils
import com.quadetor.novel.component.adapter.explore.ExploreBookTagAdapter
import com.quadetor.read.components.read.ReaderActivity

class ExploreCommonContainer constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * attachToRoot true makes the inflated layout a child of this container as soon as it is
     * built.
     */
    private val binding: LayoutExploreCommonItemBinding =LayoutExploreCommonItemBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * Read-only access to the same binding, used by GenresBookAdapter to build its holder.
     */
    val mBinding: LayoutExploreCommonItemBinding get() = binding


    fun init(itemData: BookDetail, position: Int, genres:String?) {
        // Rank is position + 3: position 1 shows "4" at 18sp, while position 97 gives 100 and
        // shows "99+" at 14sp.
        val mRank = position + 3
        if (mRank <= 99) {
            binding.tvRanking.text = (mRank).toString()
            binding.tvRanking.textSize = 18f
        } else {
            binding.tvRanking.textSize = 14f
            binding.tvRanking.text="99+"
        }
        ImageUtils.load(binding.bookCover, itemData.cover)
        binding.tvBookName.text = itemData.bookName
        // A null author or genre is printed as "null" by the string template.
        binding.tvAuthorClassify.text = "${itemData.authorName} · ${itemData.genre}"
        binding.rvExploreTag.run {
            // A new layout manager and tag adapter are created on each init, replacing those from
            // the previous bind.
            layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = ExploreBookTagAdapter()
            this.adapter = adapter
            itemData.tagInfos?.let { list ->
                adapter.submitList(list.filter {
                    // Drops tags named the same as the genre; with a null genre, only tags whose
                    // name is null are dropped.
                    it.tagName!= genres
                })
            }
        }

        // Opens the reader with the genre as the page source, as ExploreTopContainer's slots do.
        binding.parentRoot.setOnClickListener {
            // toString turns a null genre into the text "null" for the reader launch.
            ReaderActivity.launchReadActivity(context, genres.toString(), itemData.bookId)
        }
    }

    companion object {
        const val DEFAULT_RANK_OFFSET = 0
    }

}
