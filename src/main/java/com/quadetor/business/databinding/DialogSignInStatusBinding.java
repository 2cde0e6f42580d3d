/*
 * Typed view holder for the sign-in status dialog layout. inflate builds the view tree, and bind
 * resolves each required child by id into a final field, so callers reach views without repeated
 * lookups. getRoot returns the ConstraintLayout root. bind needs a root of type ConstraintLayout
 * whose tree holds all eight ids, otherwise it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.AdWatchVideoView;

public final class DialogSignInStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdWatchVideoView adSignIn;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogCurrencyIc;

  @NonNull
  public final PoppinsRegularTextView dialogSubTip;

  @NonNull
  public final PoppinsSemiBoldTextView dialogTitle;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final PoppinsMediumTextView tvAdDoubleTip;

  @NonNull
  public final PoppinsSemiBoldTextView tvCurrencyValue;

  private DialogSignInStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdWatchVideoView adSignIn, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatImageView dialogCurrencyIc, @NonNull PoppinsRegularTextView dialogSubTip,
      @NonNull PoppinsSemiBoldTextView dialogTitle, @NonNull LinearLayout layoutCurrency,
      @NonNull PoppinsMediumTextView tvAdDoubleTip,
      @NonNull PoppinsSemiBoldTextView tvCurrencyValue) {
    this.rootView = rootView;
    this.adSignIn = adSignIn;
    this.dialogClose = dialogClose;
    this.dialogCurrencyIc = dialogCurrencyIc;
    this.dialogSubTip = dialogSubTip;
    this.dialogTitle = dialogTitle;
    this.layoutCurrency = layoutCurrency;
    this.tvAdDoubleTip = tvAdDoubleTip;
    this.tvCurrencyValue = tvCurrencyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned View is the layout root itself rather than the
    // parent; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_sign_in_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block works as a jump: break missingId skips the return and leaves id set to the
    // lookup that failed.
    missingId: {
      id = R.id.ad_sign_in;
      AdWatchVideoView adSignIn = ViewBindings.findChildViewById(rootView, id);
      if (adSignIn == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_currency_ic;
      AppCompatImageView dialogCurrencyIc = ViewBindings.findChildViewById(rootView, id);
      if (dialogCurrencyIc == null) {
        break missingId;
      }

      id = R.id.dialog_sub_tip;
      PoppinsRegularTextView dialogSubTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTip == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      PoppinsSemiBoldTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.tv_ad_double_tip;
      PoppinsMediumTextView tvAdDoubleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDoubleTip == null) {
        break missingId;
      }

      id = R.id.tv_currency_value;
      PoppinsSemiBoldTextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when bind is given a view
      // of another type.
      return new DialogSignInStatusBinding((ConstraintLayout) rootView, adSignIn, dialogClose,
          dialogCurrencyIc, dialogSubTip, dialogTitle, layoutCurrency, tvAdDoubleTip,
          tvCurrencyValue);
    }
    // getResourceName gives the package-qualified name, in the form package:id/dialog_close, so
    // the message names the missing view; an exception is thrown rather than a partial binding
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
