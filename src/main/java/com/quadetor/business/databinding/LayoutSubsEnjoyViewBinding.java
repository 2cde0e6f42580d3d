/*
 * Binds the subscription offer layout: a container, a flicker view, a row layout, a nested
 * SubsEnjoyLimitedTimeView and five price and label texts. inflate places the layout's views
 * directly into the given parent and binds that parent, so the binding's root is the caller's
 * view. bind resolves nine required children in declaration order and stops at the first absent
 * one, throwing with its resource name. An instance is built only when all nine are found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.FlickerView;
import com.quadetor.business.widget.vip.deterrence170.SubsEnjoyLimitedTimeView;

public final class LayoutSubsEnjoyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEnjoy;

  @NonNull
  public final FlickerView flickerView;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * The nested custom view is found by ID like the others; its own inner views are not bound by
   * this class.
   */
  @NonNull
  public final SubsEnjoyLimitedTimeView subsLimitedTime;

  @NonNull
  public final PoppinsMediumTextView tvDiscount;

  @NonNull
  public final PoppinsMediumTextView tvEnjoy;

  @NonNull
  public final PoppinsSemiBoldTextView tvPrices;

  @NonNull
  public final PoppinsRegularTextView tvStartPrice;

  @NonNull
  public final PoppinsMediumTextView tvWeek;

  private LayoutSubsEnjoyViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clEnjoy, @NonNull FlickerView flickerView,
      @NonNull LinearLayout llLayout, @NonNull SubsEnjoyLimitedTimeView subsLimitedTime,
      @NonNull PoppinsMediumTextView tvDiscount, @NonNull PoppinsMediumTextView tvEnjoy,
      @NonNull PoppinsSemiBoldTextView tvPrices, @NonNull PoppinsRegularTextView tvStartPrice,
      @NonNull PoppinsMediumTextView tvWeek) {
    this.rootView = rootView;
    this.clEnjoy = clEnjoy;
    this.flickerView = flickerView;
    this.llLayout = llLayout;
    this.subsLimitedTime = subsLimitedTime;
    this.tvDiscount = tvDiscount;
    this.tvEnjoy = tvEnjoy;
    this.tvPrices = tvPrices;
    this.tvStartPrice = tvStartPrice;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubsEnjoyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so the parent is checked before inflation
    // and the failure names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views there; binding parent afterwards means getRoot
    // returns the caller's view, not a root of this layout.
    inflater.inflate(R.layout.layout_subs_enjoy_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSubsEnjoyViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup and survives the break out of the labeled block. For example,
    // if cl_enjoy, flicker_view and ll_layout resolve but subs_limited_time does not, id equals
    // R.id.subs_limited_time at the break and the five text views are never searched.
    int id;
    missingId: {
      id = R.id.cl_enjoy;
      ConstraintLayout clEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (clEnjoy == null) {
        break missingId;
      }

      id = R.id.flicker_view;
      FlickerView flickerView = ViewBindings.findChildViewById(rootView, id);
      if (flickerView == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.subs_limited_time;
      // The lookup's result type comes from the variable it is assigned to, so a view with this ID
      // but another class fails with ClassCastException here instead of returning null.
      SubsEnjoyLimitedTimeView subsLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (subsLimitedTime == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      PoppinsMediumTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_enjoy;
      PoppinsMediumTextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      PoppinsSemiBoldTextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_start_price;
      PoppinsRegularTextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tv_week;
      PoppinsMediumTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new LayoutSubsEnjoyViewBinding(rootView, clEnjoy, flickerView, llLayout,
          subsLimitedTime, tvDiscount, tvEnjoy, tvPrices, tvStartPrice, tvWeek);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
