/*
 * Binds the layout_reading_loading layout, whose root is the shimmer library's ShimmerFrameLayout,
 * to a binding holding that root and one child, bgShimmer. inflate inflates the layout and passes
 * the root to bind. bind requires bg_shimmer and otherwise throws a NullPointerException naming
 * that id.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quadetor.read.R;

public final class LayoutReadingLoadingBinding implements ViewBinding {
@NonNull
private final ShimmerFrameLayout rootView;

@NonNull
public final AppCompatImageView bgShimmer;

private LayoutReadingLoadingBinding(@NonNull ShimmerFrameLayout rootView,
    @NonNull AppCompatImageView bgShimmer) {
  this.rootView = rootView;
  this.bgShimmer = bgShimmer;
}

@NonNull
@Override
public ShimmerFrameLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutReadingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutReadingLoadingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is not passed to the inflater; the view is added afterwards, and a true flag
  // with a null parent throws at addView.
  View root = inflater.inflate(R.layout.layout_reading_loading, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutReadingLoadingBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.bg_shimmer;
    AppCompatImageView bgShimmer = ViewBindings.findChildViewById(rootView, id);
    if (bgShimmer == null) {
      break missingId;
    }

    // The cast requires the layout root to be a ShimmerFrameLayout, or a ClassCastException is
    // thrown.
    return new LayoutReadingLoadingBinding((ShimmerFrameLayout) rootView, bgShimmer);
  }
  // id still holds R.id.bg_shimmer here, because that is the only lookup that can break out of the
  // block.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
