/*
 * Holds typed references to the views of the layout_pm_sku_item layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves the
 * eight child views by id and hands them, with the root, to the private constructor, so an
 * instance exists only once every field has been found. Each field is final and set once, and the
 * class keeps no other state.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutPmSkuItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting the view it was given, so it is the same
   * object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSku;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSkuPrice;

  @NonNull
  public final PoppinsBoldTextView tvDiscount;

  @NonNull
  public final PoppinsRegularTextView tvOldPrices;

  @NonNull
  public final ShapeTextView tvSkuName;

  @NonNull
  public final ShapeTextView tvSkuPrice;

  @NonNull
  public final ShapeTextView tvSkuUnit;

  private LayoutPmSkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSku,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llSkuPrice,
      @NonNull PoppinsBoldTextView tvDiscount, @NonNull PoppinsRegularTextView tvOldPrices,
      @NonNull ShapeTextView tvSkuName, @NonNull ShapeTextView tvSkuPrice,
      @NonNull ShapeTextView tvSkuUnit) {
    this.rootView = rootView;
    this.clSku = clSku;
    this.llRecommend = llRecommend;
    this.llSkuPrice = llSkuPrice;
    this.tvDiscount = tvDiscount;
    this.tvOldPrices = tvOldPrices;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSkuUnit = tvSkuUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPmSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout parameters and left
    // detached; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPmSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only supplies layout parameters here,
    // and the explicit addView below does the attaching. attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_pm_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPmSkuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.cl_sku;
      ConstraintLayout clSku = ViewBindings.findChildViewById(rootView, id);
      if (clSku == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_sku_price;
      LinearLayout llSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      PoppinsBoldTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_old_prices;
      PoppinsRegularTextView tvOldPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrices == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      ShapeTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      ShapeTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_unit;
      ShapeTextView tvSkuUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given a view of that type.
      return new LayoutPmSkuItemBinding((ConstraintLayout) rootView, clSku, llRecommend,
          llSkuPrice, tvDiscount, tvOldPrices, tvSkuName, tvSkuPrice, tvSkuUnit);
    }
    // id still holds the last id tried, which is the first one not found; e.g. with cl_sku and
    // ll_recommend present but ll_sku_price absent, the message ends in the full resource name of
    // ll_sku_price, in package:id/ll_sku_price form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
