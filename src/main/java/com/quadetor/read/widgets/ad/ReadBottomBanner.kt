/*
 * Reader bottom banner with two ad slots, a main slot and a fold slot, each filled through
 * fillBanner, plus a remove-ad button. Tapping that button opens a TiredAdsDialog built from the
 * ReaderContext given to updateReaderContext. If there is no context or its SKU list is empty, a
 * common error is shown instead. At most one dialog is tracked at a time. onDestroy dismisses it,
 * empties both slots and hides the view.
 */
package com.quadetor.read.widgets.ad

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.reader.ad.ReadBottomBannerVisibilityAction
import com.quadetor.base.R
import com.quadetor.business.commercialize.other.fillBanner
import com.quadetor.business.databinding.LayoutReadingReadBottomAdBannerBinding
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.records.ReaderContext

class ReadBottomBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,) : ConstraintLayout(context, attrs),
    View.OnClickListener {

    private var readerContext: ReaderContext? = null
    /**
     * The layout is inflated into this view the first time getBinding is called.
     */
    private val bindingLazy = lazy {
        LayoutReadingReadBottomAdBannerBinding.inflate(LayoutInflater.from(context), this@ReadBottomBanner)
    }
    private var tiredAdsDialog: TiredAdsDialog? = null

    /**
     * onFinishInflate runs only when the view is inflated from XML, so that is the only way the
     * remove-ad listener gets set here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        getBinding().removeAd.setOnClickListener(this@ReadBottomBanner)
    }

    internal fun getBinding() = bindingLazy.value

    /**
     * The view is made visible and the slot emptied first. A null adInfo leaves the slot with a
     * placeholder background. The last visibility-action argument is 0 here and 1 in
     * bindBannerAdFold.
     */
    fun bindBannerAd(adInfo: Pair<Any?, Any?>?, context: Activity?) {
        visible()
        val container = getBinding().flAdContainer
        container.removeAllViews()
        if (adInfo != null) {
            val (adString, adId) = adInfo
            container.fillBanner(adString, adId, context, ReadBottomBannerVisibilityAction(adId, this, 0))
        } else {
            getBinding().flAdContainer.background = appDrawable(R.drawable.ic_ad_90_place_holder_large_p)
        }
    }

    /**
     * Unlike the main slot, a null adInfo leaves this slot empty with no placeholder background.
     */
    fun bindBannerAdFold(adInfo: Pair<Any?, Any?>?, context: Activity?) {
        visible()
        val container = getBinding().flAdContainerFold
        container.removeAllViews()
        if (adInfo != null) {
            val (adString, adId) = adInfo
            container.fillBanner(adString, adId, context, ReadBottomBannerVisibilityAction(adId, this, 1))
        }
    }

    override fun onClick(v: View?) {
        if (v == getBinding().removeAd) {
            val rc = readerContext
            if (rc == null) {
                showCommonError()
                return
            }
            if (rc.readerSkuList.isEmpty()) {
                showCommonError()
                return
            }
            // Any dialog still open is dismissed first, so repeated taps never stack two dialogs.
            tiredAdsDialog?.dismiss()
            tiredAdsDialog = null
            val tiredAdsDialog = TiredAdsDialog().apply {
                isReadBannerClose(true)
                updateSkuList(rc)
                setListener(object : TiredAdsDialog.TiredAdsDialogListener {
                    // Clearing the field on close stops onDestroy from dismissing a dialog that is
                    // already gone.
                    override fun onCloseDialog() {
                        this@ReadBottomBanner.tiredAdsDialog = null
                    }
                })
                simpleShow()
            }
            this.tiredAdsDialog = tiredAdsDialog
        }
    }

    fun updateReaderContext(readerContext: ReaderContext) {
        this.readerContext = readerContext
    }

    /**
     * Dismissing before clearing the slots means no dialog outlives the banner's teardown.
     */
    fun onDestroy() {
        tiredAdsDialog?.dismiss()
        tiredAdsDialog = null

        getBinding().flAdContainer.removeAllViews()
        getBinding().flAdContainerFold.removeAllViews()
        gone()
    }
}
