/*
 * Shows a restore-failed notice whose submit button only dismisses it and sends no result. Each
 * companion call shows a new instance with no arguments.
 */
package com.quadetor.business.component.dialog.pay

import android.os.Bundle
import android.view.View
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogRestoreFailedBinding

class PaymentOrderRestoreFailedDialog : BaseVBDialogFragment<DialogRestoreFailedBinding>() {
    override fun initData() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.submit.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun showOrderRestoreFailedDialog() {
            PaymentOrderRestoreFailedDialog().simpleShow()
        }
    }
}
