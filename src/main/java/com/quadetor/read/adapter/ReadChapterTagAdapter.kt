/*
 * Shows up to three book tags as text views built in code, with their text color taken from
 * readingSetting so it follows the reader theme. onBindViewHolder sets the text and background and
 * then applies the color. refreshBackground sends a "REFRESH_THEME_COLOR" payload that only
 * re-applies the text color through refreshThemeColor.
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

class ReadChapterTagAdapter : BaseRvAdapter<BookTagInfo, ReadChapterTagAdapter.ReadChapterTagVH>() {
    companion object {}

    /**
     * Caps the row count at three: five tags give 3 rows, two tags give 2, and an empty list gives
     * 0.
     */
    override fun getItemCount(): Int {
        return getAllData().take(3).size
    }

    /**
     * Notifies the rows one by one over the capped count, so tags past the third are never
     * touched.
     */
    fun refreshBackground() {
        for (index in 0 until itemCount) {
            notifyItemChanged(index, "REFRESH_THEME_COLOR")
        }
    }

    override fun areAdapterContentsTheSame(
        oldItem: BookTagInfo,
        newItem: BookTagInfo,
    ): Boolean {
        return oldItem.tagName == newItem.tagName
            && oldItem.isHot == newItem.isHot
    }

    override fun areAdapterItemsTheSame(oldItem: BookTagInfo, newItem: BookTagInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun onBindViewHolder(holder: ReadChapterTagVH, position: Int, data: BookTagInfo) {
        // Skips any position beyond the first three, matching the cap in getItemCount.
        if (position >= getAllData().take(3).size) {
            return
        }
        holder.itemView.apply {
            // The cast relies on onCreateViewHolder creating every item view as a
            // PoppinsRegularTextView.
            this as TextView
            text = data.tagName
            setBackground(context.getDrawable(R.drawable.shape_15_adadad_crn_11))
            holder.refreshThemeColor()
        }

    }

    override fun onBindViewHolderPayload(
        holder: ReadChapterTagVH,
        position: Int,
        payload: Any,
        data: BookTagInfo,
    ) {
        // Any other payload leaves the row unchanged.
        if (payload == "REFRESH_THEME_COLOR") {
            holder.refreshThemeColor()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadChapterTagVH {
        return ReadChapterTagVH(
            PoppinsRegularTextView(parent.context).apply {
                // Each tag wraps its text and gets a 10dp right margin as the gap to the next tag,
                // plus 8dp padding on each side; textSize 11f is in sp.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.rightMargin = 10.dpToPx()
                }
                setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
                textSize = 11f
            }
        )
    }

    inner class ReadChapterTagVH(itemView: View) : BaseRvViewHolder(itemView) {
        init {
            // Clicks are routed through a MultiTypeClickListener built with this adapter and this
            // holder.
            itemView.setOnClickListener(
                MultiTypeClickListener(8, this@ReadChapterTagAdapter, this)
            )
        }

        /**
         * Reads readerChapterDialogTagColor on every call, so the color current at that moment is
         * applied.
         */
        internal fun refreshThemeColor() {
            (itemView as TextView).apply {
                setTextColor(appColor(readingSetting.readerChapterDialogTagColor))
            }
        }
    }

}
