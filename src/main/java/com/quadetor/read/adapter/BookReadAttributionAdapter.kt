/*
 * Banner adapter that inflates layout_item_reader_attr_cover for every view type and loads each
 * AttributionBook's cover into the attr_cover image.
 */
package com.quadetor.read.adapter

import android.view.View
import android.view.ViewGroup
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.read.R
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder
import com.quadetor.business.tools.loadUrl

class BookReadAttributionAdapter : BaseBannerAdapter<AttributionBook>() {

	override fun getLayoutId(viewType: Int): Int {
		return R.layout.layout_item_reader_attr_cover
	}

	override fun createViewHolder(
		parent: ViewGroup, itemView: View, viewType: Int
	): BaseViewHolder<AttributionBook> {
		return AttributionBookBannerVH(itemView)
	}

	override fun bindData(
		holder: BaseViewHolder<AttributionBook>,
		data: AttributionBook,
		position: Int,
		pageSize: Int
	) {
		// If the layout has no attr_cover view, nothing is loaded. A missing bookDetail passes a
		// null cover to loadUrl.
		val coverIv: RoundedImageView? = holder.findViewById(R.id.attr_cover)
		coverIv?.run {
			loadUrl(data.bookDetail?.cover)
		}
	}

	/**
	 * The holder adds nothing to BaseViewHolder.
	 */
	inner class AttributionBookBannerVH(itemView: View) :
		BaseViewHolder<AttributionBook>(itemView) {

	}

}
