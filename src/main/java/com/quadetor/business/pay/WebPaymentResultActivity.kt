/*
 * Shows the outcome of a payment started from web content as a dialog over an untitled screen with
 * the status bar hidden, and closes the screen when the dialog is dismissed. Callers start it
 * through startResult, which packs the success flag, the raffle flag and the result parameters
 * into the intent. onCreate reads them back under the same keys. Dismissing the dialog finishes
 * the activity and reports a pay-success or pay-failed scheme to UNClientSdkManager. onDestroy
 * then drops GooglePayment's listener and activity reference.
 */
package com.quadetor.business.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window

import androidx.fragment.app.FragmentActivity

import com.quadetor.base.base.BaseDialog
import com.quadetor.base.tool.systembar.hideStatusBar
import com.quadetor.business.component.dialog.vips.SubsFailDialog
import com.quadetor.business.component.dialog.vips.SubsSuccessDialog
import com.quadetor.business.listener.dialog.ISubsFailListener
import com.quadetor.business.listener.dialog.ISubsSuccessListener
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PayResultParams
import com.brinelin.novel.web.AppScheme

import org.json.JSONObject

class WebPaymentResultActivity : FragmentActivity() {

    /**
     * Filled once in onCreate from the intent. It is null when the launcher passed no parameters,
     * and then a success result shows no dialog.
     */
    private var payResultParams: PayResultParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting a window feature has to happen before any content is added. No content view
        // is set here, so the dialog is the only visible UI.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        hideStatusBar(window)
        val isSuccess = intent.getBooleanExtra("IS_SUCCESS", false)
        val needRaffle = intent.getBooleanExtra("NEED_RAFFLE", false)
        // The typed getParcelableExtra overload exists from API 33. Older versions use the untyped
        // call, which is deprecated from 33 on.
        payResultParams = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "SUCCESS_PARAMS",
                PayResultParams::class.java
            )
        } else {
            intent.getParcelableExtra<PayResultParams>("SUCCESS_PARAMS")
        }
        val payResult = payResultParams?.payResult
        if (isSuccess) {
            // A success flag without a PayResult closes the screen at once, with no dialog and no
            // scheme callback.
            if (payResult != null) {
                SubsSuccessDialog.Builder(this)
                    .updateWebOk()
                    .setListener(object : ISubsSuccessListener {
                        override fun onCancel() {
                            // finish() only schedules the close, so the lines after it still run
                            // and send the result.
                            finish()
                            val params = payResultParams
                            var jsonStr = ""
                            if (params != null) {
                                // Builds an object such as {"orderId":…,"skuId":…,"skuType":…}
                                // from the trade number, SKU id and SKU type.
                                val json = JSONObject()
                                json.put("orderId", params.payResult.tradeNo)
                                json.put("skuId", params.payResult.skuId)
                                json.put("skuType", params.skuConfig.skuType)
                                jsonStr = json.toString()
                            }
                            val scheme = AppScheme.PAY_SUCCESS(jsonStr)
                            UNClientSdkManager.onAppSchemeCallback(scheme)
                        }
                    }).show()
            } else {
                finish()
            }
        } else {
            // On failure only a cancel action is wired. Closing the dialog reports PAY_FAILED with
            // no order details.
            SubsFailDialog.Builder(this)
                .onlyCancel()
                .setListener(object : ISubsFailListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        finish()
                        val scheme = AppScheme.PAY_FAILED
                        UNClientSdkManager.onAppSchemeCallback(scheme)
                    }

                    override fun onFeedback() {
                    }

                    override fun onSubRetry() {
                    }

                })
                .show()
        }

    }

    companion object {
        @JvmStatic
        fun startResult(
            context: Context?,
            isSuccess: Boolean,
            payResult: PayResultParams? = null,
            needRaffle: Boolean
        ) {
            // With a null context nothing is started.
            if (context == null) return
            val intent = Intent(context, WebPaymentResultActivity::class.java)
            // A non-activity context, such as the application, has no task to join, so the
            // activity needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("IS_SUCCESS", isSuccess)
            intent.putExtra("NEED_RAFFLE", needRaffle)
            // A null payResult is stored as a null extra and read back as null in onCreate.
            intent.putExtra("SUCCESS_PARAMS", payResult)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases GooglePayment's listener and activity so the closed screen is neither held nor
        // called back.
        GooglePayment.onDestroy()
    }
}
