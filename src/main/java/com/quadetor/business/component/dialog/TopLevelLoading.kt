/*
 * Builds a centered loading dialog from a fixed layout; outside touches and the back key cannot
 * close it, so the caller must dismiss it.
 */
package com.quadetor.business.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

class TopLevelLoading {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        init {
            setContentView(R.layout.dialog_top_level_loading)
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        /**
         * Click handling is empty, so the dialog has no interactive controls of its own.
         */
        @SingleClick
        override fun onClick(view: View) {

        }
    }
}
