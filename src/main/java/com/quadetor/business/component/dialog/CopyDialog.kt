/*
 * Builds a centered dialog from the copy layout that neither a back press nor an outside tap can
 * close.
 */
package com.quadetor.business.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class CopyDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context){
        init {
            setContentView(R.layout.dialog_copy)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)

        }

        /**
         * Overrides the base handler with an empty body, so clicks routed here do nothing.
         */
        @SingleClick
        override fun onClick(view: View) {

        }
    }
}
