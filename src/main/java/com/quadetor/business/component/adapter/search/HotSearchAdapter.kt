/*
 * Binds BookDetail items into hot-search rows. Each row shows a rank, a cover, a title, an
 * author-and-genre line and a horizontal strip of tags. Each row holder finds its views lazily and
 * colors the rank from the row's position. It keeps one SearchTagAdapter for its whole life and
 * gives it the current book's tags on every bind. No search keyword is highlighted here, unlike in
 * the search result adapters.
 */
package com.quadetor.business.component.adapter.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.R
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.appColor
import com.quadetor.business.utils.ImageUtils

class HotSearchAdapter(context: Context) : AppAdapter<BookDetail>(context) {

    /**
     * Adds no behaviour of its own, so the layout manager is whatever the base adapter creates.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return super.createLayoutManager(context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return HotSearchViewHolder()
    }

    inner class HotSearchViewHolder : AppViewHolder(R.layout.layout_hot_search_item) {

        /**
         * Each view is found on first access and then cached. If the layout lacks the id, the view
         * is null and the matching bind step is skipped.
         */
        private val rankView: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_rank) }
        private val coverView: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_cover) }
        private val titleView: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_book_name) }
        private val authorView: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_author) }
        private val tagRecyclerView: RecyclerView? by lazy { itemView.findViewById<RecyclerView>(R.id.rv_tags) }

        /**
         * Created on this holder's first bind and reused on later binds, so the inner tag list
         * keeps one adapter however often the row is recycled.
         */
        private var tagAdapter: SearchTagAdapter? = null

        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item = getItem(position)


            // Rank is one-based. Position 0 shows "1" in color_F42929, and position 3 shows "4" in
            // the muted color_242424_40.
            val rank = position + 1
            rankView?.apply {
                val rankColor = when (rank) {
                    1 -> R.color.color_F42929
                    2 -> R.color.color_FF8024
                    3 -> R.color.color_FCCD29
                    else -> R.color.color_242424_40
                }
                text = rank.toString()
                setTextColor(appColor(rankColor))
            }


            coverView?.apply {
                ImageUtils.load(this, item.cover)
            }
            titleView?.apply {
                text = item.bookName
            }
            authorView?.apply {
                // For author "A" and genre "Fantasy" this line reads "A · Fantasy".
                text = "${item.authorName} · ${item.genre}"
            }


            tagRecyclerView?.apply {
                if (tagAdapter == null) {
                    layoutManager =
                        LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    tagAdapter = SearchTagAdapter()
                    adapter = tagAdapter
                }

                // A null tagInfos submits an empty list, so a reused row drops the earlier book's tags.
                (item.tagInfos ?: listOf()).let {
                    tagAdapter?.submitList(it)
                }
            }

        }
    }
}
