/*
 * Builds a non-cancelable subscription retention dialog that shows an old price, a discounted
 * price, a percentage-off badge and a countdown view. The constructor inflates the layout, swaps
 * the badge image for Spanish, starts the countdown and registers the close and confirm views.
 * Callers then chain from, setListener and updateSubsPrice. from records the source and reports
 * the display event right away, and the click event reuses the same source. Every dismiss through
 * the builder also stops the countdown, so it pairs with the timer started in the constructor.
 */
package com.quadetor.business.component.dialog.vips

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.listener.dialog.ISubsDeterrenceListener
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.SubsLimitedTimeView
import com.quadetor.business.widget.vip.deterrence170.setDetainment170
import com.quadetor.business.widget.vip.deterrence198.setDetainment198
import com.quadetor.business.widget.vip.deterrence198.parseExpirationDate198
import org.json.JSONException
import kotlin.jvm.Throws

class SubsDeterrenceDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val discountText by lazy { findViewById(R.id.tv_dialog_subs_deterrence_discount) as AppCompatTextView? }
        private val subtitleView by lazy { findViewById(R.id.tv_dialog_subs_deterrence_subtitle) as AppCompatTextView? }
        private val newPriceText by lazy { findViewById(R.id.tv_dialog_subs_deterrence_price2) as AppCompatTextView? }
        private val currencyText by lazy { findViewById(R.id.tv_dialog_subs_deterrence_currency) as AppCompatTextView? }
        private val oldPriceText by lazy { findViewById(R.id.tv_dialog_subs_deterrence_price1) as AppCompatTextView? }
        private val oldPriceContainer by lazy { findViewById(R.id.cl_dialog_subs_deterrence_price1) as ConstraintLayout? }
        private val chineseBadgeView by lazy { findViewById(R.id.iv_dialog_subs_deterrence_tv) as AppCompatImageView? }
        private val closeButton by lazy { findViewById(R.id.iv_dialog_subs_deterrence_close) as AppCompatImageView? }
        private val gotchaButton by lazy { findViewById(R.id.tv_dialog_subs_deterrence_confirm) as AppCompatTextView? }
        private val limitedTimeView by lazy { findViewById(R.id.timeView) as SubsLimitedTimeView? }

        private val offText = appString(R.string.dialog_off)
        private var listener: ISubsDeterrenceListener? = null
        /**
         * This stays empty unless from is called, and in that case the click event is reported
         * with an empty source.
         */
        private var fromSource: String = ""

        init {
            setContentView(R.layout.dialog_subscribe_deterrence)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            // 修改挽留弹窗的图标
            if (getCurrentLocalLanguageOrSystem() == "es") {
                // 西班牙语
                chineseBadgeView?.setImageResource(R.drawable.ic_sub_deterrence_tv_es)
            }

            setDetainment170(true)
            setDetainment198(true)
            parseExpirationDate198()
            // 开始计时
            limitedTimeView?.startTime()
            setOnClickListener(closeButton, gotchaButton)
        }

        override fun dismiss() {
            super.dismiss()
            // Stopping the countdown here covers both buttons, since onClick always goes through
            // this dismiss first.
            limitedTimeView?.stopTimer()
        }

        @Throws(JSONException::class)
        fun from(from: String): Builder {
            // Each call reports another display event, so call it once per shown dialog to keep
            // the counts right.
            this.fromSource = from
            uploadSubsDeterrenceShow(from)
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // The dialog closes before either branch runs, so listeners are called after it is
            // dismissed.
            dismiss()
            if (view == closeButton) {
                listener?.onClose()
            } else if (view == gotchaButton) {
                uploadSubsDeterrenceClick(fromSource)
                listener?.onGotcha()
            }
        }

        fun setListener(listener: ISubsDeterrenceListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * @param oldPrice: 原价
         * @param newPrice: 折扣后的价格
         */
        fun updateSubsPrice(oldPrice: Sku?, newPrice: Sku?, book: BookDetail?, chapter: BookChapter?): Builder {
            // The amounts come from Sku.amount truncated to Int and only feed the discount. The
            // displayed text uses the local price and currency instead.
            var oldPriceAmount = 0
            if (oldPrice != null) {
                // Views are only ever made visible here and never hidden, so a later call with a
                // null Sku does not hide what an earlier call showed.
                oldPriceContainer?.visible()
                oldPriceText?.visible()
                val priceInfo = oldPrice.realLocalPriceValue()
                oldPriceAmount = oldPrice.amount.toInt()
                val currencyChar = priceInfo?.currency
                val localPrice = priceInfo?.amount
                oldPriceText?.text = "$currencyChar $localPrice"
            }

            var newPriceAmount = 0
            if (newPrice != null) {
                newPriceText?.visible()
                val priceInfo = newPrice.realLocalPriceValue()
                newPriceAmount = newPrice.amount.toInt()
                val currencyChar = priceInfo?.currency
                // The separate currency view is shown only when the currency contains a dollar
                // sign, and a null price info does not show it.
                if (currencyChar?.contains("$") == true) {
                    currencyText?.visible()
                }
                val localPrice = priceInfo?.amount
                newPriceText?.text = "$currencyChar $localPrice"
                // Reports the discounted SKU as shown under the discount_pop name with the given
                // book and chapter, each time this method runs with a new price.
                uploadShowSubSku("discount_pop", book, chapter, newPrice.skuId)
            }

            // Whole-percent result, truncated: old 10, new 4 gives 6*100/10 = 60. Without an old
            // price or a new price it stays 0.
            val discount: Int = if (oldPriceAmount > 0 && newPrice != null) {
                (oldPriceAmount - newPriceAmount) * 100 / oldPriceAmount
            } else {
                0
            }
            logE("折扣率为: $discount%")
            // A new price equal to or above the old one gives zero or a negative value, so no
            // badge appears. For example, old 10 and new 12 give -20.
            if (discount > 0) {
                discountText?.visible()
                discountText?.text = "$discount% $offText" // 折扣比例
            }
            return this
        }
    }

}
