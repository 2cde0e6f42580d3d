/*
 * Binds the LinearLayout root and six child views of the dialog_payment_login_try_again layout to
 * typed fields. Callers use an inflate overload, which inflates the layout without attaching it,
 * optionally adds it to a parent, and then calls bind. bind may also be used on a root inflated by
 * other means. bind resolves the ids in a fixed order and throws NullPointerException with the
 * resource name of the first one that is missing.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

/**
 * All fields are final and set once in the constructor, so a binding can never be pointed at
 * another view tree.
 */
public final class DialogPaymentLoginTryAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PoppinsMediumTextView bindAnother;

  @NonNull
  public final PoppinsRegularTextView loginTips;

  /**
   * Declared as View, so an element of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View partingTopLine;

  @NonNull
  public final ConstraintLayout paymentLoginTipContainer;

  @NonNull
  public final PoppinsSemiBoldTextView tipTitle;

  @NonNull
  public final PoppinsRegularTextView tryItLater;

  private DialogPaymentLoginTryAgainBinding(@NonNull LinearLayout rootView,
      @NonNull PoppinsMediumTextView bindAnother, @NonNull PoppinsRegularTextView loginTips,
      @NonNull View partingTopLine, @NonNull ConstraintLayout paymentLoginTipContainer,
      @NonNull PoppinsSemiBoldTextView tipTitle, @NonNull PoppinsRegularTextView tryItLater) {
    this.rootView = rootView;
    this.bindAnother = bindAnother;
    this.loginTips = loginTips;
    this.partingTopLine = partingTopLine;
    this.paymentLoginTipContainer = paymentLoginTipContainer;
    this.tipTitle = tipTitle;
    this.tryItLater = tryItLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentLoginTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentLoginTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is always the layout's own LinearLayout, which the cast
    // in bind requires. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_payment_login_try_again, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentLoginTryAgainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. Only
    // full success reaches the return inside it.
    missingId: {
      id = R.id.bind_another;
      // The generic lookup result is cast on assignment, so a view of another class with this id
      // throws ClassCastException.
      PoppinsMediumTextView bindAnother = ViewBindings.findChildViewById(rootView, id);
      if (bindAnother == null) {
        break missingId;
      }

      id = R.id.login_tips;
      PoppinsRegularTextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.parting_top_line;
      View partingTopLine = ViewBindings.findChildViewById(rootView, id);
      if (partingTopLine == null) {
        break missingId;
      }

      id = R.id.payment_login_tip_container;
      ConstraintLayout paymentLoginTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoginTipContainer == null) {
        break missingId;
      }

      id = R.id.tip_title;
      PoppinsSemiBoldTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.try_it_later;
      PoppinsRegularTextView tryItLater = ViewBindings.findChildViewById(rootView, id);
      if (tryItLater == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null views.
      return new DialogPaymentLoginTryAgainBinding((LinearLayout) rootView, bindAnother, loginTips,
          partingTopLine, paymentLoginTipContainer, tipTitle, tryItLater);
    }
    // If both tip_title and try_it_later are missing, id was last set to tip_title before the
    // break, so only tip_title appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
