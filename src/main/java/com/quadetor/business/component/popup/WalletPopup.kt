/*
 * Builds a popup for picking one of two wallet currencies. A click on either row builds a
 * CurrencyBean with that currency's label and icon, passes it with an index to the listener, then
 * dismisses the popup.
 */
package com.quadetor.business.component.popup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.app.BasePopupWindow
import com.quadetor.business.R
import com.quadetor.business.keepdata.wallet.CurrencyBean
import com.quadetor.business.tools.appString

class WalletPopup {

    class Builder(context: Context) :
        BasePopupWindow.Builder<Builder>(context),
        View.OnClickListener {

        /**
         * This is optional. When it is unset, clicks still dismiss the popup but report nothing.
         */
        private var mListener: OnWalletItemListener? = null

        private val goldView by lazy { findViewById<LinearLayout>(R.id.all_chapter) }

        private val pointsView by lazy { findViewById<LinearLayout>(R.id.just_owned) }

        init {
            setContentView(R.layout.popup_my_wallet_item)
            // Passing the lazy views here resolves them right after setContentView, so both
            // lookups run against that layout.
            setOnClickListener(goldView, pointsView)
        }

        fun setListener(listener: OnWalletItemListener): Builder {
            mListener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // Views are compared by identity. Gold reports index 0 and points reports index 1, and
            // any other view is ignored without dismissing.
            if (view === goldView) {
                mListener?.onSelected(
                    CurrencyBean(
                        appString(R.string.me_top_balance_gold_mark),
                        R.drawable.ic_me_gold_mark
                    ),
                    0
                )
                dismiss()
            } else if (view === pointsView) {
                mListener?.onSelected(
                    CurrencyBean(
                        appString(R.string.me_top_balance_timint),
                        R.drawable.ic_me_points
                    ),
                    1
                )
                dismiss()
            }
        }
    }
}
