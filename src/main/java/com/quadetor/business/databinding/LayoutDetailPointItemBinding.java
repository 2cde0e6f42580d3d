/*
 * Holds typed references to the views of the layout_detail_point_item layout: its root, one image,
 * three text views and one plain view. Both inflate overloads build the root view and hand it to
 * bind, which is the only place the references are found and checked. bind can also be called on a
 * view inflated elsewhere. Because the constructor is private and bind throws before construction
 * when a child is absent, every field of an existing instance is non-null.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutDetailPointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView detailIcon;

  @NonNull
  public final PoppinsRegularTextView recordTime;

  @NonNull
  public final PoppinsSemiBoldTextView tvDetailPointPrice;

  @NonNull
  public final PoppinsMediumTextView tvTitle;

  @NonNull
  public final View viewLine;

  private LayoutDetailPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView detailIcon, @NonNull PoppinsRegularTextView recordTime,
      @NonNull PoppinsSemiBoldTextView tvDetailPointPrice, @NonNull PoppinsMediumTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.recordTime = recordTime;
    this.tvDetailPointPrice = tvDetailPointPrice;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // layout params for the root, and attaching is done by hand below, so root stays the inflated
    // layout itself rather than the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.layout_detail_point_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailPointItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; only a full pass reaches the return inside it.
    missingId: {
      id = R.id.detail_icon;
      AppCompatImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.record_time;
      PoppinsRegularTextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_point_price;
      PoppinsSemiBoldTextView tvDetailPointPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPointPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutDetailPointItemBinding((ConstraintLayout) rootView, detailIcon, recordTime,
          tvDetailPointPrice, tvTitle, viewLine);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // record_time view yields a message ending in id/record_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
