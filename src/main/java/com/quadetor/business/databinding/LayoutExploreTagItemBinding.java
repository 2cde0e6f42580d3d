/*
 * Binds a layout whose only view is its root, a PoppinsRegularTextView. No lookups by id are
 * needed, so bind only checks for null and casts, and rootView and tvExploreTag end up as the same
 * object.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutExploreTagItemBinding implements ViewBinding {
  @NonNull
  private final PoppinsRegularTextView rootView;

  @NonNull
  public final PoppinsRegularTextView tvExploreTag;

  private LayoutExploreTagItemBinding(@NonNull PoppinsRegularTextView rootView,
      @NonNull PoppinsRegularTextView tvExploreTag) {
    this.rootView = rootView;
    this.tvExploreTag = tvExploreTag;
  }

  @Override
  @NonNull
  public PoppinsRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated text view itself and not parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.layout_explore_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreTagItemBinding bind(@NonNull View rootView) {
    // This check is explicit because casting null succeeds silently in Java, so nothing else here
    // would reject it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a PoppinsRegularTextView.
    PoppinsRegularTextView tvExploreTag = (PoppinsRegularTextView) rootView;

    return new LayoutExploreTagItemBinding((PoppinsRegularTextView) rootView, tvExploreTag);
  }
}
