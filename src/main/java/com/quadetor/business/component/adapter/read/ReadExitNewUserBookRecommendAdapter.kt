/*
 * Feeds RecommendPlaceData items to a banner view the same way ExitRecommendAdapter feeds books.
 * It differs in loading each item's imageUrl and in using its own layout for every page.
 */
package com.quadetor.business.component.adapter.read

import com.quadetor.business.tools.loadUrl
import android.view.View
import android.view.ViewGroup

import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder

/**
 * 退出阅读页弹窗banner
 */
class ReadExitNewUserBookRecommendAdapter :
    BaseBannerAdapter<RecommendPlaceData>() {
    /**
     * Only data.imageUrl is read. If banner_image is absent, the safe call skips loading.
     */
    override fun bindData(
        holder: BaseViewHolder<RecommendPlaceData>, data: RecommendPlaceData, position: Int, pageSize: Int
    ) {
        (holder.findViewById<RoundedImageView>(R.id.banner_image))?.loadUrl(data.imageUrl)
    }

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): BaseViewHolder<RecommendPlaceData> {
        return RecommendBannerVH(itemView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_read_exit_new_user_book__banner_item
    }

    /**
     * Holds no extra views and only ties BaseViewHolder to RecommendPlaceData.
     */
    inner class RecommendBannerVH(itemView: View) : BaseViewHolder<RecommendPlaceData>(itemView) {

    }

}
