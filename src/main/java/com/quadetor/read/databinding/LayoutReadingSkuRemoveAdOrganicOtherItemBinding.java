/*
 * Holds typed references to ten child views of one inflated layout and to its ConstraintLayout
 * root. The inflate overloads produce the root view and hand it to bind. bind looks up each child
 * in a fixed order and builds the immutable binding only when every view is present; otherwise it
 * throws, naming the first missing id.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.widget.anim.BreathLinearLayout;
import com.quadetor.read.R;

public final class LayoutReadingSkuRemoveAdOrganicOtherItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, narrowed to ConstraintLayout at
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BreathLinearLayout llPrice;

  @NonNull
  public final NestedScrollView svSubsExplain;

  @NonNull
  public final PoppinsMediumTextView tvMonetaryUnit;

  @NonNull
  public final PoppinsSemiBoldTextView tvPrice;

  @NonNull
  public final PoppinsRegularTextView tvReadingTip;

  @NonNull
  public final PoppinsBoldTextView tvRemoveAd;

  @NonNull
  public final PoppinsRegularTextView tvStartPrice;

  @NonNull
  public final PoppinsRegularTextView tvSubsExplain;

  @NonNull
  public final PoppinsMediumTextView tvTime;

  @NonNull
  public final View viewImaginaryLine;

  /**
   * Private and free of checks, so bind is the only way to obtain an instance, and it does so only
   * with non-null views.
   */
  private LayoutReadingSkuRemoveAdOrganicOtherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BreathLinearLayout llPrice, @NonNull NestedScrollView svSubsExplain,
      @NonNull PoppinsMediumTextView tvMonetaryUnit, @NonNull PoppinsSemiBoldTextView tvPrice,
      @NonNull PoppinsRegularTextView tvReadingTip, @NonNull PoppinsBoldTextView tvRemoveAd,
      @NonNull PoppinsRegularTextView tvStartPrice, @NonNull PoppinsRegularTextView tvSubsExplain,
      @NonNull PoppinsMediumTextView tvTime, @NonNull View viewImaginaryLine) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.svSubsExplain = svSubsExplain;
    this.tvMonetaryUnit = tvMonetaryUnit;
    this.tvPrice = tvPrice;
    this.tvReadingTip = tvReadingTip;
    this.tvRemoveAd = tvRemoveAd;
    this.tvStartPrice = tvStartPrice;
    this.tvSubsExplain = tvSubsExplain;
    this.tvTime = tvTime;
    this.viewImaginaryLine = viewImaginaryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root unattached and without parent-based layout params; the caller adds
   * getRoot() to a hierarchy later.
   */
  @NonNull
  public static LayoutReadingSkuRemoveAdOrganicOtherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdOrganicOtherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout_ attributes produce
    // matching layout params while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_reading_sku_remove_ad_organic_other_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdOrganicOtherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path with id still set to that lookup's
    // id; when several views are missing, only the first one checked, in the order below, is
    // reported.
    missingId: {
      id = R.id.ll_price;
      BreathLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.sv_subs_explain;
      // The lookup is generic, so the declared type is what gets checked: if the view with this id
      // is not a NestedScrollView, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      NestedScrollView svSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (svSubsExplain == null) {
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

      id = R.id.tv_start_price;
      PoppinsRegularTextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tv_subs_explain;
      PoppinsRegularTextView tvSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsExplain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      PoppinsMediumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_imaginary_line;
      View viewImaginaryLine = ViewBindings.findChildViewById(rootView, id);
      if (viewImaginaryLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new LayoutReadingSkuRemoveAdOrganicOtherItemBinding((ConstraintLayout) rootView,
          llPrice, svSubsExplain, tvMonetaryUnit, tvPrice, tvReadingTip, tvRemoveAd, tvStartPrice,
          tvSubsExplain, tvTime, viewImaginaryLine);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
