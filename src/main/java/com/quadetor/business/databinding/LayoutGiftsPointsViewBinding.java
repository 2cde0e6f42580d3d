/*
 * Binds a points display inflated into a caller's parent: an icon, a transfer LinearLayout and two
 * text views (tvMyPoints, tvPoints). inflate adds the layout's views to parent and binds parent as
 * the root, so getRoot returns the caller's container. bind requires all four children and throws,
 * naming the first missing id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutGiftsPointsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icPoints;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final PoppinsRegularTextView tvMyPoints;

  @NonNull
  public final DINAlternateBoldTextView tvPoints;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all public fields are
   * non-null.
   */
  private LayoutGiftsPointsViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icPoints, @NonNull LinearLayout llTransfer,
      @NonNull PoppinsRegularTextView tvMyPoints, @NonNull DINAlternateBoldTextView tvPoints) {
    this.rootView = rootView;
    this.icPoints = icPoints;
    this.llTransfer = llTransfer;
    this.tvMyPoints = tvMyPoints;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftsPointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent both receives the inflated views and becomes the binding root, so a null parent is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_gifts_points_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftsPointsViewBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    // Lookup order is ic_points, ll_transfer, tv_my_points, tv_points. With ll_transfer and
    // tv_points both missing, the first break fires at ll_transfer, and that is the id reported.
    missingId: {
      id = R.id.ic_points;
      AppCompatImageView icPoints = ViewBindings.findChildViewById(rootView, id);
      if (icPoints == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      PoppinsRegularTextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_points;
      DINAlternateBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new LayoutGiftsPointsViewBinding(rootView, icPoints, llTransfer, tvMyPoints,
          tvPoints);
    }
    // getResourceName turns id into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
