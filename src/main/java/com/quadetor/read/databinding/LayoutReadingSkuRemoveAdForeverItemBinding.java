/*
 * Binds the views of layout_reading_sku_remove_ad_forever_item, a ConstraintLayout holding eleven
 * required children, to public final fields. Both inflate overloads create the tree and pass its
 * root to bind. bind looks each child up by ID in the same order the fields are declared, and the
 * private constructor runs only when all of them are present. A missing child stops bind at that
 * ID with a NullPointerException whose message carries the ID's resource name, so a partly filled
 * binding is never returned.
 */
package com.quadetor.read.databinding;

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

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.font_style_view.RacingSansOneRegularTextView;
import com.quadetor.business.widget.anim.BreathLinearLayout;
import com.quadetor.read.R;

public final class LayoutReadingSkuRemoveAdForeverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icAdVideo;

  @NonNull
  public final LinearLayout llExpiresAfter;

  /**
   * Typed as BreathLinearLayout, so the layout must use that class for ll_price, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BreathLinearLayout llPrice;

  @NonNull
  public final PoppinsRegularTextView tvExpires;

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
   * Held as a plain View, so bind accepts any view class under view_imaginary_line; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewImaginaryLine;

  /**
   * Only bind calls this, after each lookup succeeded, which is why each field can be read without
   * a null check.
   */
  private LayoutReadingSkuRemoveAdForeverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icAdVideo, @NonNull LinearLayout llExpiresAfter,
      @NonNull BreathLinearLayout llPrice, @NonNull PoppinsRegularTextView tvExpires,
      @NonNull PoppinsMediumTextView tvMonetaryUnit, @NonNull PoppinsSemiBoldTextView tvPrice,
      @NonNull PoppinsRegularTextView tvReadingTip, @NonNull PoppinsBoldTextView tvRemoveAd,
      @NonNull RacingSansOneRegularTextView tvSkuTag, @NonNull PoppinsRegularTextView tvStartPrice,
      @NonNull View viewImaginaryLine) {
    this.rootView = rootView;
    this.icAdVideo = icAdVideo;
    this.llExpiresAfter = llExpiresAfter;
    this.llPrice = llPrice;
    this.tvExpires = tvExpires;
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
    // Returns the same root object bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdForeverItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdForeverItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not parent.
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_reading_sku_remove_ad_forever_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdForeverItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. Example: if the layout has ic_ad_video,
    // ll_expires_after and ll_price but no tv_expires, id is R.id.tv_expires at the break, the
    // later seven IDs are never searched, and the exception names tv_expires.
    missingId: {
      id = R.id.ic_ad_video;
      AppCompatImageView icAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (icAdVideo == null) {
        break missingId;
      }

      id = R.id.ll_expires_after;
      LinearLayout llExpiresAfter = ViewBindings.findChildViewById(rootView, id);
      if (llExpiresAfter == null) {
        break missingId;
      }

      id = R.id.ll_price;
      BreathLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_expires;
      PoppinsRegularTextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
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

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LayoutReadingSkuRemoveAdForeverItemBinding((ConstraintLayout) rootView, icAdVideo,
          llExpiresAfter, llPrice, tvExpires, tvMonetaryUnit, tvPrice, tvReadingTip, tvRemoveAd,
          tvSkuTag, tvStartPrice, viewImaginaryLine);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
