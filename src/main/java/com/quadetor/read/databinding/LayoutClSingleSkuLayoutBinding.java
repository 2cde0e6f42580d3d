/*
 * Binds the views of the layout_cl_single_sku_layout resource to typed final fields, so callers
 * reach them without their own findViewById calls. Callers get an instance in one of two ways:
 * either inflate overload inflates the resource and hands its root to bind, or they call bind
 * directly on a root that is already inflated. bind looks up each required descendant by id in a
 * fixed order, and the private constructor only stores the results, so an instance exists only
 * when every view was found. The root ConstraintLayout is reachable both through getRoot and
 * through the clSingleSkuLayout field.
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

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.read.R;

public final class LayoutClSingleSkuLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind stores the same object here and in clSingleSkuLayout, so
   * both references point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Not looked up by id like the other fields. bind fills it by casting the root itself, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout clSingleSkuLayout;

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
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWorkTip;

  @NonNull
  public final ScrollView svSubsExplain;

  @NonNull
  public final PoppinsSemiBoldTextView tvAdFree;

  @NonNull
  public final PoppinsMediumTextView tvOnly;

  @NonNull
  public final PoppinsMediumTextView tvSubTitleTip;

  @NonNull
  public final PoppinsRegularTextView tvSubsExplain;

  @NonNull
  public final PoppinsMediumTextView tvTimeUnit;

  @NonNull
  public final AppCompatImageView viewHolderBgBlackVip;

  @NonNull
  public final AppCompatImageView viewHolderBgCrown;

  @NonNull
  public final AppCompatImageView viewHolderBgMember;

  @NonNull
  public final View viewImaginaryLine;

  /**
   * Private, so bind is the only way to build an instance. bind calls this only after every lookup
   * succeeded, which is what makes the non-null field annotations hold.
   */
  private LayoutClSingleSkuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout clSingleSkuLayout,
      @NonNull LinearLayout layout1On1Support, @NonNull LinearLayout layoutAdFree,
      @NonNull LinearLayout layoutSubRights1, @NonNull LinearLayout layoutSubRights2,
      @NonNull LinearLayout layoutUnlimited, @NonNull LinearLayout layoutVipBadge,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWorkTip, @NonNull ScrollView svSubsExplain,
      @NonNull PoppinsSemiBoldTextView tvAdFree, @NonNull PoppinsMediumTextView tvOnly,
      @NonNull PoppinsMediumTextView tvSubTitleTip, @NonNull PoppinsRegularTextView tvSubsExplain,
      @NonNull PoppinsMediumTextView tvTimeUnit, @NonNull AppCompatImageView viewHolderBgBlackVip,
      @NonNull AppCompatImageView viewHolderBgCrown, @NonNull AppCompatImageView viewHolderBgMember,
      @NonNull View viewImaginaryLine) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.clSingleSkuLayout = clSingleSkuLayout;
    this.layout1On1Support = layout1On1Support;
    this.layoutAdFree = layoutAdFree;
    this.layoutSubRights1 = layoutSubRights1;
    this.layoutSubRights2 = layoutSubRights2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutVipBadge = layoutVipBadge;
    this.llLayout = llLayout;
    this.llTitle = llTitle;
    this.llWorkTip = llWorkTip;
    this.svSubsExplain = svSubsExplain;
    this.tvAdFree = tvAdFree;
    this.tvOnly = tvOnly;
    this.tvSubTitleTip = tvSubTitleTip;
    this.tvSubsExplain = tvSubsExplain;
    this.tvTimeUnit = tvTimeUnit;
    this.viewHolderBgBlackVip = viewHolderBgBlackVip;
    this.viewHolderBgCrown = viewHolderBgCrown;
    this.viewHolderBgMember = viewHolderBgMember;
    this.viewImaginaryLine = viewImaginaryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClSingleSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // attributes on the resource's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClSingleSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater would return the
    // parent rather than the layout root, and bind needs the layout root. When the parent is
    // non-null it still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_cl_single_sku_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClSingleSkuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cl_layout;
      // findChildViewById returns null when no descendant has this id or when the root is not a
      // ViewGroup, and either case ends binding here.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, a failure that the
      // missing-id message does not cover.
      ConstraintLayout clSingleSkuLayout = (ConstraintLayout) rootView;

      id = R.id.layout_1_on_1_support;
      // Lookups run in field order and stop at the first miss, so only one missing id is ever
      // reported. If both tv_only and tv_time_unit are absent, the message names tv_only and
      // tv_time_unit is never searched.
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

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.tv_ad_free;
      PoppinsSemiBoldTextView tvAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFree == null) {
        break missingId;
      }

      id = R.id.tv_only;
      PoppinsMediumTextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_tip;
      PoppinsMediumTextView tvSubTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_subs_explain;
      PoppinsRegularTextView tvSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsExplain == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      PoppinsMediumTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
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

      id = R.id.view_imaginary_line;
      View viewImaginaryLine = ViewBindings.findChildViewById(rootView, id);
      if (viewImaginaryLine == null) {
        break missingId;
      }

      // Reached only when all 20 descendant lookups returned non-null. The cast root is passed
      // twice, once as rootView and once as clSingleSkuLayout.
      return new LayoutClSingleSkuLayoutBinding((ConstraintLayout) rootView, clLayout,
          clSingleSkuLayout, layout1On1Support, layoutAdFree, layoutSubRights1, layoutSubRights2,
          layoutUnlimited, layoutVipBadge, llLayout, llTitle, llWorkTip, svSubsExplain, tvAdFree,
          tvOnly, tvSubTitleTip, tvSubsExplain, tvTimeUnit, viewHolderBgBlackVip, viewHolderBgCrown,
          viewHolderBgMember, viewImaginaryLine);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_only yields a name
    // ending in id/tv_only rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance is returned; the caller gets this unchecked exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
