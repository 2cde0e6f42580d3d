/*
 * A base frame for payment layouts that inflates a stubbed SKU list and fills it from the reader
 * context. initLayout must run first, because it stores the ReaderContext that setupSkuList reads
 * and inflates the stub that subclasses supply. attachSkuInfo can rerun setup later. The adapter's
 * countdown is started and stopped through attachCountDownTimer and onDestroyTime.
 */
package com.quadetor.read.widgets.sub

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.MergedLambda
import androidx.viewbinding.ViewBinding
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.read.adapter.ReadingSkuAdapter
import com.quadetor.read.databinding.LayoutClMoreSkuLayoutBinding
import com.quadetor.read.records.ReaderContext

abstract class BaseNativePaymentBlock<VB : ViewBinding>@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
): FrameLayout(context,attrs,defStyleAttr) {


    var skuAdapter : ReadingSkuAdapter?=null
    lateinit var readerContext: ReaderContext
    var moreSkuBinding : LayoutClMoreSkuLayoutBinding?=null
    companion object{
        private const val DEFAULT_STYLE = 0
    }
    fun attachCountDownTimer(){
        skuAdapter?.startCountDownTimer()
    }

    fun attachSkuInfo(){
        setupSkuList()
    }
    fun initLayout(chapter: BookChapter,readerContext:ReaderContext ){
        this.readerContext = readerContext

        // The cached binding stops a repeated initLayout from inflating the stub again, which a
        // ViewStub refuses once it has been replaced by its layout.
        if (moreSkuBinding==null){
            moreSkuBinding = LayoutClMoreSkuLayoutBinding.bind(getMoreSkuStub().inflate())
        }
        setupSkuList()
    }
    abstract fun getMoreSkuStub(): ViewStub
    private fun setupSkuList(){
        // The adapter and its list are set up only on the first pass. Later calls leave the
        // existing data untouched, and an empty SKU list leaves the adapter attached with no
        // items.
        if (skuAdapter==null){
           moreSkuBinding?.apply {
                rvSku.run {
                    layoutManager = LinearLayoutManager(context)
                    skuAdapter = ReadingSkuAdapter("flip_native_sku",readerContext,onSkuSelected = { MergedLambda(4)(it) })
                    adapter = skuAdapter
                }
            }
            val skuList = readerContext.readerSkuList
            if (skuList.isNotEmpty()){
                skuAdapter!!.submitList(skuList)
            }
        }


    }
    fun onDestroyTime(){
        skuAdapter?.stopCountDownTimer()
    }
}
