/*
 * Inflates or wraps the premium member SKU header layout and exposes its eight named child views
 * as final fields next to the ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each child by id under the root, stops at the first one that is absent and reports it
 * by resource name. A binding object therefore exists only when every view was found, and its
 * fields are set once in the private constructor.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

/**
 * The constructor is private, so instances come only from bind; both inflate overloads go through
 * it.
 */
public final class LayoutPremiumMemberTopSkuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout without checking, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSku;

  @NonNull
  public final AppCompatImageView pmCardSub;

  @NonNull
  public final AppCompatImageView pmCrown;

  @NonNull
  public final AppCompatImageView pmTitle;

  @NonNull
  public final RecyclerView rvPmSku;

  @NonNull
  public final PoppinsRegularTextView tvNoAdTip;

  @NonNull
  public final PoppinsRegularTextView tvPmSkuTip;

  /**
   * Typed as plain View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View vCard;

  private LayoutPremiumMemberTopSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSku, @NonNull AppCompatImageView pmCardSub,
      @NonNull AppCompatImageView pmCrown, @NonNull AppCompatImageView pmTitle,
      @NonNull RecyclerView rvPmSku, @NonNull PoppinsRegularTextView tvNoAdTip,
      @NonNull PoppinsRegularTextView tvPmSkuTip, @NonNull View vCard) {
    this.rootView = rootView;
    this.clSku = clSku;
    this.pmCardSub = pmCardSub;
    this.pmCrown = pmCrown;
    this.pmTitle = pmTitle;
    this.rvPmSku = rvPmSku;
    this.tvNoAdTip = tvNoAdTip;
    this.tvPmSkuTip = tvPmSkuTip;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumMemberTopSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumMemberTopSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent, and bind always receives the right view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_premium_member_top_sku, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumMemberTopSkuBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching. Lookups run in field order, so if both pm_crown
    // and v_card are absent, the message names pm_crown.
    missingId: {
      id = R.id.cl_sku;
      ConstraintLayout clSku = ViewBindings.findChildViewById(rootView, id);
      if (clSku == null) {
        break missingId;
      }

      id = R.id.pm_card_sub;
      AppCompatImageView pmCardSub = ViewBindings.findChildViewById(rootView, id);
      if (pmCardSub == null) {
        break missingId;
      }

      id = R.id.pm_crown;
      AppCompatImageView pmCrown = ViewBindings.findChildViewById(rootView, id);
      if (pmCrown == null) {
        break missingId;
      }

      id = R.id.pm_title;
      AppCompatImageView pmTitle = ViewBindings.findChildViewById(rootView, id);
      if (pmTitle == null) {
        break missingId;
      }

      id = R.id.rv_pm_sku;
      RecyclerView rvPmSku = ViewBindings.findChildViewById(rootView, id);
      if (rvPmSku == null) {
        break missingId;
      }

      id = R.id.tv_no_ad_tip;
      PoppinsRegularTextView tvNoAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdTip == null) {
        break missingId;
      }

      id = R.id.tv_pm_sku_tip;
      PoppinsRegularTextView tvPmSkuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPmSkuTip == null) {
        break missingId;
      }

      id = R.id.v_card;
      View vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the unchecked root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPremiumMemberTopSkuBinding((ConstraintLayout) rootView, clSku, pmCardSub,
          pmCrown, pmTitle, rvPmSku, tvNoAdTip, tvPmSkuTip, vCard);
    }
    // getResourceName turns the int id into its full resource name for the message; the exception
    // is thrown instead of returning null, so callers never get a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
