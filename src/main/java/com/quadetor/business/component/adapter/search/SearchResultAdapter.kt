/*
 * Binds BookDetail search results into rows with a cover, highlighted title and author, genre,
 * simplified read and follow counts, and a tag strip. Its row binding matches SearchAdapter's, but
 * it shows every item with no ten-row cap. inputValue flows from the caller into each bind and on
 * into the row's SearchTagAdapter, so the title, author and tags share one keyword. A new
 * inputValue shows only after rows are rebound.
 */
package com.quadetor.business.component.adapter.search

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.R
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.simplify
import com.quadetor.business.utils.ImageUtils
import com.quadetor.business.utils.KeyWordUtil

class SearchResultAdapter(context: Context) : AppAdapter<BookDetail>(context) {

    /**
     * Resolved once per adapter and reused for title and author highlighting in every row.
     */
    private val highlightColor: Int =
        appColor(R.color.color_2EA8ED)

    /**
     * The search keyword set by the caller. When it is empty, titles and authors are shown
     * unhighlighted, but the tag adapter still receives it.
     */
    var inputValue: String = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return SearchViewHolder()
    }

    inner class SearchViewHolder : AppViewHolder(com.quadetor.business.R.layout.layout_search_common_result_item) {

        private val coverView: ImageView? by lazy { itemView.findViewById<ImageView>(com.quadetor.business.R.id.iv_cover) }
        private val titleView: TextView? by lazy { itemView.findViewById<TextView>(com.quadetor.business.R.id.tv_book_name) }
        private val authorView: TextView? by lazy { itemView.findViewById<TextView>(com.quadetor.business.R.id.tv_author) }
        private val genreView: TextView? by lazy { itemView.findViewById<TextView>(com.quadetor.business.R.id.tv_genre) }
        private val readNumberView: TextView? by lazy { itemView.findViewById<TextView>(com.quadetor.business.R.id.tv_read_number) }
        private val followNumberView: TextView? by lazy { itemView.findViewById<TextView>(com.quadetor.business.R.id.tv_follow_number) }
        private val tagRecyclerView: RecyclerView? by lazy { itemView.findViewById<RecyclerView>(com.quadetor.business.R.id.rv_tags) }

        /**
         * Created lazily on the first bind, then kept, so later binds only swap the tag list and
         * keyword.
         */
        private var tagAdapter: SearchTagAdapter? = null

        override fun onBindView(position: Int) {
            val item = getItem(position)


            coverView?.apply {
                ImageUtils.load(this, item.cover)
            }

            val keyWordUtil = KeyWordUtil.instance
            titleView?.apply {
                // An empty keyword skips KeyWordUtil and sets the raw book name; the author below
                // follows the same rule.
                if (inputValue.isNotEmpty()) {
                    text = keyWordUtil.highlightTextWithCaseInsensitive(
                        highlightColor,
                        item.bookName,
                        inputValue
                    )
                } else {
                    text = item.bookName
                }
            }

            authorView?.apply {
                if (inputValue.isNotEmpty()) {
                    text = keyWordUtil.highlightTextWithCaseInsensitive(
                        highlightColor,
                        item.authorName,
                        inputValue
                    )
                } else {
                    text = item.authorName
                }
            }

            genreView?.apply {
                text = item.genre
            }
            readNumberView?.apply {
                // simplify() formats both counts before they are shown.
                text = item.readNumber.simplify()
            }
            followNumberView?.apply {
                text = item.followNumber.simplify()
            }

            tagRecyclerView?.apply {
                // The horizontal layout manager and adapter are attached once per holder; a
                // recycled holder reuses them.
                if (tagAdapter == null) {
                    layoutManager =
                        LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    tagAdapter = SearchTagAdapter()
                    adapter = tagAdapter
                }

                (item.tagInfos ?: listOf()).let {
                    tagAdapter?.apply {
                        // Assigned before submitList so that the tag rows bound from this list
                        // highlight the same keyword as the title.
                        this.inputValue = this@SearchResultAdapter.inputValue
                        submitList(it)
                    }
                }

            }
        }
    }
}
