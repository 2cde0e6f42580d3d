/*
 * Shows a full-screen bottom sheet that lists reader SKU items from a ReaderContext. Callers pass
 * the context through updateSkuList, and may call isReadBannerClose, before the sheet builds its
 * views, because initData reads both at that point. Without a context the sheet dismisses itself
 * and shows a common error. The adapter is created on the first initData and torn down on dismiss,
 * which stops its countdown timer and resets the banner flag for the next showing.
 */
package com.quadetor.read.components.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.tools.showCommonError
import com.quadetor.read.adapter.ReadingSkuAdapter
import com.quadetor.read.databinding.DialogTiredAdsBinding
import com.quadetor.read.records.ReaderContext

class TiredAdsDialog : BaseVBDialogFragment<DialogTiredAdsBinding>() {
    var skuAdapter: ReadingSkuAdapter? = null

    var readerContext: ReaderContext? = null

    internal var listener: TiredAdsDialogListener? = null

    var readBannerClose: Boolean = false
    override fun gravity(): Int = Gravity.BOTTOM

    override fun animationRes(): Int = AnimAction.ANIM_BOTTOM

    override fun initData() {
        // The local copy lets the mutable readerContext be smart-cast to non-null.
        val r = readerContext
        if (r == null){
            dismiss()
            showCommonError()
        }else{
            // The adapter and list are built only when skuAdapter is null. A later initData keeps
            // the existing adapter and its items until the sheet is dismissed.
            skuAdapter?: binding.rvSku.apply {
                layoutManager = LinearLayoutManager(context)

                // The first argument is read_banner_close or iwant_noads, chosen by the flag set
                // before showing.
                ReadingSkuAdapter(
                    if (readBannerClose) "read_banner_close" else "iwant_noads",
                    r
                ){
                    androidx.room.support.MergedCapturingLambda(this@TiredAdsDialog, 10)(it)
                    // After an item's callback, the listener is told onCloseDialog and the sheet
                    // closes.
                    listener?.onCloseDialog()
                    dismiss()
                }.also {
                    skuAdapter = it
                    adapter = skuAdapter
                }
                val skuDetails = r.readerSkuList
                // An empty SKU list submits nothing, so the list stays blank.
                if (skuDetails.isNotEmpty()) {
                    skuAdapter?.submitList(skuDetails)
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            fullScreen(this)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // This close path dismisses without calling the listener.
        binding.close.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Resetting the flag and clearing skuAdapter lets the next initData build a fresh adapter
        // with the default argument.
        readBannerClose = false
        skuAdapter?.stopCountDownTimer()
        skuAdapter = null
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // Stops the timer but keeps the adapter reference, unlike onDismiss.
        readBannerClose = false
        skuAdapter?.stopCountDownTimer()
        super.onDestroy()
    }

    /**
     * Only stores the context, which is read at the next initData.
     */
    fun updateSkuList(readerContext: ReaderContext){
        this.readerContext = readerContext
    }

    fun isReadBannerClose(isBanner: Boolean){
        this.readBannerClose = isBanner
    }

    interface TiredAdsDialogListener{
        fun onCloseDialog()
    }

    fun setListener(listener: TiredAdsDialogListener) {
        this.listener = listener
    }
}
