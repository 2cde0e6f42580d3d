/*
 * Binds the seven required children of the dialog_task_finish layout to typed fields, including
 * the AdWatchVideoView and the currency row. Either inflate overload inflates the layout and
 * delegates to bind. bind resolves each child by id in a fixed order, stops at the first one
 * absent and throws naming it. If all are present, it builds the binding through the private
 * constructor. Each reference is final and non-null once construction finishes.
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

public final class DialogTaskFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type held like any other child; bind fails if ad_sign_in is missing or is not an
   * AdWatchVideoView.
   */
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
   * Private so that bind, which checks every lookup for null first, is the only way to obtain an
   * instance.
   */
  private DialogTaskFinishBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes no parent and does not attach, so the caller gets a detached root whose layout_
   * attributes were not applied against a container.
   */
  @NonNull
  public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that this returns the layout root rather than the parent. The parent
    // serves only to create the root's layout params.
    View root = inflater.inflate(R.layout.dialog_task_finish, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Otherwise the cast below throws ClassCastException after
   * all seven lookups have passed.
   */
  @NonNull
  public static DialogTaskFinishBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The lookups run in the same order as the fields. Because id is assigned before each lookup,
    // a break carries the failing id out. For example, if the first five are found and
    // layout_currency is missing, id is R.id.layout_currency.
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

      id = R.id.tv_currency_value;
      PoppinsSemiBoldTextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The same root passed in becomes the
      // value getRoot returns.
      return new DialogTaskFinishBinding((ConstraintLayout) rootView, adSignIn, dialogClose,
          dialogCurrencyIc, dialogSubTip, dialogTitle, layoutCurrency, tvCurrencyValue);
    }
    // Runs only after a break. It turns the failing id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, because the lookups after the break never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
