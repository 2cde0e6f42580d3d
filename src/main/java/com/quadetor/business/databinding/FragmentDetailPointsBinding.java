/*
 * Binds the views of the fragment_detail_points layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and callers can also pass an already
 * inflated view straight to bind. bind looks up six child views by id in a fixed order. It builds
 * the binding only when all six are present, and otherwise throws naming the first absent id. The
 * root must be a ConstraintLayout, since bind casts it.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDetailPointsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every other field refers to a view
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PoppinsRegularTextView nothingTips;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final RecyclerView rvDetailPoint;

  @NonNull
  public final SmartRefreshLayout srlDetailPoint;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private FragmentDetailPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull PoppinsRegularTextView nothingTips,
      @NonNull CustomRefreshFooter refreshFooter, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull RecyclerView rvDetailPoint, @NonNull SmartRefreshLayout srlDetailPoint) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.nothingTips = nothingTips;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.rvDetailPoint = rvDetailPoint;
    this.srlDetailPoint = srlDetailPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attachment is always false in this call and done by hand below, so the returned view is the
    // layout's own root rather than the parent, and bind can search it.
    View root1 = inflater.inflate(R.layout.fragment_detail_points, root, false);
    // When attachToRoot is true, root must be non-null, because addView is called on it directly.
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static FragmentDetailPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the id that
    // failed; views after the first missing one are never looked up.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nothing_tips;
      PoppinsRegularTextView nothingTips = ViewBindings.findChildViewById(rootView, id);
      if (nothingTips == null) {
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

      id = R.id.rv_detail_point;
      RecyclerView rvDetailPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailPoint == null) {
        break missingId;
      }

      id = R.id.srl_detail_point;
      SmartRefreshLayout srlDetailPoint = ViewBindings.findChildViewById(rootView, id);
      if (srlDetailPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentDetailPointsBinding((ConstraintLayout) rootView, llEmpty, nothingTips,
          refreshFooter, refreshHeader, rvDetailPoint, srlDetailPoint);
    }
    // Example: if ll_empty is found but nothing_tips is not, id is still R.id.nothing_tips here,
    // and getResourceName gives a name ending in "id/nothing_tips" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
