/*
 * Builds a centered points-redemption dialog on top of the shared BaseDialog builder. The
 * constructor inflates the layout and registers the cancel and redeem views. The caller then fills
 * the texts with setExchangeEntity and attaches an IExchangeListener, and clicks come back through
 * onClick to that listener.
 */
package com.quadetor.business.component.dialog.vips

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.keepdata.vip.PremiumItem
import com.quadetor.business.listener.IExchangeListener
import com.quadetor.business.tools.appString

class ExchangeDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val pointsText by lazy { findViewById(R.id.tv_dialog_exchange_points) as TextView? }
        private val titleView by lazy { findViewById(R.id.tv_dialog_exchange_title) as TextView? }
        private val redeemNameText by lazy { findViewById(R.id.tv_dialog_exchange_name) as TextView? }
        private val cancelButton by lazy { findViewById(R.id.tv_cancel) as TextView? }
        private val redeemButton by lazy { findViewById(R.id.tv_redeem) as TextView? }

        /**
         * Both strings are resolved once, when the builder is constructed. setExchangeEntity puts
         * the points between them, so left A, 50 points and right B give "A 50 B".
         */
        private val privilegeLeft = appString(R.string.vip_exchange_privilege_left)
        private val privilegeRight = appString(R.string.vip_exchange_privilege_right)

        private var listener: IExchangeListener? = null

        init {
            setContentView(R.layout.dialog_exchange)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)

            // The lazy view lookups first run here, which is why setContentView has to come before
            // this call.
            setOnClickListener(cancelButton, redeemButton)
        }

        @SingleClick
        override fun onClick(view: View) {
            // Cancel closes the dialog before notifying, while redeem leaves it open, so the
            // listener decides when to close it.
            if (view == cancelButton) {
                dismiss()
                listener?.onCancel()
            } else if (view == redeemButton) {
                listener?.onRedeem()
            }
        }

        fun setExchangeEntity(data: PremiumItem?) {
            // A null entity leaves the texts as they were, and a missing item shows 0 points.
            if (data == null) return
            val points = data.item?.pointsQuantity ?: 0
            pointsText?.text = "$privilegeLeft $points $privilegeRight"
            redeemNameText?.text = "(${data.item?.redeemRewardName})"
        }

        fun setListener(listener: IExchangeListener): Builder {
            this.listener = listener
            return this
        }
    }

}
