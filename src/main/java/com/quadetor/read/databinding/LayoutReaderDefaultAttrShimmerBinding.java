/*
 * Gives typed access to the layout_reader_default_attr_shimmer layout, whose root is a
 * ShimmerFrameLayout holding one required ImageView. The inflate overloads create the tree and
 * hand it to bind. bind looks up that ImageView and builds the binding only if it exists;
 * otherwise it throws with the missing ID's name.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quadetor.read.R;

public final class LayoutReaderDefaultAttrShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView shimmerAttrFullBg;

  private LayoutReaderDefaultAttrShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView shimmerAttrFullBg) {
    this.rootView = rootView;
    this.shimmerAttrFullBg = shimmerAttrFullBg;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderDefaultAttrShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderDefaultAttrShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_reader_default_attr_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderDefaultAttrShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.shimmer_attr_full_bg;
      ImageView shimmerAttrFullBg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAttrFullBg == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout; any other root throws ClassCastException here,
      // after the child was already found.
      return new LayoutReaderDefaultAttrShimmerBinding((ShimmerFrameLayout) rootView,
          shimmerAttrFullBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
