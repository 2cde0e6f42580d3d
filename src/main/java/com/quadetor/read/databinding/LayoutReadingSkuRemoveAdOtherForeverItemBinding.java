/*
 * Binds a smaller layout with a ConstraintLayout root and five typed child views. Both inflate
 * overloads create the root and pass it to bind. bind checks the children in order, builds the
 * binding when all are present, and otherwise throws with the first missing view's resource name.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.widget.anim.BreathLinearLayout;
import com.quadetor.read.R;

public final class LayoutReadingSkuRemoveAdOtherForeverItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BreathLinearLayout llPrice;

  @NonNull
  public final PoppinsMediumTextView tvMonetaryUnit;

  @NonNull
  public final PoppinsSemiBoldTextView tvPrice;

  @NonNull
  public final PoppinsRegularTextView tvReadingTip;

  @NonNull
  public final PoppinsBoldTextView tvRemoveAd;

  /**
   * Takes the views bind already found; it has no lookup or null handling of its own.
   */
  private LayoutReadingSkuRemoveAdOtherForeverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BreathLinearLayout llPrice, @NonNull PoppinsMediumTextView tvMonetaryUnit,
      @NonNull PoppinsSemiBoldTextView tvPrice, @NonNull PoppinsRegularTextView tvReadingTip,
      @NonNull PoppinsBoldTextView tvRemoveAd) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.tvMonetaryUnit = tvMonetaryUnit;
    this.tvPrice = tvPrice;
    this.tvReadingTip = tvReadingTip;
    this.tvRemoveAd = tvRemoveAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the returned root is detached and its layout_ attributes are not applied
   * until the caller attaches it.
   */
  @NonNull
  public static LayoutReadingSkuRemoveAdOtherForeverItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdOtherForeverItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind then searches;
    // attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.layout_reading_sku_remove_ad_other_forever_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdOtherForeverItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result for any of the five ids breaks out here with id set to that id. With tv_price
    // and tv_remove_ad both absent, the message reports tv_price because it is looked up first.
    missingId: {
      id = R.id.ll_price;
      BreathLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_monetary_unit;
      PoppinsMediumTextView tvMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      PoppinsSemiBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reading_tip;
      PoppinsRegularTextView tvReadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTip == null) {
        break missingId;
      }

      id = R.id.tv_remove_ad;
      PoppinsBoldTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view; the cast fails if the layout's root
      // is not a ConstraintLayout.
      return new LayoutReadingSkuRemoveAdOtherForeverItemBinding((ConstraintLayout) rootView,
          llPrice, tvMonetaryUnit, tvPrice, tvReadingTip, tvRemoveAd);
    }
    // Turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
