/*
 * Binds R.layout.layout_shelf_read_recommended without exposing any child views; it only records a
 * root. inflate adds the layout to the supplied parent and then binds that parent, so getRoot
 * returns the container, not a view from the layout.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.R;

public final class LayoutShelfReadRecommendedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutShelfReadRecommendedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShelfReadRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent is
    // required and checked above.
    inflater.inflate(R.layout.layout_shelf_read_recommended, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutShelfReadRecommendedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so any non-null view is accepted as the root and bind cannot fail
    // on the layout's contents.
    return new LayoutShelfReadRecommendedBinding(rootView);
  }
}
