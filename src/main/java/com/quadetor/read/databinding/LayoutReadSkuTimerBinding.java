/*
 * Binds the read SKU timer layout, whose contents are inflated straight into a parent supplied by
 * the caller. That parent then serves as the binding's root. bind looks up four text views beneath
 * it, for hour, limited offer, minute and second, and keeps them as fields.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutReadSkuTimerBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed to inflate, not a
   * view that the layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsRegularTextView tvHour;

  @NonNull
  public final PoppinsExtraBoldTextView tvLimitedOffer;

  @NonNull
  public final PoppinsRegularTextView tvMin;

  @NonNull
  public final PoppinsRegularTextView tvSecond;

  private LayoutReadSkuTimerBinding(@NonNull View rootView, @NonNull PoppinsRegularTextView tvHour,
      @NonNull PoppinsExtraBoldTextView tvLimitedOffer, @NonNull PoppinsRegularTextView tvMin,
      @NonNull PoppinsRegularTextView tvSecond) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvLimitedOffer = tvLimitedOffer;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the layout's views are added directly into parent
   * and need it.
   */
  @NonNull
  public static LayoutReadSkuTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // an exception naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated contents to parent. bind then searches
    // parent, so the returned root is the caller's container, not a new view.
    inflater.inflate(R.layout.layout_read_sku_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutReadSkuTimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order hour, limited offer, minute, second. The first one that is missing
    // leaves its ID in id for the message below.
    missingId: {
      id = R.id.tv_hour;
      PoppinsRegularTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_limited_offer;
      PoppinsExtraBoldTextView tvLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOffer == null) {
        break missingId;
      }

      id = R.id.tv_min;
      PoppinsRegularTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      PoppinsRegularTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // No cast is needed: the root is kept as a plain View, so any container type works.
      return new LayoutReadSkuTimerBinding(rootView, tvHour, tvLimitedOffer, tvMin, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
