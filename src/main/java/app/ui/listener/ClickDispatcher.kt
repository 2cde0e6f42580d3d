/*
 * Routes a view click to one of several actions chosen by an integer kind fixed at construction.
 * The target arrives as Any and is cast inside the matching branch. The actions open the top-up
 * screen with a source tag, dismiss dialogs, finish activities, show an ad dialog with SKUs, or
 * open the reader after a chapter purchase. Each listener instance serves one target and kind
 * pair.
 */
package app.ui.listener

import android.view.View
import com.quadetor.business.arouter.readerService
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

/**
 * Shared click listener; [kind] selects which action runs on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

  override  fun onClick(v: View) {
        // Each kind casts target to its own type, so a target that does not match its kind throws
        // ClassCastException; any unlisted kind is treated as a SimpleWebActivity. Kinds 6 and 7
        // (clicks inside the TradPlus SDK), 12 (the ad fragment now handles its own close) and 13-15
        // (test-ad screens that are gone) are no longer routed here.
        when (kind) {
            0 -> {
(target as MyWalletTopView).let {
    // Uses the wallet view's own context. The "wallet" source tag is the only difference from kind
    // 5, which passes "topup".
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
                // The guide click is uploaded before the dialog is dismissed.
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
            8->{
                val builder = target as SubsFailDialog.Builder
                // With no listener, only the dismiss below runs.
                if (builder.listener != null) {
                    // The fail listener receives the builder's dialog, while the success listener
                    // in kind 9 is called with no argument.
                    builder.listener!!.onCancel(builder.dialog)
                }
                // Runs after the callback, whether or not a listener was set.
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
                    // A null context or a null list makes this check false, so only a present but
                    // empty list reaches the error.
                    if (readerContext?.readerSkuList?.isEmpty() == true) {
                        showCommonError()
                        // Returns from onClick itself, so no dialog is shown.
                        return
                    }
                    // When readerContext is null, nothing happens at all.
                    readerContext?.let { readerContext->
                        TiredAdsDialog().apply {
                            // A new dialog is created on each click, and its SKU list is filled
                            // before it is shown.
                            updateSkuList(readerContext)
                            simpleShow()
                        }
                    }

                }
            }

            16->{
                (target as WallConsumeResult).apply {
                    // only chapter purchases open the reader
                    if ("BUY_CHAPTER" == consumeType){

                        // If readerService is null, the call is skipped. The book and chapter ids
                        // come from the consume result, with the "wallet" source tag.
                        readerService?.startReadPage(bookId,chapterId,"wallet",true)
                    }

                }
            }

            else -> (target as SimpleWebActivity).finish()
        }

    }
}
