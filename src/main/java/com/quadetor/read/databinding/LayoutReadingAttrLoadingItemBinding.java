/*
 * Gives typed access to a loading-item layout whose root is a ShimmerFrameLayout holding one
 * ImageView. Both inflate overloads end in bind, and callers can also call bind directly on a view
 * they already have. bind throws a NullPointerException that names the missing id when the image
 * is absent.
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

public final class LayoutReadingAttrLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView shimmerBg;

  private LayoutReadingAttrLoadingItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView shimmerBg) {
    this.rootView = rootView;
    this.shimmerBg = shimmerBg;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingAttrLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingAttrLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, but it returns the layout's
    // own root rather than the parent, and bind needs that root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_reading_attr_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingAttrLoadingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource id can be reported.
    int id;
    missingId: {
      id = R.id.shimmer_bg;
      ImageView shimmerBg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBg == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given the layout's root itself; any
      // other view class throws ClassCastException here.
      return new LayoutReadingAttrLoadingItemBinding((ShimmerFrameLayout) rootView, shimmerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
