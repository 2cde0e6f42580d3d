/*
 * Opens a TiredAdsDialog when either llWantNoAds or vNativeClose is tapped, using the
 * ReaderContext passed to updateSkuList. With no context, a tap does nothing. With an empty SKU
 * list, it shows a common error instead.
 */
package com.quadetor.read.widgets.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.tools.showCommonError
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.databinding.LayoutWantNoAdsViewBinding
import com.quadetor.read.records.ReaderContext

class WantNoAdsView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnClickListener {

    private val bindingLazy = lazy { LayoutWantNoAdsViewBinding.inflate(LayoutInflater.from(context), this@WantNoAdsView) }
    private var readerContext: ReaderContext? = null

    init {
        bindingLazy.value.llWantNoAds.setOnClickListener(this)
        bindingLazy.value.vNativeClose.setOnClickListener(this)
    }

    /**
     * The return inside the inline apply leaves onClick itself, so no dialog opens when the list
     * is empty. A null SKU list still opens the dialog.
     */
    override fun onClick(v: View?) {
        readerContext?.apply {
            if (readerSkuList?.isEmpty() == true) {
                showCommonError()
                return
            }
        }
        readerContext?.run {
            val tiredAdsDialog = TiredAdsDialog()
            tiredAdsDialog.updateSkuList(this)
            tiredAdsDialog.simpleShow()
        }
    }

    fun updateSkuList(readerContext: ReaderContext) {
        this.readerContext = readerContext
    }
}
