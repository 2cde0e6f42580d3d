/*
 * Binds the dialog_ad_waiting_layout views to typed final fields: a ConstraintLayout root with
 * seven required children, among them a progress bar, a Lottie animation view and a close icon.
 * inflate creates the layout and passes the root to bind, which finds each child by id in a fixed
 * order. bind then either constructs the binding or throws, naming the first id it could not find.
 * The fields are written once in the private constructor, so a binding never points at another
 * tree.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogAdWaitingLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final PoppinsRegularTextView adProgressNum;

  @NonNull
  public final AppCompatImageView icAdClose;

  @NonNull
  public final LottieAnimationView lavAdLoading;

  /**
   * A ConstraintLayout found by R.id.layout_ad and held apart from rootView, which bind never
   * looks up by id.
   */
  @NonNull
  public final ConstraintLayout layoutAd;

  @NonNull
  public final RelativeLayout rlLayoutProgress;

  @NonNull
  public final PoppinsSemiBoldTextView tvAdTitle;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private DialogAdWaitingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar adProgress, @NonNull PoppinsRegularTextView adProgressNum,
      @NonNull AppCompatImageView icAdClose, @NonNull LottieAnimationView lavAdLoading,
      @NonNull ConstraintLayout layoutAd, @NonNull RelativeLayout rlLayoutProgress,
      @NonNull PoppinsSemiBoldTextView tvAdTitle) {
    this.rootView = rootView;
    this.adProgress = adProgress;
    this.adProgressNum = adProgressNum;
    this.icAdClose = icAdClose;
    this.lavAdLoading = lavAdLoading;
    this.layoutAd = layoutAd;
    this.rlLayoutProgress = rlLayoutProgress;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching is the separate step below,
    // so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_ad_waiting_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens only after all seven children are found, so a wrong root
   * type shows up as ClassCastException only when every child exists.
   */
  @NonNull
  public static DialogAdWaitingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if lav_ad_loading is missing, the break happens with id set to R.id.lav_ad_loading.
    // The message names it, and layout_ad, rl_layout_progress and tv_ad_title are not searched.
    missingId: {
      id = R.id.ad_progress;
      ProgressBar adProgress = ViewBindings.findChildViewById(rootView, id);
      if (adProgress == null) {
        break missingId;
      }

      id = R.id.ad_progress_num;
      PoppinsRegularTextView adProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (adProgressNum == null) {
        break missingId;
      }

      id = R.id.ic_ad_close;
      AppCompatImageView icAdClose = ViewBindings.findChildViewById(rootView, id);
      if (icAdClose == null) {
        break missingId;
      }

      id = R.id.lav_ad_loading;
      LottieAnimationView lavAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavAdLoading == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      ConstraintLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.rl_layout_progress;
      RelativeLayout rlLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      PoppinsSemiBoldTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      return new DialogAdWaitingLayoutBinding((ConstraintLayout) rootView, adProgress, adProgressNum,
          icAdClose, lavAdLoading, layoutAd, rlLayoutProgress, tvAdTitle);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
