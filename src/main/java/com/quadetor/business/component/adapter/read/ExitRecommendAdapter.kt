/*
 * Feeds BookDetail items to a banner view. Every page uses one layout and shows only the book
 * cover, loaded into its banner_image view.
 */
package com.quadetor.business.component.adapter.read

import com.quadetor.business.tools.loadUrl
import android.view.View
import android.view.ViewGroup

import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.keepdata.BookDetail
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder

/**
 * 退出阅读页弹窗banner
 */
class ExitRecommendAdapter : BaseBannerAdapter<BookDetail>() {
    /**
     * Only data.cover is read. If the page has no banner_image view, the safe call skips loading
     * and the page stays blank.
     */
    override fun bindData(
        holder: BaseViewHolder<BookDetail>, data: BookDetail, position: Int, pageSize: Int
    ) {
        (holder.findViewById<RoundedImageView>(R.id.banner_image))?.loadUrl(data.cover)
    }

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): BaseViewHolder<BookDetail> {
        return RecommendBannerVH(itemView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_exit_banner_item
    }

    /**
     * Adds nothing to BaseViewHolder and only fixes its type parameter to BookDetail.
     */
    inner class RecommendBannerVH(itemView: View) : BaseViewHolder<BookDetail>(itemView) {

    }
}
