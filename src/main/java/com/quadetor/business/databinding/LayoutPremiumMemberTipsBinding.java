/*
 * Holds typed references to the thirteen required views of the layout_premium_member_tips layout,
 * whose root is a LinearLayout. The fields are four LinearLayouts and nine text views, one of them
 * of the semi-bold type. Both inflate methods inflate the layout and finish in bind, and bind may
 * also be called on an existing root. bind resolves the children in a fixed order and calls the
 * private constructor only after all thirteen are found, so no instance has a null field.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutPremiumMemberTipsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; set from the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llRenewal;

  @NonNull
  public final LinearLayout llSubs;

  @NonNull
  public final PoppinsRegularTextView tvCancellationContent;

  @NonNull
  public final PoppinsRegularTextView tvCancellationTitle;

  @NonNull
  public final PoppinsSemiBoldTextView tvDetailsTitle;

  @NonNull
  public final PoppinsRegularTextView tvFreeContent;

  @NonNull
  public final PoppinsRegularTextView tvFreeTitle;

  @NonNull
  public final PoppinsRegularTextView tvRenewalContent;

  @NonNull
  public final PoppinsRegularTextView tvRenewalTitle;

  @NonNull
  public final PoppinsRegularTextView tvSubsContent;

  @NonNull
  public final PoppinsRegularTextView tvSubsTitle;

  /**
   * Private: instances come only from bind, which supplies every argument non-null.
   */
  private LayoutPremiumMemberTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancellation, @NonNull LinearLayout llFree,
      @NonNull LinearLayout llRenewal, @NonNull LinearLayout llSubs,
      @NonNull PoppinsRegularTextView tvCancellationContent,
      @NonNull PoppinsRegularTextView tvCancellationTitle,
      @NonNull PoppinsSemiBoldTextView tvDetailsTitle,
      @NonNull PoppinsRegularTextView tvFreeContent, @NonNull PoppinsRegularTextView tvFreeTitle,
      @NonNull PoppinsRegularTextView tvRenewalContent,
      @NonNull PoppinsRegularTextView tvRenewalTitle,
      @NonNull PoppinsRegularTextView tvSubsContent, @NonNull PoppinsRegularTextView tvSubsTitle) {
    this.rootView = rootView;
    this.llCancellation = llCancellation;
    this.llFree = llFree;
    this.llRenewal = llRenewal;
    this.llSubs = llSubs;
    this.tvCancellationContent = tvCancellationContent;
    this.tvCancellationTitle = tvCancellationTitle;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvFreeContent = tvFreeContent;
    this.tvFreeTitle = tvFreeTitle;
    this.tvRenewalContent = tvRenewalContent;
    this.tvRenewalTitle = tvRenewalTitle;
    this.tvSubsContent = tvSubsContent;
    this.tvSubsTitle = tvSubsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumMemberTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumMemberTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout parameters; the addView below
    // attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_premium_member_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumMemberTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      // Containers are looked up first, then the text views, each group in alphabetical order of
      // id; that order decides which id is reported when several are missing.
      id = R.id.ll_cancellation;
      // findChildViewById returns its result as whatever type the variable declares, so a view of
      // the wrong class under an id fails here with ClassCastException rather than being reported
      // as missing.
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_renewal;
      LinearLayout llRenewal = ViewBindings.findChildViewById(rootView, id);
      if (llRenewal == null) {
        break missingId;
      }

      id = R.id.ll_subs;
      LinearLayout llSubs = ViewBindings.findChildViewById(rootView, id);
      if (llSubs == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_content;
      PoppinsRegularTextView tvCancellationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationContent == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_title;
      PoppinsRegularTextView tvCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      PoppinsSemiBoldTextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_content;
      PoppinsRegularTextView tvFreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeContent == null) {
        break missingId;
      }

      id = R.id.tv_free_title;
      PoppinsRegularTextView tvFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_renewal_content;
      PoppinsRegularTextView tvRenewalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalContent == null) {
        break missingId;
      }

      id = R.id.tv_renewal_title;
      PoppinsRegularTextView tvRenewalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalTitle == null) {
        break missingId;
      }

      id = R.id.tv_subs_content;
      PoppinsRegularTextView tvSubsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsContent == null) {
        break missingId;
      }

      id = R.id.tv_subs_title;
      PoppinsRegularTextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, so only a root of that
      // type can be bound.
      return new LayoutPremiumMemberTipsBinding((LinearLayout) rootView, llCancellation, llFree,
          llRenewal, llSubs, tvCancellationContent, tvCancellationTitle, tvDetailsTitle,
          tvFreeContent, tvFreeTitle, tvRenewalContent, tvRenewalTitle, tvSubsContent, tvSubsTitle);
    }
    // Reached only via break; e.g. if all four containers are found but tv_cancellation_content
    // and tv_free_title are both absent, id is tv_cancellation_content, since lookup stopped
    // there, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
