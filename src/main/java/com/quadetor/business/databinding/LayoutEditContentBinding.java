/*
 * Holds typed references to the views of the layout_edit_content layout: a remove button and its
 * container, a select-all and a title text, a title bar, a recycler view, and a SmartRefreshLayout
 * with its header and footer views. inflate builds the root and passes it to bind, which resolves
 * all nine children before the private constructor stores them. If any child is absent, no
 * instance is created and a NullPointerException naming the absent id is thrown instead.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutEditContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView btnRemove;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout rlRefresh;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final RecyclerView rvEdit;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final PoppinsRegularTextView tvSelectAll;

  @NonNull
  public final PoppinsMediumTextView tvTitle;

  private LayoutEditContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView btnRemove, @NonNull CustomRefreshFooter refreshFooter,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartRefreshLayout rlRefresh,
      @NonNull RelativeLayout rlRemove, @NonNull RecyclerView rvEdit,
      @NonNull CustomTitleBar titleBar, @NonNull PoppinsRegularTextView tvSelectAll,
      @NonNull PoppinsMediumTextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.rlRefresh = rlRefresh;
    this.rlRemove = rlRemove;
    this.rvEdit = rvEdit;
    this.titleBar = titleBar;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's own
    // layout attributes are dropped and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both btn_remove and tv_title
      // are absent, the message names btn_remove, because the block is left at the first failure.
      id = R.id.btn_remove;
      // findChildViewById calls findViewById on each child of rootView. Views at any depth below
      // the root are therefore found, including ones nested inside other bound views, but the root
      // itself is never matched.
      PoppinsSemiBoldTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      CustomRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      // The generic return type is taken from the assignment, so a view with this id that is not a
      // SmartRefreshLayout makes this line throw ClassCastException instead of returning null.
      SmartRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.rv_edit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      PoppinsRegularTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all nine children were found.
      return new LayoutEditContentBinding((ConstraintLayout) rootView, btnRemove, refreshFooter,
          refreshHeader, rlRefresh, rlRemove, rvEdit, titleBar, tvSelectAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
