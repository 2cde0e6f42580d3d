/*
 * Binds the get-rewards state layout. `inflate` adds the layout's content into the given parent,
 * and `bind` then finds a text view, an image view and a progress bar beneath that parent by ID,
 * throwing on the first one absent.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class ViewGiftsStateGetRewardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Uses the same `get_rewards` ID that the daily check-in binding reads as a custom widget; here
   * the view found must be a `PoppinsSemiBoldTextView`, or the assignment in `bind` throws a
   * ClassCastException.
   */
  @NonNull
  public final PoppinsSemiBoldTextView getRewards;

  @NonNull
  public final AppCompatImageView giftsStateGetRewardsVideo;

  @NonNull
  public final ProgressBar progress;

  private ViewGiftsStateGetRewardsBinding(@NonNull View rootView,
      @NonNull PoppinsSemiBoldTextView getRewards,
      @NonNull AppCompatImageView giftsStateGetRewardsVideo, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.getRewards = getRewards;
    this.giftsStateGetRewardsVideo = giftsStateGetRewardsVideo;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftsStateGetRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_gifts_state_get_rewards, parent);
    // The parent is both the search root and the stored root, so `getRoot` returns the container
    // the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewGiftsStateGetRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.get_rewards;
      PoppinsSemiBoldTextView getRewards = ViewBindings.findChildViewById(rootView, id);
      if (getRewards == null) {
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

      return new ViewGiftsStateGetRewardsBinding(rootView, getRewards, giftsStateGetRewardsVideo,
          progress);
    }
    // `id` still holds the ID of the lookup that broke out, so if only `progress` is absent, the
    // message carries the resource name of `progress`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
