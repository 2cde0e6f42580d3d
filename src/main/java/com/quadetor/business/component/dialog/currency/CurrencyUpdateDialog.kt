/*
 * Builds a centered points-update dialog with a points figure and a single confirm button.
 * Creating the builder records a show event. Clicking the button dismisses the dialog, records a
 * click event and then notifies the listener. Callers set the points with updateCurrency and set
 * the listener before showing.
 */
package com.quadetor.business.component.dialog.currency

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.listener.ICurrencyUpdateListener
import com.quadetor.business.track.uploadCurrencyUpdateClick
import com.quadetor.business.track.uploadCurrencyUpdateShow

class CurrencyUpdateDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val pointsView = lazy { findViewById<TextView>(R.id.tv_points) }
        private val getItView = lazy { findViewById<TextView>(R.id.tv_get_it) }

        private var listener: ICurrencyUpdateListener? = null

        init {
            setContentView(R.layout.dialog_currency_update)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(getItView.value)
            // Runs in init, so the show event is logged once per builder, whether or not the
            // dialog is later shown.
            uploadCurrencyUpdateShow()
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view == getItView.value) {
                dismiss()
                uploadCurrencyUpdateClick()
                listener?.onGetIt()
            }
        }

        fun setListener(listener: ICurrencyUpdateListener): Builder {
            this.listener = listener
            return this
        }

        fun updateCurrency(currency: Long) {
            // The Long is shown as its Int value in decimal, so 1500 displays as "1500".
            pointsView.value?.text = currency.toInt().toString()
        }
    }
}
