/*
 * Shows search suggestions as single text rows. Each row is a SearchHintResult keyword with
 * inputValue highlighted in highlightColor. The caller sets inputValue, and rows pick up a new
 * value only when they are next bound.
 */
package com.quadetor.business.component.adapter.search

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.R
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.keepdata.search.SearchHintResult
import com.quadetor.business.tools.appColor
import com.quadetor.business.utils.KeyWordUtil

class SearchHintsAdapter(context: Context) : AppAdapter<SearchHintResult>(context) {

    private val highlightColor: Int =
        appColor(R.color.color_2EA8ED)

    var inputValue: String = ""

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return super.createLayoutManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return SearchHintsViewHolder()
    }

    inner class SearchHintsViewHolder : AppViewHolder(com.quadetor.business.R.layout.layout_search_hint) {

        /**
         * Looked up once on first access. If the id is absent, the row's text is never set.
         */
        private val keywordView: TextView? by lazy { itemView.findViewById<TextView>(com.quadetor.business.R.id.tv_search_hint_book_name) }

        override fun onBindView(position: Int) {
            val item = getItem(position)

            keywordView?.apply {
                // Unlike the result adapters, there is no empty check here: the keyword always
                // passes through KeyWordUtil, whatever inputValue holds.
                text = KeyWordUtil.instance.highlightTextWithCaseInsensitive(
                    highlightColor,
                    item.keyword,
                    inputValue
                )
            }
        }
    }


}
