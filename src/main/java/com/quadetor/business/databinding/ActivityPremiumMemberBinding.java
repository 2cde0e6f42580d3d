/*
 * Binds the activity_premium_member layout: a title bar, a SmartRefreshLayout with custom header
 * and footer, a RecyclerView, a SmartFrameLayout, a Space and a SubsEnjoyView, all under a
 * ConstraintLayout root. Construction flows one way, from inflate through bind to the private
 * constructor. bind checks all eight child ids in turn before anything is built. Callers therefore
 * get either a binding with every field non-null or an exception naming the first missing id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.quadetor.business.widget.vip.deterrence170.SubsEnjoyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPremiumMemberBinding implements ViewBinding {
  /**
   * Root view of the tree, the same object bind received; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRefreshFooter genresFooter;

  @NonNull
  public final CustomRefreshHeader genresHeader;

  @NonNull
  public final RecyclerView rvPremiumMember;

  @NonNull
  public final SmartFrameLayout smartPremiumMember;

  @NonNull
  public final SmartRefreshLayout srlRefreshView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final SubsEnjoyView viewSubsEnjoy;

  private ActivityPremiumMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRefreshFooter genresFooter, @NonNull CustomRefreshHeader genresHeader,
      @NonNull RecyclerView rvPremiumMember, @NonNull SmartFrameLayout smartPremiumMember,
      @NonNull SmartRefreshLayout srlRefreshView, @NonNull CustomTitleBar titleBar,
      @NonNull Space topSpace, @NonNull SubsEnjoyView viewSubsEnjoy) {
    this.rootView = rootView;
    this.genresFooter = genresFooter;
    this.genresHeader = genresHeader;
    this.rvPremiumMember = rvPremiumMember;
    this.smartPremiumMember = smartPremiumMember;
    this.srlRefreshView = srlRefreshView;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
    this.viewSubsEnjoy = viewSubsEnjoy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_premium_member, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent would make this call throw, so a
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumMemberBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, break leaves the block with id naming that view; if only
    // srl_refresh_view is missing, the first four checks pass and the fifth exits with id equal to
    // R.id.srl_refresh_view.
    missingId: {
      id = R.id.genres_footer;
      CustomRefreshFooter genresFooter = ViewBindings.findChildViewById(rootView, id);
      if (genresFooter == null) {
        break missingId;
      }

      id = R.id.genres_header;
      CustomRefreshHeader genresHeader = ViewBindings.findChildViewById(rootView, id);
      if (genresHeader == null) {
        break missingId;
      }

      id = R.id.rv_premium_member;
      RecyclerView rvPremiumMember = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumMember == null) {
        break missingId;
      }

      id = R.id.smart_premium_member;
      SmartFrameLayout smartPremiumMember = ViewBindings.findChildViewById(rootView, id);
      if (smartPremiumMember == null) {
        break missingId;
      }

      id = R.id.srl_refresh_view;
      SmartRefreshLayout srlRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.view_subs_enjoy;
      SubsEnjoyView viewSubsEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (viewSubsEnjoy == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ActivityPremiumMemberBinding((ConstraintLayout) rootView, genresFooter,
          genresHeader, rvPremiumMember, smartPremiumMember, srlRefreshView, titleBar, topSpace,
          viewSubsEnjoy);
    }
    // getResourceName turns the int id into its full resource name for the message; the exception
    // type is NullPointerException even though the cause is a failed view lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
