/*
 * Binds the views of the dialog_sign_in layout, whose root is a ConstraintLayout, to typed public
 * fields, among them an AdWatchVideoView. Both inflate methods end in bind. bind finds seven child
 * views by id in a fixed order and throws naming the first missing one. Otherwise it hands them
 * all, with the cast root, to the private constructor, and getRoot then returns that same root.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.AdWatchVideoView;

public final class DialogSignInBinding implements ViewBinding {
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
  public final PoppinsSemiBoldTextView tvCurrencyValue;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null views, so no field is
   * null.
   */
  private DialogSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdWatchVideoView adSignIn, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatImageView dialogCurrencyIc, @NonNull PoppinsRegularTextView dialogSubTip,
      @NonNull PoppinsSemiBoldTextView dialogTitle, @NonNull LinearLayout layoutCurrency,
      @NonNull PoppinsSemiBoldTextView tvCurrencyValue) {
    this.rootView = rootView;
    this.adSignIn = adSignIn;
    this.dialogClose = dialogClose;
    this.dialogCurrencyIc = dialogCurrencyIc;
    this.dialogSubTip = dialogSubTip;
    this.dialogTitle = dialogTitle;
    this.layoutCurrency = layoutCurrency;
    this.tvCurrencyValue = tvCurrencyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here; inflating with attachToRoot
    // false keeps the layout root as the return value, so bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names ad_sign_in
      // before any later id.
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

      id = R.id.tv_currency_value;
      PoppinsSemiBoldTextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new DialogSignInBinding((ConstraintLayout) rootView, adSignIn, dialogClose,
          dialogCurrencyIc, dialogSubTip, dialogTitle, layoutCurrency, tvCurrencyValue);
    }
    // getResourceName turns the stored id into package:type/entry form, so a missing dialog_title
    // yields a message ending in id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
