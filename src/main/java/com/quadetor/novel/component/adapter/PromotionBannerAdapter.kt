/*
 * Shows promotional books as cover images in a list built on BaseRvAdapter and reports taps
 * through an optional OnSelectListener. The diff callbacks treat items with the same bookId as the
 * same entry and redraw a row only when its cover URL changes.
 */
package com.quadetor.novel.component.adapter

import com.quadetor.business.tools.loadUrl
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.novel.databinding.LayoutItemLeftBannerBinding

class PromotionBannerAdapter : BaseRvAdapter<BookDetail, PromotionBannerAdapter.PromotionBannerHV>() {

    /**
     * Public access to the base class's getAllData.
     */
    fun getAllDataS(): List<BookDetail> {
        return getAllData()
    }

    override fun areAdapterContentsTheSame(
        oldItem: BookDetail,
        newItem: BookDetail
    ): Boolean {
        // Only the cover is compared, so a change to any other field does not trigger a rebind.
        return oldItem.cover == newItem.cover
    }

    override fun areAdapterItemsTheSame(
        oldItem: BookDetail,
        newItem: BookDetail
    ): Boolean {
        return oldItem.bookId == newItem.bookId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionBannerHV {
        val inflate =
            LayoutItemLeftBannerBinding.inflate(LayoutInflater.from(parent.context), parent,
                false)
        return PromotionBannerHV(inflate)
    }

    override fun onBindViewHolder(holder: PromotionBannerHV, position: Int, data: BookDetail) {
        holder.binding.bookCover.loadUrl(data.cover)
        // The position is captured at bind time. The listener is read at tap time, so a listener
        // set later still applies to rows that are already bound.
        setItemClickListener(data, position, holder.itemView)
    }

    var selectListener:OnSelectListener? = null

    fun setOnOnSelectListener(listener:OnSelectListener?) {
        selectListener = listener
    }

    class PromotionBannerHV(binding: LayoutItemLeftBannerBinding) :
        BaseRvBindingViewHolder<LayoutItemLeftBannerBinding>(binding)

    private fun setItemClickListener(bean: BookDetail, position: Int, itemView: View) {
        /**
         * Taps do nothing while no listener is set.
         */
        itemView.setOnClickListener { v ->
            selectListener?.onSelect(position,bean)
        }
    }

    interface OnSelectListener {
        fun onSelect(position: Int,bookDetail: BookDetail)
    }

}
