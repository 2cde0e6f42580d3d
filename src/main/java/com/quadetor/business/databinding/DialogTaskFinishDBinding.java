/*
 * Binds the children of the dialog_task_finish_d layout to typed fields behind a ConstraintLayout
 * root. It carries the same ids as DialogTaskFinishBinding plus one more, tv_ad_double_tip, bound
 * as a PoppinsMediumTextView. Both inflate overloads inflate this layout and pass the root to
 * bind. bind requires all eight children, throws naming the first one absent, and otherwise builds
 * an object whose fields are final and non-null.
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

public final class DialogTaskFinishDBinding implements ViewBinding {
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
   * Required like the others, so reusing this binding on a layout without tv_ad_double_tip fails
   * in bind.
   */
  @NonNull
  public final PoppinsMediumTextView tvAdDoubleTip;

  @NonNull
  public final PoppinsSemiBoldTextView tvCurrencyValue;

  private DialogTaskFinishDBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes no parent and does not attach, so the root comes back detached and without
   * container-derived layout params.
   */
  @NonNull
  public static DialogTaskFinishDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFinishDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach as false. The parent is used only to build the root's layout params, so
    // bind receives the layout root, not the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.dialog_task_finish_d, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a ConstraintLayout and contains these ids. Another root type fails
   * with ClassCastException at construction.
   */
  @NonNull
  public static DialogTaskFinishDBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // id is reassigned before every lookup, so the value left after a break belongs to the view
    // that was not found. For example, if the first six lookups succeed and tv_ad_double_tip is
    // missing, id equals R.id.tv_ad_double_tip.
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

      // Reached only if no lookup broke out. The root passed in is cast and stored as the value
      // getRoot returns.
      return new DialogTaskFinishDBinding((ConstraintLayout) rootView, adSignIn, dialogClose,
          dialogCurrencyIc, dialogSubTip, dialogTitle, layoutCurrency, tvAdDoubleTip,
          tvCurrencyValue);
    }
    // Executed only after a break. It converts the failing id into its package:type/name form, so
    // the exception names the missing view, and only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
