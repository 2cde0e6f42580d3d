/*
 * Binds the children of the dialog_subscribe_fail layout to typed, public fields so callers can
 * reach each view without looking it up themselves. Both inflate overloads inflate that layout and
 * pass the root to bind. bind looks up all nine required children by id, and if any is absent it
 * throws an exception that names it. Otherwise bind passes the children and the root to the
 * private constructor. Every field is final, so one binding stays tied to the single view tree it
 * was built from, and inflating again gives a new binding.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogSubscribeFailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is the accessor the ViewBinding interface
   * defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires this guideline like any other child, so a layout without guide_h fails to bind
   * even though the guideline only positions other views.
   */
  @NonNull
  public final Guideline guideH;

  @NonNull
  public final AppCompatImageView icExchangeSuccessVip;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final PoppinsSemiBoldTextView tvCancel;

  @NonNull
  public final PoppinsSemiBoldTextView tvCongratulations;

  @NonNull
  public final PoppinsSemiBoldTextView tvFeedback;

  @NonNull
  public final PoppinsSemiBoldTextView tvRetry;

  @NonNull
  public final PoppinsRegularTextView tvSubscribeFailTip;

  private DialogSubscribeFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideH, @NonNull AppCompatImageView icExchangeSuccessVip,
      @NonNull LinearLayout llBtn, @NonNull ConstraintLayout llLayout,
      @NonNull PoppinsSemiBoldTextView tvCancel,
      @NonNull PoppinsSemiBoldTextView tvCongratulations,
      @NonNull PoppinsSemiBoldTextView tvFeedback, @NonNull PoppinsSemiBoldTextView tvRetry,
      @NonNull PoppinsRegularTextView tvSubscribeFailTip) {
    this.rootView = rootView;
    this.guideH = guideH;
    this.icExchangeSuccessVip = icExchangeSuccessVip;
    this.llBtn = llBtn;
    this.llLayout = llLayout;
    this.tvCancel = tvCancel;
    this.tvCongratulations = tvCongratulations;
    this.tvFeedback = tvFeedback;
    this.tvRetry = tvRetry;
    this.tvSubscribeFailTip = tvSubscribeFailTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ attributes get no container to build layout params
   * from, and the view is returned unattached.
   */
  @NonNull
  public static DialogSubscribeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is passed only so LayoutInflater can
    // build the root's layout params from it. Attaching is done below by hand so that bind
    // receives the layout root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.dialog_subscribe_fail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is the ConstraintLayout from this layout, not only one that
   * inflate produced. A root of another type passes the lookups but throws ClassCastException at
   * the cast below.
   */
  @NonNull
  public static DialogSubscribeFailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The lookups run in field order, and id is overwritten before each one. For example, if
    // guide_h through ll_layout are found but tv_cancel is not, id equals R.id.tv_cancel when
    // control leaves the block.
    missingId: {
      id = R.id.guide_h;
      Guideline guideH = ViewBindings.findChildViewById(rootView, id);
      if (guideH == null) {
        break missingId;
      }

      id = R.id.ic_exchange_success_vip;
      AppCompatImageView icExchangeSuccessVip = ViewBindings.findChildViewById(rootView, id);
      if (icExchangeSuccessVip == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PoppinsSemiBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      PoppinsSemiBoldTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      PoppinsSemiBoldTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      PoppinsSemiBoldTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_fail_tip;
      PoppinsRegularTextView tvSubscribeFailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeFailTip == null) {
        break missingId;
      }

      return new DialogSubscribeFailBinding((ConstraintLayout) rootView, guideH,
          icExchangeSuccessVip, llBtn, llLayout, tvCancel, tvCongratulations, tvFeedback, tvRetry,
          tvSubscribeFailTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
