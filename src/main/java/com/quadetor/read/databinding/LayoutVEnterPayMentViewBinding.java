/*
 * Binds a layout whose views are inflated straight into a caller-supplied container, so the
 * container itself becomes the root returned by getRoot, typed as a plain View. inflate requires a
 * non-null parent, adds the layout's views to it and then calls bind on that parent. bind looks up
 * thirteen required children, from the constraint and linear containers to the three background
 * images. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.read.R;

public final class LayoutVEnterPayMentViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is the parent passed to inflate, not a
   * view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clLayout;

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
  public final LinearLayout llWorkTip;

  @NonNull
  public final PoppinsBoldTextView tvAdFree;

  @NonNull
  public final AppCompatImageView viewHolderBgBlackVip;

  @NonNull
  public final AppCompatImageView viewHolderBgCrown;

  @NonNull
  public final AppCompatImageView viewHolderBgMember;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private LayoutVEnterPayMentViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clLayout, @NonNull LinearLayout layout1On1Support,
      @NonNull LinearLayout layoutAdFree, @NonNull LinearLayout layoutSubRights1,
      @NonNull LinearLayout layoutSubRights2, @NonNull LinearLayout layoutUnlimited,
      @NonNull LinearLayout layoutVipBadge, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llWorkTip, @NonNull PoppinsBoldTextView tvAdFree,
      @NonNull AppCompatImageView viewHolderBgBlackVip,
      @NonNull AppCompatImageView viewHolderBgCrown,
      @NonNull AppCompatImageView viewHolderBgMember) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.layout1On1Support = layout1On1Support;
    this.layoutAdFree = layoutAdFree;
    this.layoutSubRights1 = layoutSubRights1;
    this.layoutSubRights2 = layoutSubRights2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutVipBadge = layoutVipBadge;
    this.llLayout = llLayout;
    this.llWorkTip = llWorkTip;
    this.tvAdFree = tvAdFree;
    this.viewHolderBgBlackVip = viewHolderBgBlackVip;
    this.viewHolderBgCrown = viewHolderBgCrown;
    this.viewHolderBgMember = viewHolderBgMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form is offered. Because the layout is inflated into parent, there is
   * no detached root to return.
   */
  @NonNull
  public static LayoutVEnterPayMentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message "parent" before inflation,
    // even where the annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is ignored. bind then
    // searches the parent, so a view with the same id elsewhere in that parent could be matched
    // instead.
    inflater.inflate(R.layout.layout_v_enter_pay_ment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVEnterPayMentViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path knows which view was missing.
    int id;
    // Any null lookup breaks out and skips construction. For example, if the first nine views are
    // found but tv_ad_free is not, id holds R.id.tv_ad_free when the exception is built.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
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

      id = R.id.tv_ad_free;
      PoppinsBoldTextView tvAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFree == null) {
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

      // No cast is applied: rootView is stored as given, so bind accepts any View type that
      // contains these children.
      return new LayoutVEnterPayMentViewBinding(rootView, clLayout, layout1On1Support, layoutAdFree,
          layoutSubRights1, layoutSubRights2, layoutUnlimited, layoutVipBadge, llLayout, llWorkTip,
          tvAdFree, viewHolderBgBlackVip, viewHolderBgCrown, viewHolderBgMember);
    }
    // Only reached after a break. The resource name of the last id tried forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
