/*
 * Shows book tags as small text chips that are built in code rather than inflated from a layout.
 * Each holder attaches its click listener once, when it is created, and binding sets the tag text
 * and background. Text color comes from refreshThemeColor, which both the full bind and the
 * PAYLOAD_REFRESH_THEME_COLOR payload call, so refreshBackground can recolor every chip after the
 * reading theme changes.
 */
package com.quadetor.read.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.base.font_style_view.PoppinsRegularTextView
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.dpToPx
import com.quadetor.read.R
import com.quadetor.read.records.readingSetting

class ReaderInfoTagAdapter : BaseRvAdapter<BookTagInfo, ReaderInfoTagAdapter.ReaderInfoTagVH>() {

    companion object {
        private const val DEFAULT_VIEW_TYPE = 0
        private const val PAYLOAD_REFRESH_THEME_COLOR = "REFRESH_THEME_COLOR"
    }

    /**
     * Tags match by id. A matched tag counts as unchanged only when both its name and its hot flag
     * are equal.
     */
    override fun areAdapterItemsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areAdapterContentsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return oldItem.tagName == newItem.tagName && oldItem.isHot == newItem.isHot
    }

    fun refreshBackground() {
        notifyItemRangeChanged(DEFAULT_VIEW_TYPE, itemCount, PAYLOAD_REFRESH_THEME_COLOR)
    }

    override fun onBindViewHolder(holder: ReaderInfoTagVH, position: Int, data: BookTagInfo) {
        holder.itemView.apply {
            // The cast relies on onCreateViewHolder having created the view as a
            // PoppinsRegularTextView.
            this as TextView
            text = data.tagName
            background = context.getDrawable(R.drawable.shape_15_adadad_crn_11)
        }
        holder.refreshThemeColor()
    }

    override fun onBindViewHolderPayload(
        holder: ReaderInfoTagVH, position: Int, payload: Any, data: BookTagInfo
    ) {
        when (payload) {
            PAYLOAD_REFRESH_THEME_COLOR -> holder.refreshThemeColor()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderInfoTagVH {
        return ReaderInfoTagVH(PoppinsRegularTextView(parent.context).apply {
            // Each chip wraps its content and has a 10 dp right margin as the gap to the next
            // chip. It also gets 8 dp of horizontal padding, and the 11 textSize is read as sp.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = 10.dpToPx()
            }
            setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
            textSize = 11.0f
        })
    }

    inner class ReaderInfoTagVH(itemView: View) : BaseRvViewHolder(itemView) {

        init {
            // The listener is set once per holder and is given the holder itself rather than a
            // position fixed at bind time.
            itemView.setOnClickListener(
                MultiTypeClickListener(
                    10,
                    this@ReaderInfoTagAdapter, this
                )
            )
        }

        internal fun refreshThemeColor() {
            (itemView as TextView).setTextColor(appColor(readingSetting.readerInformationTagColor))
        }
    }

}
