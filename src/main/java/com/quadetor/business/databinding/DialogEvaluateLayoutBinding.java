/*
 * Binds the dialog_evaluate_layout layout to twelve typed child references plus its
 * ConstraintLayout root. Among them are a FiveStars view, image views, two LinearLayout groups and
 * several Poppins text views. inflate creates the tree from that layout resource, and bind checks
 * it by looking up each child by ID in turn and throwing at the first one that is absent. Every
 * field is final and set once in the private constructor, so a binding always refers to one view
 * tree; binding another tree takes a new call to bind.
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

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.component.dialog.score.FiveStars;

public final class DialogEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its lookup uses the same generic cast as the others, so the view at five_stars must be a
   * FiveStars or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final FiveStars fiveStars;

  @NonNull
  public final AppCompatImageView icEvaluate;

  @NonNull
  public final AppCompatImageView icTimmit;

  /**
   * A ConstraintLayout found below the root, distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutEvaluate;

  @NonNull
  public final LinearLayout llNotNow;

  @NonNull
  public final LinearLayout llRatingReward;

  @NonNull
  public final PoppinsRegularTextView tvEvaluateFiveTip;

  @NonNull
  public final PoppinsExtraBoldTextView tvEvaluateTitle;

  @NonNull
  public final PoppinsMediumTextView tvFeedback;

  @NonNull
  public final PoppinsMediumTextView tvNotNow;

  @NonNull
  public final PoppinsMediumTextView tvNotNowInPopingUp;

  @NonNull
  public final PoppinsMediumTextView tvTimmitNumber;

  private DialogEvaluateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiveStars fiveStars, @NonNull AppCompatImageView icEvaluate,
      @NonNull AppCompatImageView icTimmit, @NonNull ConstraintLayout layoutEvaluate,
      @NonNull LinearLayout llNotNow, @NonNull LinearLayout llRatingReward,
      @NonNull PoppinsRegularTextView tvEvaluateFiveTip,
      @NonNull PoppinsExtraBoldTextView tvEvaluateTitle, @NonNull PoppinsMediumTextView tvFeedback,
      @NonNull PoppinsMediumTextView tvNotNow, @NonNull PoppinsMediumTextView tvNotNowInPopingUp,
      @NonNull PoppinsMediumTextView tvTimmitNumber) {
    this.rootView = rootView;
    this.fiveStars = fiveStars;
    this.icEvaluate = icEvaluate;
    this.icTimmit = icTimmit;
    this.layoutEvaluate = layoutEvaluate;
    this.llNotNow = llNotNow;
    this.llRatingReward = llRatingReward;
    this.tvEvaluateFiveTip = tvEvaluateFiveTip;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvFeedback = tvFeedback;
    this.tvNotNow = tvNotNow;
    this.tvNotNowInPopingUp = tvNotNowInPopingUp;
    this.tvTimmitNumber = tvTimmitNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater build the root's layout params
    // from parent. The manual addView then attaches it only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Twelve lookups follow, each setting id before the search so that a break leaves id naming
    // the missing view. For example, a layout lacking ll_not_now passes five_stars through
    // layout_evaluate and exits at the fifth check.
    missingId: {
      id = R.id.five_stars;
      FiveStars fiveStars = ViewBindings.findChildViewById(rootView, id);
      if (fiveStars == null) {
        break missingId;
      }

      id = R.id.ic_evaluate;
      AppCompatImageView icEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (icEvaluate == null) {
        break missingId;
      }

      id = R.id.ic_timmit;
      AppCompatImageView icTimmit = ViewBindings.findChildViewById(rootView, id);
      if (icTimmit == null) {
        break missingId;
      }

      id = R.id.layout_evaluate;
      ConstraintLayout layoutEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_not_now;
      LinearLayout llNotNow = ViewBindings.findChildViewById(rootView, id);
      if (llNotNow == null) {
        break missingId;
      }

      id = R.id.ll_rating_reward;
      LinearLayout llRatingReward = ViewBindings.findChildViewById(rootView, id);
      if (llRatingReward == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_five_tip;
      PoppinsRegularTextView tvEvaluateFiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateFiveTip == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      PoppinsExtraBoldTextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      PoppinsMediumTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      PoppinsMediumTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tv_not_now_in_poping_up;
      PoppinsMediumTextView tvNotNowInPopingUp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNowInPopingUp == null) {
        break missingId;
      }

      id = R.id.tv_timmit_number;
      PoppinsMediumTextView tvTimmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmitNumber == null) {
        break missingId;
      }

      // Construction happens only after all twelve children are found non-null, so no field of the
      // result is null; the root cast still requires a ConstraintLayout root.
      return new DialogEvaluateLayoutBinding((ConstraintLayout) rootView, fiveStars, icEvaluate,
          icTimmit, layoutEvaluate, llNotNow, llRatingReward, tvEvaluateFiveTip, tvEvaluateTitle,
          tvFeedback, tvNotNow, tvNotNowInPopingUp, tvTimmitNumber);
    }
    // Converts id to its full resource name so the exception names the view, such as an entry
    // ending in id/tv_timmit_number when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
