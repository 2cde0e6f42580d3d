/*
 * Binds the layout_reading_horizontal_item_subs_premium_member layout to typed final fields, so
 * callers reach its children without their own findViewById calls. Callers get an instance through
 * inflate, which inflates the layout and passes the result to bind, or call bind on a view tree
 * they already have. bind looks up twenty-seven child views by id in a fixed order. It either
 * builds the binding from all of them or throws, naming the first id it could not find. Once
 * built, the instance holds nothing but these final view references.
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

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.widget.SubsLimitedTimeView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.ReaderChapterBarView;

/**
 * Each public field refers to a view inside the tree under getRoot(), so the fields stay valid
 * only as long as the caller keeps that tree.
 */
public final class LayoutReadingHorizontalItemSubsPremiumMemberBinding implements ViewBinding {
  /**
   * Not a child lookup: this is the view passed to bind, cast to ConstraintLayout, and it is
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  @NonNull
  public final ConstraintLayout chapterContentCl;

  @NonNull
  public final ConstraintLayout clLayout;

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

  @NonNull
  public final LinearLayout llAdFreeReading;

  /**
   * A Guideline is a positioning helper of ConstraintLayout. It is bound like the other views and
   * takes part in the null check, so a layout without it fails to bind.
   */
  @NonNull
  public final Guideline llGuideH;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llWorkTip;

  @NonNull
  public final ScrollView svSubsExplain;

  @NonNull
  public final PoppinsRegularTextView tvBottomAdTip;

  @NonNull
  public final PoppinsMediumTextView tvDiscount;

  @NonNull
  public final PoppinsMediumTextView tvOnly;

  @NonNull
  public final PoppinsSemiBoldTextView tvPrices;

  @NonNull
  public final PoppinsRegularTextView tvStartPrice;

  @NonNull
  public final PoppinsRegularTextView tvSubsExplain;

  @NonNull
  public final PoppinsMediumTextView tvWeek;

  @NonNull
  public final AppCompatImageView viewHolderBgBlackVip;

  @NonNull
  public final AppCompatImageView viewHolderBgCrown;

  @NonNull
  public final AppCompatImageView viewHolderBgMember;

  /**
   * Uses SubsLimitedTimeView from the business widget package, so the id in the layout must point
   * to that class or a subclass of it.
   */
  @NonNull
  public final SubsLimitedTimeView viewHolderLimited;

  /**
   * Typed as plain View, so any view class declared under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewImaginaryLine;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate; this is what
   * guarantees that every field is non-null.
   */
  private LayoutReadingHorizontalItemSubsPremiumMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReaderChapterBarView chapterBarFl, @NonNull ConstraintLayout chapterContentCl,
      @NonNull ConstraintLayout clLayout, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layout1On1Support, @NonNull LinearLayout layoutAdFree,
      @NonNull LinearLayout layoutSubRights1, @NonNull LinearLayout layoutSubRights2,
      @NonNull LinearLayout layoutUnlimited, @NonNull LinearLayout layoutVipBadge,
      @NonNull LinearLayout llAdFreeReading, @NonNull Guideline llGuideH,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llWorkTip,
      @NonNull ScrollView svSubsExplain, @NonNull PoppinsRegularTextView tvBottomAdTip,
      @NonNull PoppinsMediumTextView tvDiscount, @NonNull PoppinsMediumTextView tvOnly,
      @NonNull PoppinsSemiBoldTextView tvPrices, @NonNull PoppinsRegularTextView tvStartPrice,
      @NonNull PoppinsRegularTextView tvSubsExplain, @NonNull PoppinsMediumTextView tvWeek,
      @NonNull AppCompatImageView viewHolderBgBlackVip, @NonNull AppCompatImageView viewHolderBgCrown,
      @NonNull AppCompatImageView viewHolderBgMember, @NonNull SubsLimitedTimeView viewHolderLimited,
      @NonNull View viewImaginaryLine) {
    this.rootView = rootView;
    this.chapterBarFl = chapterBarFl;
    this.chapterContentCl = chapterContentCl;
    this.clLayout = clLayout;
    this.ivBack = ivBack;
    this.layout1On1Support = layout1On1Support;
    this.layoutAdFree = layoutAdFree;
    this.layoutSubRights1 = layoutSubRights1;
    this.layoutSubRights2 = layoutSubRights2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutVipBadge = layoutVipBadge;
    this.llAdFreeReading = llAdFreeReading;
    this.llGuideH = llGuideH;
    this.llLayout = llLayout;
    this.llWorkTip = llWorkTip;
    this.svSubsExplain = svSubsExplain;
    this.tvBottomAdTip = tvBottomAdTip;
    this.tvDiscount = tvDiscount;
    this.tvOnly = tvOnly;
    this.tvPrices = tvPrices;
    this.tvStartPrice = tvStartPrice;
    this.tvSubsExplain = tvSubsExplain;
    this.tvWeek = tvWeek;
    this.viewHolderBgBlackVip = viewHolderBgBlackVip;
    this.viewHolderBgCrown = viewHolderBgCrown;
    this.viewHolderBgMember = viewHolderBgMember;
    this.viewHolderLimited = viewHolderLimited;
    this.viewImaginaryLine = viewImaginaryLine;
  }

  /**
   * Implements ViewBinding; callers pass this root to setContentView or add it as an item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for building the tree without a parent: the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static LayoutReadingHorizontalItemSubsPremiumMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with a parent lets the root pick up layout params from that parent even when it is
   * not attached.
   */
  @NonNull
  public static LayoutReadingHorizontalItemSubsPremiumMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, and attaching is done by hand below,
    // so the root of the layout is what reaches bind, not the parent.
    View root = inflater.inflate(R.layout.layout_reading_horizontal_item_subs_premium_member, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of inflation goes through the same checks as a tree the caller binds directly.
    return bind(root);
  }

  /**
   * Works for any view tree built from this layout, whether inflated here or elsewhere. The
   * lookups run in a fixed order, and the first one that returns null stops the search.
   */
  @NonNull
  public static LayoutReadingHorizontalItemSubsPremiumMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup leave with a single break and land on the shared
    // error path below. The return inside the block is reached only when every lookup succeeded.
    missingId: {
      id = R.id.chapter_bar_fl;
      // findChildViewById returns null when no view under rootView carries the id. A view whose
      // class does not match the declared type makes the assignment throw a ClassCastException
      // rather than return null.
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

      id = R.id.ll_ad_free_reading;
      LinearLayout llAdFreeReading = ViewBindings.findChildViewById(rootView, id);
      if (llAdFreeReading == null) {
        break missingId;
      }

      id = R.id.ll_guide_h;
      // Same pattern as the other lookups: the id is written to the shared variable before the
      // search, so a break here leaves R.id.ll_guide_h for the error message.
      Guideline llGuideH = ViewBindings.findChildViewById(rootView, id);
      if (llGuideH == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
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

      id = R.id.tv_only;
      PoppinsMediumTextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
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

      id = R.id.tv_subs_explain;
      PoppinsRegularTextView tvSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsExplain == null) {
        break missingId;
      }

      id = R.id.tv_week;
      PoppinsMediumTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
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

      id = R.id.view_imaginary_line;
      // Last lookup. Reaching past it means all twenty-seven ids were found.
      View viewImaginaryLine = ViewBindings.findChildViewById(rootView, id);
      if (viewImaginaryLine == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout; any other root type
      // throws a ClassCastException here, after all the child lookups have already succeeded.
      return new LayoutReadingHorizontalItemSubsPremiumMemberBinding((ConstraintLayout) rootView,
          chapterBarFl, chapterContentCl, clLayout, ivBack, layout1On1Support, layoutAdFree,
          layoutSubRights1, layoutSubRights2, layoutUnlimited, layoutVipBadge, llAdFreeReading,
          llGuideH, llLayout, llWorkTip, svSubsExplain, tvBottomAdTip, tvDiscount, tvOnly,
          tvPrices, tvStartPrice, tvSubsExplain, tvWeek, viewHolderBgBlackVip, viewHolderBgCrown,
          viewHolderBgMember, viewHolderLimited, viewImaginaryLine);
    }
    // id still holds the value set just before the failed lookup. For example, if iv_back is
    // absent, every earlier lookup succeeded and none of the later ones ran, so the name of
    // R.id.iv_back is reported. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, rather than later with a null field, so a layout
    // that does not match this class shows up as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
