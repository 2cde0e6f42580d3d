/*
 * Wraps a layout whose root is itself a PoppinsRegularTextView: inflate builds and optionally
 * attaches it, and bind wraps that one view as both the root and tvBookTag.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutBookTagItemBinding implements ViewBinding {
  @NonNull
  private final PoppinsRegularTextView rootView;

  /**
   * Same object as rootView; no child lookup is done.
   */
  @NonNull
  public final PoppinsRegularTextView tvBookTag;

  private LayoutBookTagItemBinding(@NonNull PoppinsRegularTextView rootView,
      @NonNull PoppinsRegularTextView tvBookTag) {
    this.rootView = rootView;
    this.tvBookTag = tvBookTag;
  }

  @Override
  @NonNull
  public PoppinsRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_book_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookTagItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and yield a binding holding null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a PoppinsRegularTextView; no resource id is
    // involved, so there is no missing-view message.
    PoppinsRegularTextView tvBookTag = (PoppinsRegularTextView) rootView;

    return new LayoutBookTagItemBinding((PoppinsRegularTextView) rootView, tvBookTag);
  }
}
