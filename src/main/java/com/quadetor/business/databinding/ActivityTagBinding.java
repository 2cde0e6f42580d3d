/*
 * Binds the activity_tag layout to typed fields: a title bar, a refresh header and footer, a
 * refresh layout, and three RecyclerViews. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing tree to bind. bind casts the root to ConstraintLayout
 * and looks up each child by id in a fixed order. It stops at the first absent view and throws a
 * NullPointerException with that view's resource name. Otherwise every field is set once through
 * the private constructor.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTagBinding implements ViewBinding {
  /**
   * This is the same object as clParent, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CustomRefreshFooter crfFooter;

  @NonNull
  public final CustomRefreshHeader crfHeader;

  @NonNull
  public final LinearLayout llRvRoot;

  @NonNull
  public final SmartRefreshLayout tagResultRefreshSrl;

  @NonNull
  public final RecyclerView tagResultRv;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RecyclerView viewMoreTags;

  /**
   * The constructor is private, so callers obtain instances only through bind, which has already
   * checked every view.
   */
  private ActivityTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull CustomRefreshFooter crfFooter, @NonNull CustomRefreshHeader crfHeader,
      @NonNull LinearLayout llRvRoot, @NonNull SmartRefreshLayout tagResultRefreshSrl,
      @NonNull RecyclerView tagResultRv, @NonNull RecyclerView tagRv,
      @NonNull CustomTitleBar titleBar, @NonNull RecyclerView viewMoreTags) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.crfFooter = crfFooter;
    this.crfHeader = crfHeader;
    this.llRvRoot = llRvRoot;
    this.tagResultRefreshSrl = tagResultRefreshSrl;
    this.tagResultRv = tagResultRv;
    this.tagRv = tagRv;
    this.titleBar = titleBar;
    this.viewMoreTags = viewMoreTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent directly, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child lookup.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // id is updated before each lookup so that after a break it names the failed view. For
      // example, if crf_footer and crf_header exist but ll_rv_root does not, the message reports
      // ll_rv_root.
      id = R.id.crf_footer;
      CustomRefreshFooter crfFooter = ViewBindings.findChildViewById(rootView, id);
      if (crfFooter == null) {
        break missingId;
      }

      id = R.id.crf_header;
      CustomRefreshHeader crfHeader = ViewBindings.findChildViewById(rootView, id);
      if (crfHeader == null) {
        break missingId;
      }

      id = R.id.ll_rv_root;
      LinearLayout llRvRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRvRoot == null) {
        break missingId;
      }

      id = R.id.tag_result_refresh_srl;
      SmartRefreshLayout tagResultRefreshSrl = ViewBindings.findChildViewById(rootView, id);
      if (tagResultRefreshSrl == null) {
        break missingId;
      }

      id = R.id.tag_result_rv;
      RecyclerView tagResultRv = ViewBindings.findChildViewById(rootView, id);
      if (tagResultRv == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_more_tags;
      RecyclerView viewMoreTags = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTags == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null views.
      return new ActivityTagBinding((ConstraintLayout) rootView, clParent, crfFooter, crfHeader,
          llRvRoot, tagResultRefreshSrl, tagResultRv, tagRv, titleBar, viewMoreTags);
    }
    // Only a break reaches here, and each break follows an assignment to id, so the reported name
    // is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
