/*
 * Binds the views of layout_reading_sku_remove_ad_item to typed, non-null fields. It holds the
 * same views as LayoutReadingSkuRemoveAdForeverItemBinding except ll_expires_after and tv_expires,
 * giving nine required children under a ConstraintLayout root. inflate produces the tree, and bind
 * checks every child by ID in a fixed order. The binding is built only when all children are
 * present; otherwise bind throws a NullPointerException named after the first ID it cannot find.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.font_style_view.RacingSansOneRegularTextView;
import com.quadetor.business.widget.anim.BreathLinearLayout;
import com.quadetor.read.R;

/**
 * Instances come only from bind, so every public field points at a view found below the root
 * returned by getRoot.
 */
public final class LayoutReadingSkuRemoveAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icAdVideo;

  /**
   * Typed as BreathLinearLayout, so ll_price must be that class in the layout, or bind throws
   * ClassCastException at its lookup.
   */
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

  @NonNull
  public final RacingSansOneRegularTextView tvSkuTag;

  @NonNull
  public final PoppinsRegularTextView tvStartPrice;

  /**
   * Declared as a plain View, so any view class under view_imaginary_line satisfies bind.
   */
  @NonNull
  public final View viewImaginaryLine;

  private LayoutReadingSkuRemoveAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icAdVideo, @NonNull BreathLinearLayout llPrice,
      @NonNull PoppinsMediumTextView tvMonetaryUnit, @NonNull PoppinsSemiBoldTextView tvPrice,
      @NonNull PoppinsRegularTextView tvReadingTip, @NonNull PoppinsBoldTextView tvRemoveAd,
      @NonNull RacingSansOneRegularTextView tvSkuTag, @NonNull PoppinsRegularTextView tvStartPrice,
      @NonNull View viewImaginaryLine) {
    this.rootView = rootView;
    this.icAdVideo = icAdVideo;
    this.llPrice = llPrice;
    this.tvMonetaryUnit = tvMonetaryUnit;
    this.tvPrice = tvPrice;
    this.tvReadingTip = tvReadingTip;
    this.tvRemoveAd = tvRemoveAd;
    this.tvSkuTag = tvSkuTag;
    this.tvStartPrice = tvStartPrice;
    this.viewImaginaryLine = viewImaginaryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_reading_sku_remove_ad_item, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_reading_tip is missing, the lookups for ic_ad_video, ll_price,
    // tv_monetary_unit and tv_price succeed. id is R.id.tv_reading_tip at the break, and the
    // remaining four IDs are never searched.
    missingId: {
      id = R.id.ic_ad_video;
      // The generic result is cast on assignment, so a view of the wrong class under this ID
      // throws ClassCastException rather than counting as missing.
      AppCompatImageView icAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (icAdVideo == null) {
        break missingId;
      }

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

      id = R.id.tv_sku_tag;
      RacingSansOneRegularTextView tvSkuTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTag == null) {
        break missingId;
      }

      id = R.id.tv_start_price;
      PoppinsRegularTextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.view_imaginary_line;
      View viewImaginaryLine = ViewBindings.findChildViewById(rootView, id);
      if (viewImaginaryLine == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new LayoutReadingSkuRemoveAdItemBinding((ConstraintLayout) rootView, icAdVideo,
          llPrice, tvMonetaryUnit, tvPrice, tvReadingTip, tvRemoveAd, tvSkuTag, tvStartPrice,
          viewImaginaryLine);
    }
    // Only reached after a break, when id still holds the absent view's ID; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
