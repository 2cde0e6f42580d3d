/*
 * A centered two-button dialog that closes on either tap and then tells an IAddShelfListener which
 * button was pressed, through notNow or confirm. The listener is optional, and without one a tap
 * only dismisses the dialog.
 */
package com.quadetor.business.component.dialog.read.exit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogAddShelfBinding

class AddShelfDialog : BaseVBDialogFragment<DialogAddShelfBinding>(), View.OnClickListener {

    internal var listener: IAddShelfListener? = null

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding.apply {
            tvNotNow.setOnClickListener(this@AddShelfDialog)
            tvConfirm.setOnClickListener(this@AddShelfDialog)
        }

    }

    /**
     * Views are matched by identity against the binding, so only the two buttons registered in
     * initView reach a branch, and any other view is ignored.
     */
    override fun onClick(v: View?) {
        binding.apply {
            when (v) {
                tvNotNow -> {
                    dismiss()
                    listener?.notNow()
                }

                tvConfirm -> {
                    dismiss()
                    listener?.confirm()
                }

            }
        }
    }

    fun setListener(listener: IAddShelfListener) {
        this.listener = listener
    }

}
