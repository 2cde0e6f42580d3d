/*
 * Shows a dialog that offers a retry after an unlock fails. Setting up its view logs a display
 * event. Retry logs a click, calls the registered listener, then closes the dialog, while Cancel
 * only closes it.
 */
package com.quadetor.business.component.dialog.read.ad

import android.os.Bundle
import android.view.View
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogUnlockRetryBinding

class UnlockRetryDialog : BaseVBDialogFragment<DialogUnlockRetryBinding>() {

    override fun animationRes(): Int = AnimAction.ANIM_SCALE

    /**
     * This is kept only in memory and not saved in the arguments. After the fragment is recreated
     * it is null, so Retry then only closes the dialog.
     */
    private var listener: IUnlockRetryDialogListener? = null

    fun setListener(listener: IUnlockRetryDialogListener) {
        this.listener = listener
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        uploadUnlockRetryDisplay()
    }

    override fun initData() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvRetry.setOnClickListener {
            uploadUnlockRetryClick()
            // The click event is logged before the listener runs, so the log order is click, then
            // the retry action.
            listener?.onRetryClick()
            dismiss()
        }
    }
}
