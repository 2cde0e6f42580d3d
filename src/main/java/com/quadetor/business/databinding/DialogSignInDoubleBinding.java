/*
 * Binds the views of the dialog_sign_in_double layout to typed public fields. It finds the same
 * seven ids as DialogSignInBinding plus tv_ad_double_tip, so the two bindings share field names
 * but are separate types bound to separate layouts. The inflate methods produce the layout's root
 * and pass it to bind. bind checks eight child views in a fixed order and throws naming the first
 * missing one; otherwise it builds the object with every field non-null.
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

public final class DialogSignInDoubleBinding implements ViewBinding {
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

  /**
   * The one field this binding has beyond DialogSignInBinding; its lookup sits between
   * layout_currency and tv_currency_value.
   */
  @NonNull
  public final PoppinsMediumTextView tvAdDoubleTip;

  @NonNull
  public final PoppinsSemiBoldTextView tvCurrencyValue;

  /**
   * Private: instances come only from bind, which passes the cast root and the eight found views
   * in this parameter order.
   */
  private DialogSignInDoubleBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSignInDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root even when a parent is given; the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_sign_in_double, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInDoubleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below, with id left at
    // the failing id.
    missingId: {
      id = R.id.ad_sign_in;
      // findChildViewById looks only below rootView, returning null when nothing carries the id.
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogSignInDoubleBinding((ConstraintLayout) rootView, adSignIn, dialogClose,
          dialogCurrencyIc, dialogSubTip, dialogTitle, layoutCurrency, tvAdDoubleTip,
          tvCurrencyValue);
    }
    // Example: if only tv_ad_double_tip is missing, six lookups pass, id is R.id.tv_ad_double_tip
    // at the break, and the message ends in <package>:id/tv_ad_double_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
