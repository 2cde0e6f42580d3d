/*
 * Gives typed access to the six child views of a redemption-member item layout rooted at a
 * ConstraintLayout. Both inflate overloads create the view tree, attach it to parent only on
 * request, and pass the new root to bind. bind finds each child by ID in field order and casts the
 * root to ConstraintLayout. If any lookup fails, it throws with the resource name of the first ID
 * it could not find.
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

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutRedemptionMemberItemBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns; bind receives it as a plain View and casts it, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icTransferVipCard;

  @NonNull
  public final PoppinsSemiBoldTextView itemLife;

  @NonNull
  public final PoppinsRegularTextView tvAdFreeTip;

  @NonNull
  public final DINAlternateBoldTextView tvPoints;

  @NonNull
  public final PoppinsMediumTextView tvRedeem;

  @NonNull
  public final View viewLine;

  private LayoutRedemptionMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icTransferVipCard, @NonNull PoppinsSemiBoldTextView itemLife,
      @NonNull PoppinsRegularTextView tvAdFreeTip, @NonNull DINAlternateBoldTextView tvPoints,
      @NonNull PoppinsMediumTextView tvRedeem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.icTransferVipCard = icTransferVipCard;
    this.itemLife = itemLife;
    this.tvAdFreeTip = tvAdFreeTip;
    this.tvPoints = tvPoints;
    this.tvRedeem = tvRedeem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedemptionMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an item with no parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedemptionMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the item's own
    // root instead of parent. parent is still used to create the root's layout params, addView
    // does the attaching, and parent must be non-null when attaching is requested.
    View root = inflater.inflate(R.layout.layout_redemption_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedemptionMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ic_transfer_vip_card;
      // Returns null when nothing under rootView carries this ID, which exits the block with id
      // left at this value for the error message.
      AppCompatImageView icTransferVipCard = ViewBindings.findChildViewById(rootView, id);
      if (icTransferVipCard == null) {
        break missingId;
      }

      id = R.id.item_life;
      PoppinsSemiBoldTextView itemLife = ViewBindings.findChildViewById(rootView, id);
      if (itemLife == null) {
        break missingId;
      }

      id = R.id.tv_ad_free_tip;
      PoppinsRegularTextView tvAdFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFreeTip == null) {
        break missingId;
      }

      id = R.id.tv_points;
      DINAlternateBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      PoppinsMediumTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new LayoutRedemptionMemberItemBinding((ConstraintLayout) rootView, icTransferVipCard,
          itemLife, tvAdFreeTip, tvPoints, tvRedeem, viewLine);
    }
    // Converts id to its resource name, for example package:id/tv_points when tv_points is the
    // first view not found, so the exception names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
