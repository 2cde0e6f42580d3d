package app.ui.listener

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.quadetor.business.arouter.readerService
import com.quadetor.business.commercialize.AdNative
import com.quadetor.business.commercialize.ui.AdmobFullNativeAdFragment
import com.quadetor.business.commercialize.ui.AdmobTestNativeActivity
import com.quadetor.business.commercialize.ui.MaxRecyclerViewNativeAdActivity
import com.quadetor.business.commercialize.ui.TradPlusTestAdActivity
import com.quadetor.business.component.dialog.read.feedback.ErrorChapterFeedBackSuccessDialog
import com.quadetor.business.component.dialog.read.feedback.ErrorCorrectionChapterDialog
import com.quadetor.business.component.dialog.read.feedback.UrgedBottomSendDialog
import com.quadetor.business.component.dialog.read.guide.ReadGuideDialog
import com.quadetor.business.component.dialog.read.guide.uploadReadGuideClick
import com.quadetor.business.component.dialog.vips.SubsFailDialog
import com.quadetor.business.component.dialog.vips.SubsSuccessDialog
import com.quadetor.business.component.ui.BtTopUpActivity
import com.quadetor.business.component.ui.me.qa.QAActivity
import com.quadetor.business.component.ui.web.SimpleWebActivity
import com.quadetor.business.keepdata.wallet.WallConsumeResult
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.widget.wallet.MyWalletTopView
import com.quadetor.novel.widget.MeMyWallet
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.viewholder.reader.item.v.VEnterPaymentView
import com.tp.ads.o
import com.tp.ads.q
import com.tp.adx.sdk.InnerMediaVideoMgr
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.common.GlobalInner
import java.lang.ref.WeakReference
import kotlin.text.StringsKt

/**
 * Shared click listener; [kind] selects which action runs on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

  override  fun onClick(v: View) {
        // Each kind casts target to its own type, so a target that does not match its kind throws
        // ClassCastException; any unlisted kind is treated as a SimpleWebActivity.
        when (kind) {
            0 -> {
(target as MyWalletTopView).let {
    // Wallet and topup entry points open the same screen with different source tags.
    BtTopUpActivity.launchTopUpActivity(
        it.context,
       "wallet" )
}
            }
            1 -> {
                (target as ErrorChapterFeedBackSuccessDialog).dismiss()
            }
            2 -> {
                (target as ErrorCorrectionChapterDialog).dismiss()
            }
            3 -> {
                (target as UrgedBottomSendDialog).dismiss()
            }
            4 -> {
                // The guide click is reported before the dialog is dismissed.
                uploadReadGuideClick()
                (target as ReadGuideDialog).dismiss()
            }
            5 -> {

                (target as MeMyWallet).let {
                    BtTopUpActivity.launchTopUpActivity(
                        it.context,
                        "topup" )
                }
            }
            6->{
                val mgr = target as InnerMediaVideoMgr
                // Nothing happens unless ext is present and its advertiser link is non-empty.
                if (mgr.j.ext != null && !TextUtils.isEmpty(mgr.j.ext.aboutAdvertiserLink)) {
                    val activity = GlobalInner.getInstance().activity
            // With no current activity the click is dropped and no dialog is shown.
            if (activity == null) {
                return
            } else {
                val reference: WeakReference<Activity?> = WeakReference<Activity?>(activity)
                if (reference.get() != null) {
                    if (!reference.get()!!.isFinishing()) {
                        // Any dialog already held in C is dismissed before being replaced, so only
                        // one stays open.
                        if (mgr.C != null) {
                            mgr.C!!.dismiss()
                        }

                        mgr.C = q(
                            activity,
                            mgr.B,
                            o(mgr, reference),
                            mgr.j.ext.advertiserinfo
                        )
                        (mgr.C as q).d(mgr.B)
                    }
                }
            }
                }
            }
            7-> {

                (target as InnerSplashMgr).a(v)
            }
            8->{
                val builder = target as SubsFailDialog.Builder
                // The listener, when set, is told of the cancel before the dialog closes.
                if (builder.listener != null) {
                    builder.listener!!.onCancel(builder.dialog)
                }
                builder.dismiss()

            }
            9->{
                val builder = target as SubsSuccessDialog.Builder
                if (builder.listener != null) {
                    builder.listener!!.onCancel()
                }
                builder.dismiss()


            }
            10->{
                (target as QAActivity).finish()
            }
            11->{
                (target as VEnterPaymentView).apply {
                    // An empty sku list shows an error and stops; a null context or list skips the
                    // error, and a null context shows nothing.
                    if (readerContext?.readerSkuList?.isEmpty() == true) {
                        showCommonError()
                        return
                    }
                    readerContext?.let { readerContext->
                        TiredAdsDialog().apply {
                            updateSkuList(readerContext)
                            simpleShow()
                        }
                    }

                }
            }

            12->{
                (target as AdmobFullNativeAdFragment).apply {
                    // The timer is cancelled and cleared before the dismissal is reported, so it
                    // cannot fire afterwards.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    listener?.onAdDismiss(AdNative.getAdmobFullNativeRevenue())
                }
            }
            13->{
                (target as AdmobTestNativeActivity).apply {
                    refreshAd0()
                    refreshAd()
                    refreshAd2()
                    refreshAd4()
                    refreshAd5()
                }
            }
            14->{

                (target as MaxRecyclerViewNativeAdActivity.CustomRecyclerAdapter).apply {

                    addData(StringsKt.f())
                }
            }

            15->{
                (target as TradPlusTestAdActivity).apply {
                    // The banner is destroyed and released before the activity finishes.
                    banner?.onDestroy()
                    banner = null
                    finish() }
            }

            16->{
                (target as WallConsumeResult).apply {
                    // only chapter purchases open the reader
                    if ("BUY_CHAPTER" == consumeType){

                        readerService?.startReadPage(bookId,chapterId,"wallet",true)
                    }

                }
            }

            else -> (target as SimpleWebActivity).finish()
        }

    }
}
