/*
 * Wraps an inflated dialog_good_review_reward_layout, giving typed access to its root
 * ConstraintLayout and six child views. inflate first produces a detached root and optionally adds
 * it to the given parent, then hands it to bind. bind looks up each child in a fixed order and
 * creates the binding only when none are missing; otherwise it throws with the resource name of
 * the first id that could not be found.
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

public final class DialogGoodReviewRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icTimmit;

  @NonNull
  public final LinearLayout llRatingReward;

  @NonNull
  public final PoppinsSemiBoldTextView tvGetIt;

  @NonNull
  public final PoppinsSemiBoldTextView tvThinks;

  @NonNull
  public final PoppinsSemiBoldTextView tvTimmitNumber;

  @NonNull
  public final PoppinsRegularTextView tvTip;

  /**
   * Private, so every instance comes from bind with all six child references already checked for
   * null.
   */
  private DialogGoodReviewRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icTimmit, @NonNull LinearLayout llRatingReward,
      @NonNull PoppinsSemiBoldTextView tvGetIt, @NonNull PoppinsSemiBoldTextView tvThinks,
      @NonNull PoppinsSemiBoldTextView tvTimmitNumber, @NonNull PoppinsRegularTextView tvTip) {
    this.rootView = rootView;
    this.icTimmit = icTimmit;
    this.llRatingReward = llRatingReward;
    this.tvGetIt = tvGetIt;
    this.tvThinks = tvThinks;
    this.tvTimmitNumber = tvTimmitNumber;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodReviewRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodReviewRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; a non-null parent still supplies LayoutParams for
    // the root, and attachToParent alone decides whether addView runs, which then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_good_review_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodReviewRewardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order below, and the first null breaks out of the block with id still
    // naming that view. For example, a layout missing ll_rating_reward fails on the second lookup,
    // and tv_get_it through tv_tip are never looked up.
    missingId: {
      id = R.id.ic_timmit;
      AppCompatImageView icTimmit = ViewBindings.findChildViewById(rootView, id);
      if (icTimmit == null) {
        break missingId;
      }

      id = R.id.ll_rating_reward;
      LinearLayout llRatingReward = ViewBindings.findChildViewById(rootView, id);
      if (llRatingReward == null) {
        break missingId;
      }

      id = R.id.tv_get_it;
      PoppinsSemiBoldTextView tvGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIt == null) {
        break missingId;
      }

      id = R.id.tv_thinks;
      PoppinsSemiBoldTextView tvThinks = ViewBindings.findChildViewById(rootView, id);
      if (tvThinks == null) {
        break missingId;
      }

      id = R.id.tv_timmit_number;
      PoppinsSemiBoldTextView tvTimmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmitNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PoppinsRegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException even when all six children exist.
      return new DialogGoodReviewRewardLayoutBinding((ConstraintLayout) rootView, icTimmit,
          llRatingReward, tvGetIt, tvThinks, tvTimmitNumber, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so code that uses the binding can rely on every field
    // being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
