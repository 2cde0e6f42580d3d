/*
 * Binds the views of the layout_reading_hv_subscribe_item layout to typed final fields, so callers
 * reach each child without repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every required child id in a fixed order and calls the private
 * constructor only when all of them are found. If one is missing, it throws a NullPointerException
 * naming that id. The binding holds no state beyond these references, which never change after
 * construction, and getRoot returns the inflated ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.widget.SubsLimitedTimeView;
import com.quadetor.business.widget.anim.BreathLinearLayout;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.ReaderChapterBarView;

/**
 * The only constructor is private and is called only from bind, so every public field of an
 * instance has already passed bind's null check.
 */
public final class LayoutReadingHvSubscribeItemBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot, whose ConstraintLayout return type matches the cast
 * applied to the root in bind.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Typed as the app's ReaderChapterBarView, so the layout must declare this id with that class or a
 * subclass, or the assignment in bind fails with a ClassCastException.
 */
@NonNull
public final ReaderChapterBarView chapterBarFl;

@NonNull
public final ConstraintLayout chapterContentCl;

@NonNull
public final ConstraintLayout clLayout;

@NonNull
public final ConstraintLayout clSku;

@NonNull
public final AppCompatImageView ivBack;

@NonNull
public final LinearLayout layout1On1Support;

@NonNull
public final LinearLayout layoutAdFree;

@NonNull
public final LinearLayout layoutSubRights1;

@NonNull
public final LinearLayout layoutSubRights2;

@NonNull
public final LinearLayout layoutUnlimited;

@NonNull
public final LinearLayout layoutVipBadge;

/**
 * A ConstraintLayout Guideline is a positioning helper that is not drawn, yet bind still requires
 * it like any visible child.
 */
@NonNull
public final Guideline llGuideH;

@NonNull
public final LinearLayout llLayout;

/**
 * Typed as BreathLinearLayout rather than LinearLayout, so the same class rule as chapterBarFl
 * applies to ll_price.
 */
@NonNull
public final BreathLinearLayout llPrice;

@NonNull
public final LinearLayout llWorkTip;

@NonNull
public final ScrollView svSubsExplain;

@NonNull
public final PoppinsRegularTextView tvBottomAdTip;

@NonNull
public final PoppinsMediumTextView tvDiscount;

@NonNull
public final PoppinsMediumTextView tvMonetaryUnit;

@NonNull
public final PoppinsMediumTextView tvOnly;

@NonNull
public final PoppinsSemiBoldTextView tvPriceOther;

@NonNull
public final PoppinsSemiBoldTextView tvPricesParent;

@NonNull
public final PoppinsRegularTextView tvReadingTip;

@NonNull
public final PoppinsBoldTextView tvRemoveAd;

@NonNull
public final PoppinsRegularTextView tvStartPriceParent;

@NonNull
public final PoppinsRegularTextView tvSubsExplain;

@NonNull
public final PoppinsMediumTextView tvWeekParent;

@NonNull
public final AppCompatImageView viewHolderBgBlackVip;

@NonNull
public final AppCompatImageView viewHolderBgCrown;

@NonNull
public final AppCompatImageView viewHolderBgMember;

/**
 * Typed as SubsLimitedTimeView, so view_holder_limited must be declared with that class or a
 * subclass.
 */
@NonNull
public final SubsLimitedTimeView viewHolderLimited;

/**
 * Typed as plain View, so any view class declared with view_imaginary_line satisfies the lookup.
 */
@NonNull
public final View viewImaginaryLine;

/**
 * Stores the references without checking them, because bind has already rejected nulls. Many
 * parameters share a type (eight LinearLayouts, three AppCompatImageViews), so if the argument
 * order in bind's call were swapped among same-typed values it would still compile and would
 * silently bind fields to the wrong views.
 */
private LayoutReadingHvSubscribeItemBinding(@NonNull ConstraintLayout rootView,
    @NonNull ReaderChapterBarView chapterBarFl, @NonNull ConstraintLayout chapterContentCl,
    @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout clSku,
    @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layout1On1Support,
    @NonNull LinearLayout layoutAdFree, @NonNull LinearLayout layoutSubRights1,
    @NonNull LinearLayout layoutSubRights2, @NonNull LinearLayout layoutUnlimited,
    @NonNull LinearLayout layoutVipBadge, @NonNull Guideline llGuideH, @NonNull LinearLayout llLayout,
    @NonNull BreathLinearLayout llPrice, @NonNull LinearLayout llWorkTip,
    @NonNull ScrollView svSubsExplain, @NonNull PoppinsRegularTextView tvBottomAdTip,
    @NonNull PoppinsMediumTextView tvDiscount, @NonNull PoppinsMediumTextView tvMonetaryUnit,
    @NonNull PoppinsMediumTextView tvOnly, @NonNull PoppinsSemiBoldTextView tvPriceOther,
    @NonNull PoppinsSemiBoldTextView tvPricesParent, @NonNull PoppinsRegularTextView tvReadingTip,
    @NonNull PoppinsBoldTextView tvRemoveAd, @NonNull PoppinsRegularTextView tvStartPriceParent,
    @NonNull PoppinsRegularTextView tvSubsExplain, @NonNull PoppinsMediumTextView tvWeekParent,
    @NonNull AppCompatImageView viewHolderBgBlackVip, @NonNull AppCompatImageView viewHolderBgCrown,
    @NonNull AppCompatImageView viewHolderBgMember, @NonNull SubsLimitedTimeView viewHolderLimited,
    @NonNull View viewImaginaryLine) {
  this.rootView = rootView;
  this.chapterBarFl = chapterBarFl;
  this.chapterContentCl = chapterContentCl;
  this.clLayout = clLayout;
  this.clSku = clSku;
  this.ivBack = ivBack;
  this.layout1On1Support = layout1On1Support;
  this.layoutAdFree = layoutAdFree;
  this.layoutSubRights1 = layoutSubRights1;
  this.layoutSubRights2 = layoutSubRights2;
  this.layoutUnlimited = layoutUnlimited;
  this.layoutVipBadge = layoutVipBadge;
  this.llGuideH = llGuideH;
  this.llLayout = llLayout;
  this.llPrice = llPrice;
  this.llWorkTip = llWorkTip;
  this.svSubsExplain = svSubsExplain;
  this.tvBottomAdTip = tvBottomAdTip;
  this.tvDiscount = tvDiscount;
  this.tvMonetaryUnit = tvMonetaryUnit;
  this.tvOnly = tvOnly;
  this.tvPriceOther = tvPriceOther;
  this.tvPricesParent = tvPricesParent;
  this.tvReadingTip = tvReadingTip;
  this.tvRemoveAd = tvRemoveAd;
  this.tvStartPriceParent = tvStartPriceParent;
  this.tvSubsExplain = tvSubsExplain;
  this.tvWeekParent = tvWeekParent;
  this.viewHolderBgBlackVip = viewHolderBgBlackVip;
  this.viewHolderBgCrown = viewHolderBgCrown;
  this.viewHolderBgMember = viewHolderBgMember;
  this.viewHolderLimited = viewHolderLimited;
  this.viewImaginaryLine = viewImaginaryLine;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  // Returns the same root instance on every call; it is the view a caller attaches or hands back
  // as the item view.
  return rootView;
}

@NonNull
public static LayoutReadingHvSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the inflater builds no layout params for the root, so the root's layout_
  // attributes take effect only once a container assigns params.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutReadingHvSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is always passed as false here and the view is added manually below. parent is
  // still supplied so the inflater can build layout params for the root from it.
  View root = inflater.inflate(R.layout.layout_reading_hv_subscribe_item, parent, false);
  // Passing true with a null parent throws a NullPointerException at addView, after inflation has
  // already happened.
  if (attachToParent) {
    parent.addView(root);
  }
  // Runs for both attached and detached roots, so a missing id fails the same way in either case.
  return bind(root);
}

@NonNull
public static LayoutReadingHvSubscribeItemBinding bind(@NonNull View rootView) {
  // Each lookup overwrites id before searching, so when the block is left by a break, id still
  // holds the id that was not found.
  int id;
  // Leaving this labeled block is the failure path: the success path returns from inside it, so
  // control reaches the lines after the block only through a break.
  missingId: {
    // Lookups run in this order and stop at the first miss. If both tv_only and tv_remove_ad were
    // absent, only tv_only would be reported.
    id = R.id.chapter_bar_fl;
    ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
    if (chapterBarFl == null) {
      break missingId;
    }

    id = R.id.chapter_content_cl;
    ConstraintLayout chapterContentCl = ViewBindings.findChildViewById(rootView, id);
    if (chapterContentCl == null) {
      break missingId;
    }

    id = R.id.cl_layout;
    ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
    if (clLayout == null) {
      break missingId;
    }

    id = R.id.cl_sku;
    ConstraintLayout clSku = ViewBindings.findChildViewById(rootView, id);
    if (clSku == null) {
      break missingId;
    }

    id = R.id.iv_back;
    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.layout_1_on_1_support;
    LinearLayout layout1On1Support = ViewBindings.findChildViewById(rootView, id);
    if (layout1On1Support == null) {
      break missingId;
    }

    id = R.id.layout_ad_free;
    LinearLayout layoutAdFree = ViewBindings.findChildViewById(rootView, id);
    if (layoutAdFree == null) {
      break missingId;
    }

    id = R.id.layout_sub_rights1;
    LinearLayout layoutSubRights1 = ViewBindings.findChildViewById(rootView, id);
    if (layoutSubRights1 == null) {
      break missingId;
    }

    id = R.id.layout_sub_rights2;
    LinearLayout layoutSubRights2 = ViewBindings.findChildViewById(rootView, id);
    if (layoutSubRights2 == null) {
      break missingId;
    }

    id = R.id.layout_unlimited;
    LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
    if (layoutUnlimited == null) {
      break missingId;
    }

    id = R.id.layout_vip_badge;
    LinearLayout layoutVipBadge = ViewBindings.findChildViewById(rootView, id);
    if (layoutVipBadge == null) {
      break missingId;
    }

    // findChildViewById returns null when no view under the root has this id, which triggers the
    // break like any other missing child.
    id = R.id.ll_guide_h;
    Guideline llGuideH = ViewBindings.findChildViewById(rootView, id);
    if (llGuideH == null) {
      break missingId;
    }

    id = R.id.ll_layout;
    LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
    if (llLayout == null) {
      break missingId;
    }

    id = R.id.ll_price;
    BreathLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
    if (llPrice == null) {
      break missingId;
    }

    id = R.id.ll_work_tip;
    LinearLayout llWorkTip = ViewBindings.findChildViewById(rootView, id);
    if (llWorkTip == null) {
      break missingId;
    }

    id = R.id.sv_subs_explain;
    ScrollView svSubsExplain = ViewBindings.findChildViewById(rootView, id);
    if (svSubsExplain == null) {
      break missingId;
    }

    id = R.id.tv_bottom_ad_tip;
    PoppinsRegularTextView tvBottomAdTip = ViewBindings.findChildViewById(rootView, id);
    if (tvBottomAdTip == null) {
      break missingId;
    }

    id = R.id.tv_discount;
    PoppinsMediumTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
    if (tvDiscount == null) {
      break missingId;
    }

    id = R.id.tv_monetary_unit;
    PoppinsMediumTextView tvMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
    if (tvMonetaryUnit == null) {
      break missingId;
    }

    id = R.id.tv_only;
    PoppinsMediumTextView tvOnly = ViewBindings.findChildViewById(rootView, id);
    if (tvOnly == null) {
      break missingId;
    }

    id = R.id.tv_price_other;
    PoppinsSemiBoldTextView tvPriceOther = ViewBindings.findChildViewById(rootView, id);
    if (tvPriceOther == null) {
      break missingId;
    }

    id = R.id.tv_prices_parent;
    PoppinsSemiBoldTextView tvPricesParent = ViewBindings.findChildViewById(rootView, id);
    if (tvPricesParent == null) {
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

    id = R.id.tv_start_price_parent;
    PoppinsRegularTextView tvStartPriceParent = ViewBindings.findChildViewById(rootView, id);
    if (tvStartPriceParent == null) {
      break missingId;
    }

    id = R.id.tv_subs_explain;
    PoppinsRegularTextView tvSubsExplain = ViewBindings.findChildViewById(rootView, id);
    if (tvSubsExplain == null) {
      break missingId;
    }

    id = R.id.tv_week_parent;
    PoppinsMediumTextView tvWeekParent = ViewBindings.findChildViewById(rootView, id);
    if (tvWeekParent == null) {
      break missingId;
    }

    id = R.id.view_holder_bg_black_vip;
    AppCompatImageView viewHolderBgBlackVip = ViewBindings.findChildViewById(rootView, id);
    if (viewHolderBgBlackVip == null) {
      break missingId;
    }

    id = R.id.view_holder_bg_crown;
    AppCompatImageView viewHolderBgCrown = ViewBindings.findChildViewById(rootView, id);
    if (viewHolderBgCrown == null) {
      break missingId;
    }

    id = R.id.view_holder_bg_member;
    AppCompatImageView viewHolderBgMember = ViewBindings.findChildViewById(rootView, id);
    if (viewHolderBgMember == null) {
      break missingId;
    }

    id = R.id.view_holder_limited;
    SubsLimitedTimeView viewHolderLimited = ViewBindings.findChildViewById(rootView, id);
    if (viewHolderLimited == null) {
      break missingId;
    }

    // This is the last required lookup; reaching the constructor call means all 33 children were
    // found.
    id = R.id.view_imaginary_line;
    View viewImaginaryLine = ViewBindings.findChildViewById(rootView, id);
    if (viewImaginaryLine == null) {
      break missingId;
    }

    // The cast assumes the inflated root is a ConstraintLayout; passing bind a view with another
    // root class throws a ClassCastException here, after all the child lookups have succeeded.
    return new LayoutReadingHvSubscribeItemBinding((ConstraintLayout) rootView, chapterBarFl,
        chapterContentCl, clLayout, clSku, ivBack, layout1On1Support, layoutAdFree,
        layoutSubRights1, layoutSubRights2, layoutUnlimited, layoutVipBadge, llGuideH, llLayout,
        llPrice, llWorkTip, svSubsExplain, tvBottomAdTip, tvDiscount, tvMonetaryUnit, tvOnly,
        tvPriceOther, tvPricesParent, tvReadingTip, tvRemoveAd, tvStartPriceParent, tvSubsExplain,
        tvWeekParent, viewHolderBgBlackVip, viewHolderBgCrown, viewHolderBgMember,
        viewHolderLimited, viewImaginaryLine);
  }
  // getResourceName returns the package:type/entry form, so if view_imaginary_line were missing,
  // the message would end with id/view_imaginary_line.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null means bind and both inflate overloads never hand back a
  // partly filled binding.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
