/*
 * Wraps an inflated dialog_gifts_task layout, giving typed access to its root ConstraintLayout and
 * eight child views, one of them the project's AdWatchVideoView. The two inflate overloads lead
 * into bind. The short overload uses no parent and never attaches. The long one inflates detached
 * and adds the root to the parent itself only when attachToParent is true. bind checks the
 * children one by one in a fixed order and builds the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first id it could not find. The constructor is private,
 * so bind is the only way to get an instance.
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

public final class DialogGiftsTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that inflate attaches to the parent, not any of the
   * children below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogCurrencyIc;

  @NonNull
  public final PoppinsRegularTextView dialogSubTip;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final PoppinsSemiBoldTextView title;

  @NonNull
  public final PoppinsMediumTextView tvAdDoubleTip;

  @NonNull
  public final PoppinsSemiBoldTextView tvCurrencyValue;

  /**
   * Typed as the project's AdWatchVideoView, so a layout entry for video_timer of another view
   * type would not match this field.
   */
  @NonNull
  public final AdWatchVideoView videoTimer;

  private DialogGiftsTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView dialogCurrencyIc,
      @NonNull PoppinsRegularTextView dialogSubTip, @NonNull LinearLayout layoutCurrency,
      @NonNull PoppinsSemiBoldTextView title, @NonNull PoppinsMediumTextView tvAdDoubleTip,
      @NonNull PoppinsSemiBoldTextView tvCurrencyValue, @NonNull AdWatchVideoView videoTimer) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogCurrencyIc = dialogCurrencyIc;
    this.dialogSubTip = dialogSubTip;
    this.layoutCurrency = layoutCurrency;
    this.title = title;
    this.tvAdDoubleTip = tvAdDoubleTip;
    this.tvCurrencyValue = tvCurrencyValue;
    this.videoTimer = videoTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the optional addView below is the only place the root
    // joins parent; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gifts_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftsTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id naming that view, so only the first missing view is
    // reported. For example, if both title and video_timer are absent, the loop stops at title and
    // never reaches video_timer.
    missingId: {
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

      id = R.id.layout_currency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsSemiBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.video_timer;
      AdWatchVideoView videoTimer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogGiftsTaskBinding((ConstraintLayout) rootView, dialogClose, dialogCurrencyIc,
          dialogSubTip, layoutCurrency, title, tvAdDoubleTip, tvCurrencyValue, videoTimer);
    }
    // id is always assigned here because this line runs only after a break, and getResourceName
    // expands it to a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
