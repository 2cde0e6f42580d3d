/*
 * Binds each AttributionBook to one row inflated from layout_buyer_multiterm_book_item. Each row
 * loads the cover image and shows either a single name label or a book-name and role-name pair.
 * The adapter only creates holders, and each holder finds its views lazily on first use and fills
 * them in onBindView from getItem(position).
 */
package com.quadetor.business.component.adapter.dialog

import com.quadetor.business.tools.loadUrl
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.quadetor.base.app.AppAdapter
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class BuyerMultitermAdapter(context: Context) :
    AppAdapter<AttributionBook>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<AttributionBook>.AppViewHolder(R.layout.layout_buyer_multiterm_book_item) {

        /**
         * Views are found lazily and typed nullable, so every use goes through ?. and an id
         * missing from the layout skips that view instead of throwing.
         */
        private val coverView by lazy {
            findViewById<RoundedImageView?>(
                R.id.img_logo
            )
        }
        private val singleNameText by lazy { findViewById<TextView?>(R.id.tv_book_name) }
        private val bookNameText by lazy { findViewById<TextView?>(R.id.tv_book_name_mul) }
        private val roleNameText by lazy { findViewById<TextView?>(R.id.tv_role_name_mul) }

        override fun onBindView(position: Int) {
            val bean = getItem(position)
            coverView?.loadUrl(bean.bookDetail?.cover)
            // A null roleName, including a null bookDetail, picks the single label; any non-null
            // role, even an empty one, picks the pair. Both branches set the visibility of all
            // three labels because a recycled holder keeps the previous row's state.
            if (bean.bookDetail?.roleName == null) {
                bookNameText?.gone()
                roleNameText?.gone()
                singleNameText?.visible()
                singleNameText?.text = bean.bookDetail?.bookName
            } else {
                bookNameText?.visible()
                roleNameText?.visible()
                singleNameText?.gone()
                bookNameText?.text = bean.bookDetail?.bookName
                roleNameText?.text = bean.bookDetail?.roleName
            }
        }

    }

}
