/*
 * Routes a single-argument call to one of many unrelated callbacks, chosen by the integer kind
 * fixed at construction. Captured supplies the object that branch acts on, and input is the
 * argument passed at call time. Most branches cast both values to the types they expect. They
 * return either Unit or a computed value such as a Boolean or a String. The instance holds only
 * these two fields, so each call depends only on them and on the objects they point to.
 */
package androidx.room.support

import android.os.Build
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ThreadUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.component.adapter.gift.GiftsTaskUserUtils
import com.quadetor.business.component.dialog.read.exit.ReadExitRecDialog
import com.quadetor.business.component.dialog.score.EvaluateDialog
import com.quadetor.business.component.model.BindResult
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.component.ui.vip.DetailActivity
import com.quadetor.business.component.ui.wallet.MyWalletActivity
import com.quadetor.business.databinding.ActivityLoginBinding
import com.quadetor.business.databinding.ActivityMyWalletBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.loading.hideLoginLoading
import com.quadetor.business.pay.billing.PayResult
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.business.track.login.uploadLoginSuccessTrack
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.splash.LauncherLanguageView
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.viewholder.reader.item.VerticalViewHolder
import com.quadetor.read.viewholder.reader.item.v.VerticalItemCallBack
import com.quadetor.read.widgets.sub.BaseVPaymentBlock
import java.util.Locale
import kotlin.collections.AbstractMap
import kotlin.collections.IndexedValue

/**
 * One function object whose behaviour is chosen by kind. The runtime type of captured must match
 * what that branch casts it to, or the cast throws ClassCastException.
 */
class MergedCapturingLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // Any kind outside 0..23 falls to the last branch, which expects captured to be a
        // VerticalViewHolder. Kinds 2, 3 and 9 (the ad dialogs and the sex picker now update
        // themselves), 11 (IronSource SDK internals) and 14 (a Kotlin stdlib internal) are left out.
        return when (kind) {
            // Applies the captured Locale to the database handed in; setLocale returns nothing, so
            // this branch yields Unit.
            0 -> (captured as Locale).let {
                val database = input as SupportSQLiteDatabase

                database.setLocale(it)
            }
            1 -> (captured as BaseVPaymentBlock<*>).let {
                val sku = input as Sku

                // The same Sku object the caller passed is tagged with its origin and then stored
                // as the block's selection, so the caller's instance carries the tag too.
                sku.from = "shift_native_sku"
                it.selectedSku = sku
            }
            4 -> (captured as LoginActivity).let { activity ->
                val bind = input as BindResult

                logE("谷歌登录 : Google登录业务回调 ", "客户端业务日志")
                // The login loading overlay is hidden before any result check, so it is cleared
                // even for a BindResult that matches none of the cases below.
                val root = (activity.binding as ActivityLoginBinding).root
                root.hideLoginLoading()
                // BindReject is matched with ==, while the failed and success cases are matched by
                // type and carry a message or data.
                if (bind == BindResult.BindReject) {
                    // 登录过其他账户，导致登录异常
                    logE("谷歌登录 : Google登录业务回调 => 登录过其他账户，导致登录异常", "客户端业务日志")
                    showCommonError()
                } else if (bind is BindResult.BindFailed) {
                    logE("谷歌登录 : Google登录业务回调 => 登录失败", "客户端业务日志")
                    val msg = bind.message
                    // A failure without a message shows the generic error, and one with a message
                    // shows the fixed login-failed toast; the message text itself is not displayed
                    // here.
                    if (msg == null) {
                        showCommonError()
                    } else {
                        ToastUtils.showLong(appString(R.string.toast_log_in_failed))
                    }
                } else if (bind is BindResult.BindSuccess) {
                    logE("谷歌登录 : Google登录业务回调 => 登录成功", "客户端业务日志")
                    val resultData = bind.data
                    uploadLoginSuccessTrack(activity.mLoginEngine, resultData.platform.toString())
                    ToastUtils.showLong(appString(R.string.toast_log_in_successfully))

                    GiftsTaskUserUtils.setLoginTaskFinish()

                    // Result code 8 is set only on the success path, after the login gift task is
                    // marked finished, and the screen then closes.
                    activity.setResult(8)
                    activity.finish()
                }

                // Unit is returned explicitly because the if chain above has no final else and
                // yields no value.
                Unit
            }
            5 -> (captured as DetailActivity).let {
                val cb = input as OnBackPressedCallback
                it.finish()
            }
            6 -> (captured as MyWalletActivity).let {
                val newInfo = input as UserAllInfo

                (it.binding as ActivityMyWalletBinding).viewTopWallet.refreshInfo(newInfo)
                Unit
            }
            7 -> (captured as PayResult).let {
                val purchase = input as Purchase

                // Returns true only when the purchase's order id equals the trade number held by
                // the captured PayResult.
                purchase.orderId == it.tradeNo
            }
            8 -> (captured as LauncherLanguageView).let {
                val progress = input as Float
                // Values up to 100 update the bar and label, while any value above 100 only clears
                // the progress ticker. For example, 42.5 sets the bar to 42 and, in a locale that
                // uses a dot, the label to "42.50%".
                if (progress <= 100) {
                    val progInt = progress.toInt()
                    // On API 24 and later, setProgress(int, boolean) animates the change, and
                    // older versions set the value directly. Both skip the write when the bar
                    // already shows that integer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (it.binding.launcherProgress.progress != progInt) it.binding.launcherProgress.setProgress(progInt, true)
                    } else {
                        if (it.binding.launcherProgress.progress != progInt) it.binding.launcherProgress.progress = progInt
                    }
                    // The label moves only when counter is positive, and it slides by progress/100
                    // of counter. With counter 600 and progress 50, translationX becomes 300.
                    if (it.counter > 0) {
                        val progNum = it.binding.launcherProgressNum
                        // Only progress exactly 100 gives progInt 100 and the label "100%". Any
                        // other value keeps two decimals, for example 99.5 gives "99.50%".
                        val numStr = if (progInt == 100) "100%" else "%.2f%%".format(input)
                        if (progNum.text != numStr) progNum.text = numStr
                        val dis = progress / 100f * it.counter
                        // The 100 ms delayed transition on the label's parent animates the move.
                        // It starts only when the offset actually changes, so repeated equal
                        // values do not restart it.
                        if (progNum.translationX != dis) {
                            TransitionManager.beginDelayedTransition(it.binding.launcherProgressNum.parent as ViewGroup, AutoTransition().setDuration(100))
                            progNum.translationX = dis
                        }
                    }
                } else {
                    // The ticker is cleared only when started is set; if progressTicker is null,
                    // the call does nothing.
                    if (it.started) {
                        it.progressTicker?.removeCallbacksAndMessages(null)
                    }
                }
                Unit
            }
            10 -> (captured as TiredAdsDialog).let {
                val sku = input as Sku

                // The SKU's source tag depends on readBannerClose, and the tagged SKU is then
                // posted under the ON_CLICK_SKU key for any observer of it.
                sku.from = if (it.readBannerClose) "read_banner_close" else "iwant_noads"
                LiveDataBus.postObject("ON_CLICK_SKU", Sku::class.java, sku)
                Unit
            }
            12 -> {
                // Renders one collection element and prints a placeholder when the element is the
                // collection itself. The identity check stops toString from recursing forever; a
                // null element prints "null".
                if (input === (captured as AbstractCollection<*>)) "(this Collection)" else input.toString()
            }
            13 -> {
                val entry = input as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>

                (if (entry.key === map) "(this Map)" else entry.key.toString()) + '=' +
                    (if (entry.value !== map) entry.value.toString() else "(this Map)")
            }
            15 -> {
                (captured as () -> Any?)()
            }
            16 -> {
                (captured as Class<*>).isInstance(input)
            }
            17 -> {
                // Null elements are rejected, and the message includes captured's string form.
                input ?: throw IllegalArgumentException("null element found in $captured.")
            }
            18 -> {
                // Destructures the indexed value and hands index and element to the captured
                // predicate. For example, IndexedValue(2, "x") calls it with (2, "x").
                val (index, element) = input as IndexedValue<*>

                (captured as (Int, Any?) -> Boolean)(index, element)
            }
            19 -> {
                (captured as Array<Any?>).contains(input)
            }
            20 -> {
                (captured as Collection<Any?>).contains(input)
            }
            21 -> {
                (captured as List<Any?>).contains(input)
            }
            22 -> (captured as ReadExitRecDialog).let {
                val book = input as BookDetail

                // The dialog is dismissed before the chosen book is passed on; with no listener
                // set, the book is simply dropped after closing.
                it.dismiss()
                it.listener?.enterBook(book)
                Unit
            }
            23 -> (captured as EvaluateDialog.Builder).let {
                val score = input as Int

                // A score below 5 offers remind-later and feedback. A score of 5 or more locks the
                // dialog, then after 2000 ms starts the five-star review (invokeFiveStar) and closes it.
                if (score < 5) {
                    it.closeButton?.gone()
                    it.remindLaterButton?.visible()
                    it.feedbackButton?.visible()
                } else {
                    it.closeButton?.visible()
                    it.remindLaterButton?.gone()
                    it.feedbackButton?.gone()

                    // On a top score, the close button stays visible but becomes a non-clickable
                    // grey status label while the delayed review is pending.
                    it.closeButton?.apply {
                        isClickable = false
                        setTextColor(appColor(com.quadetor.base.R.color.color_ADADAD))
                        text = appString(R.string.dialog_evaluate_popping_up)
                        setBackgroundResource(R.drawable.shape_bg_ebebeb_10)
                    }
                    it.setCanceledOnTouchOutside(false)
                    it.setCancelable(false)
                    it.starsView?.setInterceptChild(true)
                    ThreadUtils.runOnUiThreadDelayed(Runnable { com.quadetor.business.tools.google.invokeFiveStar(); it.dismiss() }, 2000L)
                }
                Unit
            }
            else -> (captured as VerticalViewHolder).let {
                val callBack = input as VerticalItemCallBack

                // Only NativeRequest callbacks reach the holder's listener, which receives the
                // callback's view; every other callback type is ignored and yields Unit.
                when (callBack) {
                    is VerticalItemCallBack.NativeRequest -> {
                        it.listener.onVRequestNative(callBack.view)
                    }
                    else -> {}
                }
                Unit
            }
        }
    }
}
