/*
 * Binds the view_gifts_check_in_get_rewards layout into a caller-provided parent, which then
 * serves as the root. After inflation, bind locates six children and stores them in final fields:
 * a ConstraintLayout, a CardView, a semi-bold text view, two image views and a ProgressBar.
 * Callers drive the progress bar and text through these fields, and the private constructor means
 * an instance can only come from inflate or bind.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class ViewGiftsCheckInGetRewardsBinding implements ViewBinding {
  /**
   * Typed as View because the root is the parent given to inflate or bind, which may be any view
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final PoppinsSemiBoldTextView getRewards;

  @NonNull
  public final AppCompatImageView getRewardsShadow;

  @NonNull
  public final AppCompatImageView giftsStateGetRewardsVideo;

  @NonNull
  public final ProgressBar progress;

  private ViewGiftsCheckInGetRewardsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBg, @NonNull CardView cvProgress,
      @NonNull PoppinsSemiBoldTextView getRewards, @NonNull AppCompatImageView getRewardsShadow,
      @NonNull AppCompatImageView giftsStateGetRewardsVideo, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.cvProgress = cvProgress;
    this.getRewards = getRewards;
    this.getRewardsShadow = getRewardsShadow;
    this.giftsStateGetRewardsVideo = giftsStateGetRewardsVideo;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftsCheckInGetRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException before inflating, since the layout is
    // attached straight into parent and bind then searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_gifts_check_in_get_rewards, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGiftsCheckInGetRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks to the error path with that id.
    // For example, a missing progress view, the last one checked, reports progress only after the
    // five earlier views were found.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cv_progress;
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.get_rewards;
      PoppinsSemiBoldTextView getRewards = ViewBindings.findChildViewById(rootView, id);
      if (getRewards == null) {
        break missingId;
      }

      id = R.id.get_rewards_shadow;
      AppCompatImageView getRewardsShadow = ViewBindings.findChildViewById(rootView, id);
      if (getRewardsShadow == null) {
        break missingId;
      }

      id = R.id.gifts_state_get_rewards_video;
      AppCompatImageView giftsStateGetRewardsVideo = ViewBindings.findChildViewById(rootView, id);
      if (giftsStateGetRewardsVideo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewGiftsCheckInGetRewardsBinding(rootView, clBg, cvProgress, getRewards,
          getRewardsShadow, giftsStateGetRewardsVideo, progress);
    }
    // Converts the failing id to its resource name so the exception says which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
