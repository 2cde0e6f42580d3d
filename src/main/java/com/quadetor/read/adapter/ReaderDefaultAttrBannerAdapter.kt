/*
 * Binds attribution books into banner pages: each page loads the book's cover and, for the first
 * four positions only, shows a fixed tag label. All pages share one layout and a plain view holder
 * that keeps no state of its own.
 */
package com.quadetor.read.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder
import com.quadetor.business.tools.loadUrl

class ReaderDefaultAttrBannerAdapter : BaseBannerAdapter<AttributionBook>() {

    /**
     * These labels are resolved once, when the adapter is built, and the list index matches the
     * page position.
     */
    private val tagLabels = listOf(
        appString(R.string.read_default_tag_potential),
        appString(R.string.read_default_tag_must_read),
        appString(R.string.read_default_tag_recommended),
        appString(R.string.read_default_tag_most_popular)
    )

    override fun bindData(

        holder: BaseViewHolder<AttributionBook>,
        data: AttributionBook,
        position: Int,
        pageSize: Int,
    ) {
        // findViewById can return null, so the safe calls skip any view that is missing from the
        // page.
        val icBookCover = holder.findViewById<RoundedImageView>(R.id.ic_book_cover)
        icBookCover?.loadUrl(data.bookDetail?.cover)

        val tvBookTag = holder.findViewById<TextView>(R.id.tv_book_tag)
        // Position 2 shows the third label, while position 4 or later hides the tag view.
        if (position < tagLabels.size) {
            tvBookTag?.text = tagLabels[position]
            tvBookTag?.visible()
        } else {
            tvBookTag?.gone()
        }
    }

    override fun getLayoutId(viewType: Int): Int =
        R.layout.layout_reader_default_attr_item

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int,
    ): BaseViewHolder<AttributionBook> = ViewHolder(itemView)

    inner class ViewHolder(itemView: View) : BaseViewHolder<AttributionBook>(itemView)
}
