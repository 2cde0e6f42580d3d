/*
 * Binds a shimmer loading placeholder: a ShimmerFrameLayout root holding one required ImageView
 * background. inflate builds a detached root and adds it to parent only on request, then bind
 * checks for the image and casts the root.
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

public final class LayoutReadingAttrFullLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Required child found under shimmer_attr_full_bg; if it is absent, bind throws.
   */
  @NonNull
  public final ImageView shimmerAttrFullBg;

  private LayoutReadingAttrFullLoadingItemBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static LayoutReadingAttrFullLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingAttrFullLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the shimmer root itself is returned; attaching, if asked
    // for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reading_attr_full_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingAttrFullLoadingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.shimmer_attr_full_bg;
      ImageView shimmerAttrFullBg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAttrFullBg == null) {
        break missingId;
      }

      // The root is cast to ShimmerFrameLayout only after the image is found, so a wrong root
      // class throws a ClassCastException rather than a missing-id error.
      return new LayoutReadingAttrFullLoadingItemBinding((ShimmerFrameLayout) rootView,
          shimmerAttrFullBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
