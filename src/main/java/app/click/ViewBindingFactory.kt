/*
 * When invoked, produces the content for one custom view chosen by type. Type 9 builds the text
 * Paint of a NoticeView and sets its baselines. Every other type inflates the matching generated
 * layout binding into the view passed in. The ViewGroup constructor accepts any type, while the
 * NoticeView constructor fixes it at 9. The view is cast to the class each type expects, so a type
 * that does not match the passed view throws ClassCastException on invoke.
 */
package app.click

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quadetor.business.databinding.DialogLoadingBinding
import com.quadetor.business.databinding.LayoutBookLoadingWidgetBinding
import com.quadetor.business.databinding.LayoutErrorNetViewNewBinding
import com.quadetor.business.databinding.LayoutLoadingBinding
import com.quadetor.business.databinding.LayoutLoadingLoginBinding
import com.quadetor.business.databinding.LayoutReadingReadBottomAdBannerBinding
import com.quadetor.business.databinding.LayoutSubsEnjoyLimitedTimeBinding
import com.quadetor.business.databinding.LayoutSubsEnjoyViewBinding
import com.quadetor.business.loading.LoadingBookView
import com.quadetor.business.loading.LoadingDialogView
import com.quadetor.business.loading.LoadingLoginView
import com.quadetor.business.loading.LoadingView
import com.quadetor.business.loading.NetErrorView
import com.quadetor.business.widget.NoticeView
import com.quadetor.business.widget.vip.deterrence170.SubsEnjoyLimitedTimeView
import com.quadetor.business.widget.vip.deterrence170.SubsEnjoyView
import com.quadetor.novel.component.fragment.container.SingleColumnContainer
import com.quadetor.novel.databinding.LayoutSingleColumnBinding
import com.quadetor.read.databinding.LayoutReadSkuTimerBinding
import com.quadetor.read.databinding.LayoutReaderPagerDoubleSelectorBinding
import com.quadetor.read.databinding.LayoutReaderPagerSelectorBinding
import com.quadetor.read.databinding.LayoutVEnterPayMentViewBinding
import com.quadetor.read.databinding.LayoutVReadSkuTimerBinding
import com.quadetor.read.databinding.LayoutWantNoAdsViewBinding
import com.quadetor.read.viewholder.reader.item.v.VEnterPaymentView
import com.quadetor.read.widgets.ad.ReadBottomBanner
import com.quadetor.read.widgets.ad.WantNoAdsView
import com.quadetor.read.widgets.read.ReaderDoubleSelector
import com.quadetor.read.widgets.read.ReaderPagerSelector
import com.quadetor.read.widgets.sub.ReadSkuTimer
import com.quadetor.read.widgets.sub.VReadSkuTimer

import kotlin.jvm.functions.Function0

/**
 * Inflates the binding of the view chosen by [type]; for a [NoticeView] it builds the text paint instead.
 */
class ViewBindingFactory : Function0<Any?> {

  /**
   * Selects the branch in invoke: 9 builds a paint, and every other value inflates a binding.
   */
  @JvmField
  val type: Int

  @JvmField
  val context: Context

  /**
   * Stored as a plain View and cast per type in invoke. Nothing at construction checks that it
   * matches type.
   */
  @JvmField
  val view: View

  /**
   * Any type may be given here, including 9, in which case invoke casts view to NoticeView.
   */
  constructor(view: ViewGroup, type: Int, context: Context) {
    this.type = type
    this.context = context
    this.view = view
  }

  /**
   * Fixes type at 9, so invoke always takes the paint branch for this instance.
   */
  constructor(view: NoticeView, context: Context) {
    this.type = 9
    this.view = view
    this.context = context
  }

  override fun invoke(): Any? {
    // A type not listed, above 14 or negative, falls to the else branch, which casts to
    // WantNoAdsView.
    return when (type) {
      // Types 0 to 4 pass true for attachToParent, so the inflated layout becomes a child of the
      // view itself.
      0 -> LayoutBookLoadingWidgetBinding.inflate(LayoutInflater.from(context), view as LoadingBookView, true)
      1 -> DialogLoadingBinding.inflate(LayoutInflater.from(context), view as LoadingDialogView, true)
      2 -> LayoutLoadingLoginBinding.inflate(LayoutInflater.from(context), view as LoadingLoginView, true)
      3 -> LayoutLoadingBinding.inflate(LayoutInflater.from(context), view as LoadingView, true)
      4 -> LayoutErrorNetViewNewBinding.inflate(LayoutInflater.from(context), view as NetErrorView, true)
      // From here on, inflate is called with only the inflater and the view as parent, without the
      // attach flag used in types 0 to 4.
      5 -> LayoutReaderPagerDoubleSelectorBinding.inflate(LayoutInflater.from(context), view as ReaderDoubleSelector)
      6 -> LayoutReaderPagerSelectorBinding.inflate(LayoutInflater.from(context), view as ReaderPagerSelector)
      7 -> LayoutReadSkuTimerBinding.inflate(LayoutInflater.from(context), view as ReadSkuTimer)
      8 -> LayoutVReadSkuTimerBinding.inflate(LayoutInflater.from(context), view as VReadSkuTimer)

      9 -> {
        // Text paint in the Poppins font; the baseline is centred vertically in the view
        val paint = Paint()
        paint.isAntiAlias = true
        // Colour and size are copied from the NoticeView at call time, so later changes to the
        // view do not reach this paint.
        paint.color = (view as NoticeView).textColor
        paint.textSize = view.textSize
        paint.textAlign = Paint.Align.LEFT
        // The string resource gives the asset path passed to createFromAsset. A path not found in
        // the app's assets makes createFromAsset throw.
        val poppinsRegularId = view.resources.getString(com.quadetor.base.R.string.poppins_regular)
        val typeface = Typeface.createFromAsset(context.assets, poppinsRegularId)
        paint.typeface = typeface
        // Half the height plus a third of the text size places the baseline near the middle. For a
        // 100 px tall view with 30 px text, it is 50 + 10 = 60. Before layout the height is 0, so
        // the result is just textSize / 3.
        view.baselineY = view.height / 2.0f + (view.textSize / 3.0f)
        // Both baseline fields start from the same computed value.
        view.initialBaselineY = view.baselineY

        // Only this branch returns a Paint rather than a binding, so a caller must know which type
        // it created to use the result.
        paint
      }

      10 -> LayoutSingleColumnBinding.inflate(LayoutInflater.from(context), view as SingleColumnContainer)
      11 -> LayoutSubsEnjoyLimitedTimeBinding.inflate(LayoutInflater.from(context), view as SubsEnjoyLimitedTimeView)
      12 -> LayoutSubsEnjoyViewBinding.inflate(LayoutInflater.from(context), view as SubsEnjoyView)
      13 -> LayoutVEnterPayMentViewBinding.inflate(LayoutInflater.from(context), view as VEnterPaymentView)
      14 -> LayoutReadingReadBottomAdBannerBinding.inflate(LayoutInflater.from(context), view as ReadBottomBanner)
      else -> LayoutWantNoAdsViewBinding.inflate(LayoutInflater.from(context), view as WantNoAdsView)
    }
  }

}
