/*
 * Binds the views of the dialog_continuous_check_in layout, a ConstraintLayout holding thirteen
 * required children, to final fields. inflate builds the tree from the layout resource, optionally
 * attaches it to a parent, and calls bind. bind searches below the root for each id in a fixed
 * order and throws NullPointerException naming the first id it cannot find. When every lookup
 * succeeds, the private constructor stores the views and getRoot hands back the root for display.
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

/**
 * All fields are assigned once by the constructor and never change, so each instance is tied to
 * the single view tree it was bound from.
 */
public final class DialogContinuousCheckInBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout instead of
   * the interface's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogContinuousCheckInCrown;

  @NonNull
  public final AppCompatImageView dialogContinuousCheckInPoints;

  @NonNull
  public final AppCompatImageView dialogContinuousCheckInProductCard;

  @NonNull
  public final AppCompatImageView dialogContinuousCheckInTwo;

  /**
   * Found as a child of the root by id, so it is a separate view from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final PoppinsSemiBoldTextView getTheReward;

  @NonNull
  public final LinearLayout llExpirationDate;

  @NonNull
  public final PoppinsSemiBoldTextView tip;

  @NonNull
  public final PoppinsRegularTextView tvExpiresDate;

  @NonNull
  public final PoppinsSemiBoldTextView tvPoints;

  @NonNull
  public final PoppinsSemiBoldTextView tvVipCard;

  /**
   * Private, so bind is the only way in, and it calls this only once all thirteen lookups returned
   * non-null views.
   */
  private DialogContinuousCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView add, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatImageView dialogContinuousCheckInCrown,
      @NonNull AppCompatImageView dialogContinuousCheckInPoints,
      @NonNull AppCompatImageView dialogContinuousCheckInProductCard,
      @NonNull AppCompatImageView dialogContinuousCheckInTwo,
      @NonNull ConstraintLayout dialogLayout, @NonNull PoppinsSemiBoldTextView getTheReward,
      @NonNull LinearLayout llExpirationDate, @NonNull PoppinsSemiBoldTextView tip,
      @NonNull PoppinsRegularTextView tvExpiresDate, @NonNull PoppinsSemiBoldTextView tvPoints,
      @NonNull PoppinsSemiBoldTextView tvVipCard) {
    this.rootView = rootView;
    this.add = add;
    this.dialogClose = dialogClose;
    this.dialogContinuousCheckInCrown = dialogContinuousCheckInCrown;
    this.dialogContinuousCheckInPoints = dialogContinuousCheckInPoints;
    this.dialogContinuousCheckInProductCard = dialogContinuousCheckInProductCard;
    this.dialogContinuousCheckInTwo = dialogContinuousCheckInTwo;
    this.dialogLayout = dialogLayout;
    this.getTheReward = getTheReward;
    this.llExpirationDate = llExpirationDate;
    this.tip = tip;
    this.tvExpiresDate = tvExpiresDate;
    this.tvPoints = tvPoints;
    this.tvVipCard = tvVipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent. parent is passed
    // only so the root's layout attributes can be resolved against it.
    View root = inflater.inflate(R.layout.dialog_continuous_check_in, parent, false);
    if (attachToParent) {
      // Attaching happens only here and only on request, so a true attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinuousCheckInBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id that failed, is still available
    // after a break.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only when all lookups
    // succeed does control reach the return inside it.
    missingId: {
      id = R.id.add;
      // Checked first, so if both add and a later view are missing, only add is named in the
      // exception.
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_continuous_check_in_crown;
      AppCompatImageView dialogContinuousCheckInCrown = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinuousCheckInCrown == null) {
        break missingId;
      }

      id = R.id.dialog_continuous_check_in_points;
      AppCompatImageView dialogContinuousCheckInPoints = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinuousCheckInPoints == null) {
        break missingId;
      }

      id = R.id.dialog_continuous_check_in_product_card;
      AppCompatImageView dialogContinuousCheckInProductCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinuousCheckInProductCard == null) {
        break missingId;
      }

      id = R.id.dialog_continuous_check_in_two;
      AppCompatImageView dialogContinuousCheckInTwo = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinuousCheckInTwo == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.get_the_reward;
      PoppinsSemiBoldTextView getTheReward = ViewBindings.findChildViewById(rootView, id);
      if (getTheReward == null) {
        break missingId;
      }

      id = R.id.ll_expiration_date;
      LinearLayout llExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpirationDate == null) {
        break missingId;
      }

      id = R.id.tip;
      PoppinsSemiBoldTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_expires_date;
      PoppinsRegularTextView tvExpiresDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresDate == null) {
        break missingId;
      }

      id = R.id.tv_points;
      PoppinsSemiBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_vip_card;
      PoppinsSemiBoldTextView tvVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type raises
      // ClassCastException here, not the missing-view error.
      return new DialogContinuousCheckInBinding((ConstraintLayout) rootView, add, dialogClose,
          dialogContinuousCheckInCrown, dialogContinuousCheckInPoints,
          dialogContinuousCheckInProductCard, dialogContinuousCheckInTwo, dialogLayout,
          getTheReward, llExpirationDate, tip, tvExpiresDate, tvPoints, tvVipCard);
    }
    // Maps the failing id back to a name of the form package:id/entry, for example
    // package:id/tv_vip_card, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
