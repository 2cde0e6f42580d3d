/*
 * Wraps one inflated layout in an object holding typed references to fifteen of its child views
 * plus its ConstraintLayout root, so callers reach each view through a field instead of repeated
 * id lookups. Both inflate overloads end in bind. bind resolves every child once, in a fixed
 * order, and either builds the binding or throws, naming the first id it could not find. All
 * fields are final and set once by the private constructor, which only bind calls.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public final class LayoutReadingSkuRemoveAdOrganicItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout and exposed through getRoot;
   * if the layout's root were another type, bind would throw ClassCastException after all lookups
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields need no null checks: bind calls the constructor only after every lookup
   * returned a view.
   */
  @NonNull
  public final AppCompatImageView icAdVideo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final BreathLinearLayout llPrice;

  @NonNull
  public final ScrollView svSubsExplain;

  @NonNull
  public final PoppinsMediumTextView tvMonetaryUnit;

  @NonNull
  public final PoppinsRegularTextView tvMoreSubsExplain;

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

  @NonNull
  public final PoppinsRegularTextView tvSubsExplain;

  @NonNull
  public final PoppinsMediumTextView tvTime;

  @NonNull
  public final View viewImaginaryLine;

  /**
   * Only stores references and does no lookups or checks of its own, so bind is the only path that
   * validates the views.
   */
  private LayoutReadingSkuRemoveAdOrganicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icAdVideo, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayout llMore, @NonNull BreathLinearLayout llPrice,
      @NonNull ScrollView svSubsExplain, @NonNull PoppinsMediumTextView tvMonetaryUnit,
      @NonNull PoppinsRegularTextView tvMoreSubsExplain, @NonNull PoppinsSemiBoldTextView tvPrice,
      @NonNull PoppinsRegularTextView tvReadingTip, @NonNull PoppinsBoldTextView tvRemoveAd,
      @NonNull RacingSansOneRegularTextView tvSkuTag, @NonNull PoppinsRegularTextView tvStartPrice,
      @NonNull PoppinsRegularTextView tvSubsExplain, @NonNull PoppinsMediumTextView tvTime,
      @NonNull View viewImaginaryLine) {
    this.rootView = rootView;
    this.icAdVideo = icAdVideo;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.llPrice = llPrice;
    this.svSubsExplain = svSubsExplain;
    this.tvMonetaryUnit = tvMonetaryUnit;
    this.tvMoreSubsExplain = tvMoreSubsExplain;
    this.tvPrice = tvPrice;
    this.tvReadingTip = tvReadingTip;
    this.tvRemoveAd = tvRemoveAd;
    this.tvSkuTag = tvSkuTag;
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
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the root stays detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutReadingSkuRemoveAdOrganicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSkuRemoveAdOrganicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root;
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_reading_sku_remove_ad_organic_item, parent, false);
    // Attaching is done by hand here, so with attachToParent true a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from the same layout: each id is searched among
   * rootView's children and their descendants, never matching rootView itself.
   */
  @NonNull
  public static LayoutReadingSkuRemoveAdOrganicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break leaves this block only when a lookup returns null, so falling out of it means id holds
    // the failing lookup's id. Lookups run in the order written: if both iv_more and tv_price are
    // absent, the message names iv_more.
    missingId: {
      id = R.id.ic_ad_video;
      AppCompatImageView icAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (icAdVideo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_price;
      BreathLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.sv_subs_explain;
      ScrollView svSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (svSubsExplain == null) {
        break missingId;
      }

      id = R.id.tv_monetary_unit;
      PoppinsMediumTextView tvMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.tv_more_subs_explain;
      PoppinsRegularTextView tvMoreSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSubsExplain == null) {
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

      // Reached only when all fifteen lookups returned a view.
      return new LayoutReadingSkuRemoveAdOrganicItemBinding((ConstraintLayout) rootView, icAdVideo,
          ivMore, llMore, llPrice, svSubsExplain, tvMonetaryUnit, tvMoreSubsExplain, tvPrice,
          tvReadingTip, tvRemoveAd, tvSkuTag, tvStartPrice, tvSubsExplain, tvTime,
          viewImaginaryLine);
    }
    // Converts the numeric id into its package:type/name resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
