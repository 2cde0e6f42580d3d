/*
 * A base frame for a horizontal SKU picker. initLayout stores the ReaderContext and builds the
 * adapter only once. It preselects the first SKU, tags that SKU with the source string the adapter
 * also receives, and sets a click handler on the container that subclasses supply.
 */
package com.quadetor.read.widgets.sub

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.support.MergedCapturingLambda
import androidx.viewbinding.ViewBinding
import app.click.ActionClickListener
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.read.adapter.ReadingVSkuAdapter
import com.quadetor.read.records.ReaderContext

abstract class BaseVPaymentBlock<VB : ViewBinding>@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_POSITION
): FrameLayout(context,attrs,defStyleAttr) {


    var skuAdapter : ReadingVSkuAdapter?=null
    protected lateinit var readerContext: ReaderContext
    /**
     * Volatile, so a write from one thread is visible to reads on others. It stays null if the SKU
     * list is empty at the first layout.
     */
    @Volatile internal var selectedSku: Sku? = null
    companion object{
        private const val DEFAULT_POSITION = 0
    }


    /**
     * UI 初始化
     * @param [chapter]
     * @param [readerContext] 阅读器上下文
     */
    fun initLayout(chapter: BookChapter?,readerContext:ReaderContext){
        this.readerContext = readerContext

            if (skuAdapter == null) {
                getSkuRecyclerView().run {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    skuAdapter = ReadingVSkuAdapter(
                        "shift_native_sku",
                        this@BaseVPaymentBlock.readerContext,
                        onSkuSelected = { MergedCapturingLambda(this@BaseVPaymentBlock, 1)(it) }
                    )
                    adapter = skuAdapter
                }

                val skuList = readerContext.readerSkuList
                if (skuList.isNotEmpty()) {
                    // For example, with SKUs [a, b, c], a becomes selected. Because skuList[0] is
                    // the same object held in readerSkuList, setting its from field also changes
                    // that entry.
                    selectedSku = skuList[0]
                    selectedSku?.from = "shift_native_sku"
                    skuAdapter!!.submitList(skuList)
                }
            }

        // The container listener is reassigned on every initLayout call, even when the adapter
        // already existed.
        getContainerLayout().setOnClickListener(ActionClickListener(this, 2))

    }
    abstract fun getSkuRecyclerView(): RecyclerView
    abstract fun getContainerLayout(): LinearLayout
    abstract val binding: VB

}
