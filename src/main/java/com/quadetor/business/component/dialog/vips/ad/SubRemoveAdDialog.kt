/*
 * Shows a limited-time popup offering an ad-free subscription for one Sku and runs its purchase
 * through GooglePayment, with this fragment as the result listener. The host calls parseSku first
 * to supply the Sku and a source type. initData then fills in the prices and registers a retry
 * observer. The buy button starts payment behind a PaymentLoadingDialog, and both result callbacks
 * close that dialog. On failure SubsFailDialog opens, and its retry posts retrySku on the
 * SUB_REMOVE_AD_RETRY bus, so SubRemoveAdRetryObserver restarts payment with it.
 */
package com.quadetor.business.component.dialog.vips.ad

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.pageSource.Source
import com.quadetor.base.tool.launch
import com.quadetor.business.R
import com.quadetor.business.arouter.appService
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.dialog.pay.PaymentLoadingDialog
import com.quadetor.business.component.dialog.vips.SubsFailDialog
import com.quadetor.business.component.dialog.vips.SubsSuccessDialog
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.databinding.DialogSubCloseAdBinding
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.listener.dialog.ISubsFailListener
import com.quadetor.business.network.request.requestUserAllInfo
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PayResultParams
import com.quadetor.business.pay.billing.PaymentParams
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.dollar
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.twoDecimalHalfUp
import com.quadetor.business.tools.visible
import kotlinx.coroutines.launch
import unnamed.appendClickablePrivacyPolicy
import unnamed.appendClickableTermsOfService

class SubRemoveAdDialog : BaseVBDialogFragment<DialogSubCloseAdBinding>(),
    View.OnClickListener, PaymentResultListener, ISubsFailListener {

    /**
     * Set only by parseSku; initData and the buy button read it, so an unset value shows "???"
     * prices and a common error on tap.
     */
    private var sku: Sku? = null

    //对于支付复原需要用到的sku
    var retrySku: Sku? = null

    private var listener: ISubRemoveAdListener? = null

    private var loadingDialog: PaymentLoadingDialog? = null

    private val traditionalBuyer = userAttributionInfo?.isTraditionalBuyer() == true

    /**
     * Chooses the success path: "SHOW_READ_PAGE" posts a bus event, and any other value shows
     * SubsSuccessDialog.
     */
    private var sourceType: String = ""

    override fun animationRes(): Int {
        return AnimAction.ANIM_SCALE
    }

    /**
     * Every dismissal, including the one after a successful purchase, also calls onDestroy on the
     * shared GooglePayment instance.
     */
    override fun dismiss() {
        super.dismiss()
        GooglePayment.instance.onDestroy()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener(this)
        binding.clvBeFree.setOnClickListener(this)
    }

    override fun initData() {
        haveShowMoreAd = true
        uploadMoreAdShow()
        binding.viewSubsTime.startTime()

        val localPrice = sku?.realLocalPriceValue()
        val currencyCode = localPrice?.currency
        val priceText = localPrice?.amount
        // Keeps only digits and dots, so an amount of "$4.99" becomes 4.99; a missing or
        // unparseable amount falls back to 0.0.
        val digitsText = priceText?.replace(Regex("[^\\d.]"), "")
        val priceValue = digitsText?.toDoubleOrNull() ?: 0.0

        // Shows double the price as the crossed-out price, so 4.99 gives 9.98; a zero price
        // replaces it with "???".
        binding.tvOldPrices.text =
            "${currencyCode}${(2 * priceValue).toString()}"
        if (priceValue == 0.0) {
            binding.tvOldPrices.text = "???"
        }
        val intercepted = "${currencyCode}${priceText}"
        binding.tvPricesUnitPr.text = "${currencyCode}"
        binding.tvPrices.text = "${priceText}"
        binding.tvBeFree.text = "${appString(R.string.sub_be_free)} $intercepted"

        binding.tvDiscount.visible()
        // Daily figure: amount.dollar is divided by 7 and rounded half-up to two places, so 4.99
        // gives 0.71.
        val avgSubPrice = sku?.amount.dollar / 7.0
        val price = avgSubPrice.twoDecimalHalfUp()
        binding.tvDiscount.text =
            "${appString(R.string.sub_about)} ${currencyCode}${price}${appString(R.string.sub_day)}"

        if (!traditionalBuyer) {
            val policyAndTerms = appString(R.string.more_ad_payment)
            val spanStr = SpannableStringBuilder(policyAndTerms)
            spanStr.appendClickablePrivacyPolicy {
            }
            spanStr.appendClickableTermsOfService {
            }
            binding.tvPayment.visible()
            binding.tvPayment.movementMethod = LinkMovementMethod.getInstance()
            binding.tvPayment.text = spanStr
            binding.tvPayment.highlightColor = appColor(com.quadetor.base.R.color.transparent)
        }
        // Bound to this fragment's lifecycle; onSubRetry posts to the same key, so a retry comes
        // back here as a new payment.
        LiveDataBus.observeObject("SUB_REMOVE_AD_RETRY", this, Sku::class.java,
            SubRemoveAdRetryObserver(this)
        )
    }

    override fun onClick(v: View) {
        when (v) {

            binding.close -> {
                dismiss()
            }

            binding.clvBeFree -> {
                uploadMoreClick()
                if (sku == null) {
                    showCommonError()
                    return
                }
                // Saved so a retry from the failure dialog can pay for the same Sku.
                retrySku = sku
                lifecycleScope.launch {
                    startPayWithCoupon(sku!!)
                }
            }
        }
    }

    override fun onFeedback() {
        val curActivity = ActivityUtils.getTopActivity()
        val isLaunch = appService?.launchFeedback(curActivity, Source.srap.from)
        // A null result means appService was unavailable; the launchFeedback result is not
        // otherwise checked.
        if (isLaunch == null) {
            showCommonError()
        }
    }

    override fun onFinishReplenishment() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * errorCode is not examined; every failure shows the same dialog, with this fragment handling
     * its retry and feedback.
     */
    override fun onPurchaseFailed(errorCode: Int?) {
        loadingDialog?.dismiss()
        loadingDialog = null
        //错误类型 支付失败,充值失败
        SubsFailDialog.Builder(requireContext())
            .setListener(this)
            .show()
    }

    /**
     * User info refreshes in the background, and retrySku is cleared so a later retry has nothing
     * to reuse.
     */
    override fun onPurchaseSuccess(resultParams: PayResultParams) {
        launch {
            requestUserAllInfo()
        }
        retrySku = null
        loadingDialog?.dismiss()
        loadingDialog = null
        dismiss()
        if (sourceType == "SHOW_READ_PAGE") {
            LiveDataBus.postUnit("REMOVE_AD_DIALOG_SUB_SUCCESS")
        } else {
            //成功提示弹窗
            SubsSuccessDialog.Builder(requireContext())
                .show()
        }
    }

    override fun onSubRetry() {
        LiveDataBus.postObject("SUB_REMOVE_AD_RETRY", Sku::class.java, retrySku)
    }

    /**
     * Any earlier loading dialog is dismissed first, so repeated retries do not stack.
     */
    suspend fun startPayWithCoupon(sku: Sku) {
        loadingDialog?.dismiss()
        loadingDialog = PaymentLoadingDialog().apply {
            simpleShow()
        }
        val build = PaymentParams.Builder()
            .apply { from = "5mins_ad_pop"; skuConfig = sku }
            .build()
        GooglePayment.instance.startPayWithCoupon(requireActivity(), build, this)
    }

    /**
     * Reports the shown skuId only when one exists; sku and sourceType are stored for initData and
     * the buy button.
     */
    fun parseSku(sku: Sku?, type: String) {
        sku?.skuId?.let {
            uploadShowSubSku("5mins_ad_pop", skuId = it)
        }
        this.sku = sku
        sourceType = type
    }

    fun setListener(listener: ISubRemoveAdListener) {
        this.listener = listener
    }

    companion object

}
