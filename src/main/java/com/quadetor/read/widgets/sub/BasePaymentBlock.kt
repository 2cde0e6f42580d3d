/*
 * A base frame for in-page payment blocks: subclasses supply the root layout, SKU list, optional
 * watch-video label and binding, and this class wires them together. initLayout stores the
 * chapter, position and ReaderContext, sets the label text and click handler, applies the
 * background from reading settings, then builds the SKU adapter. attachSkuInfo later builds the
 * adapter if none exists, or otherwise asks the existing one to refresh its deterrence state.
 */
package com.quadetor.read.widgets.sub

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MergedLambda
import androidx.viewbinding.ViewBinding
import app.click.ActionClickListener
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.font_style_view.PoppinsRegularTextView
import com.quadetor.base.tool.logE
import com.quadetor.read.adapter.ReadingSkuAdapter
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import com.quadetor.read.tools.isSpecialUnLock
import com.quadetor.read.tools.parseWatchVideoText

abstract class BasePaymentBlock<VB : ViewBinding>@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_POSITION
): FrameLayout(context,attrs,defStyleAttr) {


    var skuAdapter : ReadingSkuAdapter?=null
    internal var chapter:BookChapter?=null
    protected lateinit var readerContext: ReaderContext
    /**
     * Stays 0 until initLayout supplies the real position.
     */
    internal var bindingPosition :Int = DEFAULT_POSITION
    companion object{
        private const val DEFAULT_POSITION = 0
    }
    /**
     * Both values are computed once, when the view is constructed, and the same instance keeps
     * them afterward.
     */
    internal val specialUnlock: Boolean = isSpecialUnLock()
    private val watchVideoText : Spanned = parseWatchVideoText()

    fun attachBackgroundConfig(){
        getRootLayout().setBackgroundResource(readingSetting.readerPaymentBackground)
    }
    fun attachSkuInfo(){
        // Called after initLayout, since building the adapter reads the ReaderContext set there.
        if (skuAdapter==null){
            initSkuRecyclerView()
        }else if (skuAdapter!=null){
            skuAdapter?.refreshDeterrenceState()
        }
    }
    private fun initSkuRecyclerView(){
        logE(  "[SKU刷新-挽留订阅触发] initSkuRecyclerView", "客户端业务日志")

        if (skuAdapter==null){
            getSkuRecyclerView().run {
                layoutManager = LinearLayoutManager(context)

                skuAdapter = ReadingSkuAdapter("content_A", readerContext, onSkuSelected = { MergedLambda(5)(it) })
                // With no item animator, list updates redraw without change animations.
                itemAnimator = null
                adapter = skuAdapter
            }
            val skuList = readerContext.readerSkuList
            // An empty list leaves the adapter attached with no items.
            if (skuList.isNotEmpty()){
                logE(  "[SKU刷新-挽留订阅触发] initSkuRecyclerView - 填充数据", "客户端业务日志")
                skuAdapter!!.submitList(skuList)
            }
        }
    }
    /**
     * UI 初始化
     * @param [chapter]
     * @param [readerContext] 阅读器上下文
     * @param [position]
     */
    fun initLayout(chapter:BookChapter,readerContext:ReaderContext,position: Int){
        this.chapter = chapter
        bindingPosition = position
        this.readerContext = readerContext
        getWatchVideoView()?.let {
            it.text = watchVideoText
            it.setOnClickListener(ActionClickListener(this,it))
        }


        // The background resource is read from readingSetting on each call, so
        // attachBackgroundConfig can be called again to reapply it.
        attachBackgroundConfig()
        // When an adapter already exists the setup body is skipped, so a repeated initLayout keeps
        // the first adapter and its data.
        initSkuRecyclerView()
    }
    abstract fun getSkuRecyclerView(): RecyclerView
    abstract fun getWatchVideoView():PoppinsRegularTextView?
    abstract fun getRootLayout():ConstraintLayout
    abstract fun getBinding(): ViewBinding
}
