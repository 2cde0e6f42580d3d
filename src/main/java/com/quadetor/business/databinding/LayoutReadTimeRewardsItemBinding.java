/*
 * Binds the eight child views of a reading-time reward row, including an animation view and two
 * nested containers, to public final fields. Inflating goes through bind, which resolves the ids
 * one after another and stops at the first one with no matching view. That id is turned into its
 * resource name and thrown in a NullPointerException, so no binding is ever built with a null
 * field.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class LayoutReadTimeRewardsItemBinding implements ViewBinding {
  /**
   * Root of the row; bind requires it to be a LinearLayout, because it casts the passed view
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icTimmit;

  @NonNull
  public final LottieAnimationView lavReadTimeTimmit;

  @NonNull
  public final FrameLayout layoutFrl;

  @NonNull
  public final ConstraintLayout layoutTimmit;

  @NonNull
  public final PoppinsSemiBoldTextView tvAdd;

  @NonNull
  public final PoppinsRegularTextView tvReadTime;

  @NonNull
  public final PoppinsSemiBoldTextView tvTimmit;

  @NonNull
  public final View vDot;

  private LayoutReadTimeRewardsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icTimmit, @NonNull LottieAnimationView lavReadTimeTimmit,
      @NonNull FrameLayout layoutFrl, @NonNull ConstraintLayout layoutTimmit,
      @NonNull PoppinsSemiBoldTextView tvAdd, @NonNull PoppinsRegularTextView tvReadTime,
      @NonNull PoppinsSemiBoldTextView tvTimmit, @NonNull View vDot) {
    this.rootView = rootView;
    this.icTimmit = icTimmit;
    this.lavReadTimeTimmit = lavReadTimeTimmit;
    this.layoutFrl = layoutFrl;
    this.layoutTimmit = layoutTimmit;
    this.tvAdd = tvAdd;
    this.tvReadTime = tvReadTime;
    this.tvTimmit = tvTimmit;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadTimeRewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadTimeRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the result is the row itself and layout params
    // still come from the parent.
    View root = inflater.inflate(R.layout.layout_read_time_rewards_item, parent, false);
    // A true flag needs a non-null parent, since the row is added to it by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadTimeRewardsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.ic_timmit;
      AppCompatImageView icTimmit = ViewBindings.findChildViewById(rootView, id);
      if (icTimmit == null) {
        break missingId;
      }

      id = R.id.lav_read_time_timmit;
      LottieAnimationView lavReadTimeTimmit = ViewBindings.findChildViewById(rootView, id);
      if (lavReadTimeTimmit == null) {
        break missingId;
      }

      id = R.id.layout_frl;
      FrameLayout layoutFrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrl == null) {
        break missingId;
      }

      id = R.id.layout_timmit;
      ConstraintLayout layoutTimmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimmit == null) {
        break missingId;
      }

      id = R.id.tv_add;
      PoppinsSemiBoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      PoppinsRegularTextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      id = R.id.tv_timmit;
      PoppinsSemiBoldTextView tvTimmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmit == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutReadTimeRewardsItemBinding((LinearLayout) rootView, icTimmit,
          lavReadTimeTimmit, layoutFrl, layoutTimmit, tvAdd, tvReadTime, tvTimmit, vDot);
    }
    // Converts the failing int id to its readable resource name, such as ":id/tv_add" at the end,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
