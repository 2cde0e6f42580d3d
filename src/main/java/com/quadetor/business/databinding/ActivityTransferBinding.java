/*
 * Binds the transfer screen layout. inflate builds the view tree and hands it to bind, which looks
 * up nine required child views by id and stores them, with the ConstraintLayout root, in final
 * fields. Callers either inflate a fresh tree or bind one they already have. Either way every
 * public field is non-null once an instance exists, because any missing view stops construction
 * with an exception.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds direct references to the views so callers avoid repeated id lookups. Instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityTransferBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRefreshFooter genresFooter;

  @NonNull
  public final CustomRefreshHeader genresHeader;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final RecyclerView rvTransfer;

  @NonNull
  public final SmartFrameLayout smartTransfer;

  @NonNull
  public final SmartRefreshLayout srlRefreshView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final PoppinsRegularTextView tvDetail;

  private ActivityTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRefreshFooter genresFooter, @NonNull CustomRefreshHeader genresHeader,
      @NonNull AppCompatImageView imgTopBg, @NonNull RecyclerView rvTransfer,
      @NonNull SmartFrameLayout smartTransfer, @NonNull SmartRefreshLayout srlRefreshView,
      @NonNull CustomTitleBar titleBar, @NonNull Space topSpace,
      @NonNull PoppinsRegularTextView tvDetail) {
    this.rootView = rootView;
    this.genresFooter = genresFooter;
    this.genresHeader = genresHeader;
    this.imgTopBg = imgTopBg;
    this.rvTransfer = rvTransfer;
    this.smartTransfer = smartTransfer;
    this.srlRefreshView = srlRefreshView;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no LayoutParams until it is
   * added to some container.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, while a
    // non-null parent still supplies LayoutParams. The root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in field order and returns a binding only when all nine are found.
   */
  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if both title_bar and tv_detail are absent, id holds R.id.title_bar when the
    // break happens, so the exception names only that view.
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

      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.rv_transfer;
      RecyclerView rvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rvTransfer == null) {
        break missingId;
      }

      id = R.id.smart_transfer;
      SmartFrameLayout smartTransfer = ViewBindings.findChildViewById(rootView, id);
      if (smartTransfer == null) {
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

      id = R.id.tv_detail;
      PoppinsRegularTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityTransferBinding((ConstraintLayout) rootView, genresFooter, genresHeader,
          imgTopBg, rvTransfer, smartTransfer, srlRefreshView, titleBar, topSpace, tvDetail);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
