/*
 * Binds up to two subscription SKUs as selectable cards in the reader's pay block, labelling the
 * first weekly and the second monthly. One selectedPosition, starting at 0, decides which card
 * gets the highlighted background and, for the first card, the countdown and discount badge. A
 * click updates that position and reports the SKU to the loader listener, or else to
 * onSkuSelected, then rebinds every row. Attach and detach events start and stop each row's
 * countdown.
 */
package com.quadetor.read.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.base.tool.logE
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.visible
import com.quadetor.read.R
import com.quadetor.read.databinding.LayoutVPayBlockSkuItemBinding
import com.quadetor.read.loader.ILoaderProxyListener
import com.quadetor.read.records.ReaderContext

class ReadingVSkuAdapter(
    val pageScene:String,
    val readerContext: ReaderContext,
    val listener: ILoaderProxyListener? = null,
    val onSkuSelected: ((Sku) -> Unit)? = null,
) : BaseRvAdapter<Sku, ReadingVSkuAdapter.ViewHolder>() {

    override fun onBindViewHolderPayload(holder: ViewHolder, position: Int, payload: Any, data: Sku) {
    }

    override fun areAdapterContentsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        // Items count as unchanged when their amounts are equal once converted to Float, so
        // differences in other SKU fields do not mark the content as changed.
        return oldItem.amount.toFloat() == newItem.amount.toFloat()
    }

    override fun areAdapterItemsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        return oldItem.skuId == newItem.skuId
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: Sku) {
        val bind = holder.binding

        // The label comes only from position, not from the SKU: row 0 is weekly and row 1 is
        // monthly, which matches getItemCount capping the list at two rows.
        bind.tvSubDate.text = if (position == 0) {
            appString(com.quadetor.business.R.string.sub_weekly)
        } else {
            appString(com.quadetor.business.R.string.sub_monthly)
        }
        // The main price is currency followed by amount, with the weekly or monthly unit appended.
        // tvSkuPrice gets the same text without the unit.
        val localI = data.realLocalPriceValue()
        val currency = "${localI?.currency}"
        val price = localI?.amount
        bind.tvPrice.text = currency +
                price +
                if (position == 0) appString(com.quadetor.business.R.string.sub_weekly_unit) else appString(com.quadetor.business.R.string.sub_monthly_unit)
        bind.tvSkuPrice.text = currency + price

        //traditional_buyer
        if (isTraditionalBuyer) {
            bind.llAutoRenewal.invisible()
        } else {
            bind.llAutoRenewal.visible()
        }
        // The countdown and discount badge show only when the selected row is row 0. Selecting row
        // 1 leaves them hidden there, and every unselected row hides them.
        if (selectedPosition == position) {
            if (position == 0) {
                bind.rstTime.visible()
                bind.llDiscount.visible()
            }
            bind.clSkuItem.setBackgroundResource(selectBg)
        } else {
            bind.clSkuItem.setBackgroundResource(unSelectBg)
            bind.rstTime.invisible()
            bind.llDiscount.invisible()
        }
        val currentBook = readerContext.currentBook
        val currentChapter = readerContext.currentChapter
        val skuId = data.skuId
        // A show event with the current book and chapter is reported on every bind, so the full
        // rebind after a click reports each row again.
        uploadShowSubSku(pageScene, currentBook, currentChapter, skuId)
    }

    val unSelectBg = R.drawable.shape_bg_fff6e7_ffe8c0_12_line_f5d28e
    val selectBg = R.drawable.shape_bg_fff6e7_ffe8c0_12_line_fe9832
    /**
     * Index of the highlighted row. It starts at 0, so the weekly SKU is selected before any
     * click.
     */
    private var selectedPosition = 0

    private val isTraditionalBuyer = userAttributionInfo?.isTraditionalBuyer() == true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutVPayBlockSkuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
    }

    inner class ViewHolder(binding: LayoutVPayBlockSkuItemBinding) :
        BaseRvBindingViewHolder<LayoutVPayBlockSkuItemBinding>(binding), View.OnClickListener,
        IReaderSkuViewHolder{
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The clicked position is stored before the SKU lookup. When a listener is given it takes
         * precedence, and onSkuSelected is not called.
         */
        override fun onClick(v: View) {
            selectedPosition = adapterPosition
            if(listener != null) {
                val sku = getData(selectedPosition)
                listener.onSkuClick(sku)
            } else {
                val sku = getData(selectedPosition)
                onSkuSelected?.invoke(sku)
            }
            // Every row is rebound so that both the old and the new selection redraw their
            // background and badges.
            notifyDataSetChanged()
        }

        override fun onViewAttachedToWindow() {
            binding.rstTime.startTime()
        }

        override fun onViewDetachedFromWindow() {
            binding.rstTime.stopTimer()
        }
    }

    override fun getItemCount(): Int {
        // At most two, and never more than the data holds.
        return super.getItemCount().coerceAtMost(2)
    }

    /**
     * Attach is forwarded to the holder so its countdown runs only while the row is on screen. The
     * detach override below stops it.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is IReaderSkuViewHolder) {
            logE("onViewAttachedToWindow", "ReadingVSkuAdapter")
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is IReaderSkuViewHolder) {
            logE("onViewDetachedFromWindow", "ReadingVSkuAdapter")
            holder.onViewDetachedFromWindow()
        }
    }
}
