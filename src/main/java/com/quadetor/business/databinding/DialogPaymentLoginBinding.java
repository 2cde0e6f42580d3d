/*
 * Binds the dialog_payment_login layout, whose root is a LinearLayout, to nine typed child views,
 * including two plain View fields and a nested ConstraintLayout container. Either inflate overload
 * inflates the layout unattached, optionally adds it to the given parent, and passes it to bind.
 * bind looks up each id beneath the root in a fixed order and builds the binding only if all nine
 * exist. The first missing one aborts binding with a NullPointerException carrying its resource
 * name.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogPaymentLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout. bind casts the given root to this type, so binding
   * a view with a different root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PoppinsRegularTextView closePaymentLogin;

  @NonNull
  public final ImageView icLoginChoice;

  @NonNull
  public final LinearLayout loginChoice;

  @NonNull
  public final PoppinsRegularTextView loginTips;

  /**
   * Typed only as View, so the binding assumes nothing about this element's class beyond its id.
   */
  @NonNull
  public final View partingLine;

  @NonNull
  public final View partingTopLine;

  @NonNull
  public final ConstraintLayout paymentLoginTipContainer;

  @NonNull
  public final PoppinsMediumTextView startLogin;

  @NonNull
  public final PoppinsSemiBoldTextView tipTitle;

  /**
   * Private constructor. bind is its only caller and passes views already checked to be non-null.
   */
  private DialogPaymentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull PoppinsRegularTextView closePaymentLogin, @NonNull ImageView icLoginChoice,
      @NonNull LinearLayout loginChoice, @NonNull PoppinsRegularTextView loginTips,
      @NonNull View partingLine, @NonNull View partingTopLine,
      @NonNull ConstraintLayout paymentLoginTipContainer, @NonNull PoppinsMediumTextView startLogin,
      @NonNull PoppinsSemiBoldTextView tipTitle) {
    this.rootView = rootView;
    this.closePaymentLogin = closePaymentLogin;
    this.icLoginChoice = icLoginChoice;
    this.loginChoice = loginChoice;
    this.loginTips = loginTips;
    this.partingLine = partingLine;
    this.partingTopLine = partingTopLine;
    this.paymentLoginTipContainer = paymentLoginTipContainer;
    this.startLogin = startLogin;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, so that root stays the
    // inflated LinearLayout that bind casts, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_payment_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentLoginBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at a break it still identifies the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.close_payment_login;
      // The generic result is cast to the declared type on assignment. An element of another class
      // with this id therefore throws ClassCastException rather than reporting a missing view.
      PoppinsRegularTextView closePaymentLogin = ViewBindings.findChildViewById(rootView, id);
      if (closePaymentLogin == null) {
        break missingId;
      }

      id = R.id.ic_login_choice;
      ImageView icLoginChoice = ViewBindings.findChildViewById(rootView, id);
      if (icLoginChoice == null) {
        break missingId;
      }

      id = R.id.login_choice;
      LinearLayout loginChoice = ViewBindings.findChildViewById(rootView, id);
      if (loginChoice == null) {
        break missingId;
      }

      id = R.id.login_tips;
      PoppinsRegularTextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.parting_line;
      // A plain View lookup succeeds for any element that carries this id, whatever its class.
      View partingLine = ViewBindings.findChildViewById(rootView, id);
      if (partingLine == null) {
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

      id = R.id.start_login;
      PoppinsMediumTextView startLogin = ViewBindings.findChildViewById(rootView, id);
      if (startLogin == null) {
        break missingId;
      }

      id = R.id.tip_title;
      PoppinsSemiBoldTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      return new DialogPaymentLoginBinding((LinearLayout) rootView, closePaymentLogin, icLoginChoice,
          loginChoice, loginTips, partingLine, partingTopLine, paymentLoginTipContainer, startLogin,
          tipTitle);
    }
    // Checks stop at the first null. For example, if login_tips is absent, the message names
    // login_tips even when later views such as start_login are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
