/*
 * Binds the layout_premium_member_column layout: a ConstraintLayout root with three image views
 * and one text view, held in final fields. The inflate methods inflate
 * layout_premium_member_column and pass the result to bind; callers with an existing root call
 * bind directly. bind looks the four children up in a fixed order and constructs the binding only
 * when every one is found, otherwise it throws for the first absent id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutPremiumMemberColumnBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView premiumMemberCardSub;

  @NonNull
  public final AppCompatImageView premiumMemberCrown;

  @NonNull
  public final AppCompatImageView premiumMemberTitle;

  @NonNull
  public final PoppinsRegularTextView tvNoAdTip;

  private LayoutPremiumMemberColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView premiumMemberCardSub,
      @NonNull AppCompatImageView premiumMemberCrown,
      @NonNull AppCompatImageView premiumMemberTitle, @NonNull PoppinsRegularTextView tvNoAdTip) {
    this.rootView = rootView;
    this.premiumMemberCardSub = premiumMemberCardSub;
    this.premiumMemberCrown = premiumMemberCrown;
    this.premiumMemberTitle = premiumMemberTitle;
    this.tvNoAdTip = tvNoAdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumMemberColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumMemberColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the attach happens through addView, and
    // requesting it with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.layout_premium_member_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumMemberColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.premium_member_card_sub;
      AppCompatImageView premiumMemberCardSub = ViewBindings.findChildViewById(rootView, id);
      if (premiumMemberCardSub == null) {
        break missingId;
      }

      id = R.id.premium_member_crown;
      AppCompatImageView premiumMemberCrown = ViewBindings.findChildViewById(rootView, id);
      if (premiumMemberCrown == null) {
        break missingId;
      }

      id = R.id.premium_member_title;
      AppCompatImageView premiumMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_ad_tip;
      PoppinsRegularTextView tvNoAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPremiumMemberColumnBinding((ConstraintLayout) rootView, premiumMemberCardSub,
          premiumMemberCrown, premiumMemberTitle, tvNoAdTip);
    }
    // Reached only through break, with id left at the failed lookup; e.g. if
    // premium_member_card_sub and premium_member_crown are found but premium_member_title is not,
    // the message names premium_member_title in its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
