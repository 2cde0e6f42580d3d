/*
 * Binds the read introduce shimmer layout, whose root is a ShimmerFrameLayout with one required
 * ImageView, shimmerBg. The inflate overloads create the tree and pass it to bind, which checks
 * for the image and builds the binding.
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

public final class LayoutReadIntroduceShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView shimmerBg;

  private LayoutReadIntroduceShimmerBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static LayoutReadIntroduceShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadIntroduceShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_read_introduce_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadIntroduceShimmerBinding bind(@NonNull View rootView) {
    int id;
    // If shimmer_bg is not among the root's descendants, control leaves the block with id still
    // set, and the throw names that ID.
    missingId: {
      id = R.id.shimmer_bg;
      ImageView shimmerBg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBg == null) {
        break missingId;
      }

      // rootView must be a ShimmerFrameLayout, or this cast throws ClassCastException.
      return new LayoutReadIntroduceShimmerBinding((ShimmerFrameLayout) rootView, shimmerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
