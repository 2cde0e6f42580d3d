/*
 * Builds a centered success dialog for a redeemed premium item, which the user must acknowledge.
 * Callers chain updatePrizeName, updateEntTime and setListener in any order, and each one writes
 * its own view or field and returns the builder. The confirm view is the only registered click
 * target, and pressing it closes the dialog and then calls onReceive.
 */
package com.quadetor.business.component.dialog.vips

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.keepdata.vip.PremiumItem
import com.quadetor.business.listener.IExchangeSuccessListener
import com.quadetor.business.tools.appString

class ExchangeSuccessDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val prizeNameText by lazy { findViewById(R.id.tv_dialog_have_name_prize) as TextView? }
        private val expireText by lazy { findViewById(R.id.tv_dialog_have_expires) as TextView? }
        private val confirmView by lazy { findViewById(R.id.tv_dialog_confirm) as TextView? }
        private var listener: IExchangeSuccessListener? = null

        private val prizePrefix = appString(R.string.dialog_have_prize)

        init {
            setContentView(R.layout.dialog_exchange_success)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Touching outside and the back key both leave the dialog open, so the confirm view is
            // the only way out.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            setOnClickListener(confirmView)
        }

        @SingleClick
        override fun onClick(view: View) {
            dismiss()
            listener?.onReceive()
        }

        fun updatePrizeName(prize: PremiumItem?): Builder {
            // A null prize, item or name falls back to the fixed name, and the result reads
            // "<prefix> <name>.".
            val name = prize?.item?.redeemRewardName ?: "unknown premium"
            val text = "$prizePrefix $name."
            prizeNameText?.text = text
            return this
        }

        fun updateEntTime(entTime: Long?): Builder {
            // A null time returns without touching the expiry text. Otherwise the milliseconds are
            // shown as day-month-year with a 24-hour clock.
            val time = entTime ?: return this
            val date = TimeUtils.millis2String(time, TimeUtils.getSafeDateFormat("dd-MM-yyyy HH:mm"))
            val expirationText = appString(R.string.dialog_expires_on) + " $date"
            expireText?.text = expirationText
            return this
        }

        fun setListener(listener: IExchangeSuccessListener): Builder {
            this.listener = listener
            return this
        }
    }

}
