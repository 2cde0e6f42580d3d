/*
 * Wraps a layout whose root is a ReaderAttributionView in a binding. There are no child views to
 * look up, so bind only checks for null and casts the root.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.read.R;
import com.quadetor.read.components.read.ReaderAttributionView;

public final class LayoutReaderAttributionViewBinding implements ViewBinding {
  @NonNull
  private final ReaderAttributionView rootView;

  private LayoutReaderAttributionViewBinding(@NonNull ReaderAttributionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReaderAttributionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderAttributionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderAttributionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_reader_attribution_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderAttributionViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null in Java succeeds silently, which would produce a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view type other than ReaderAttributionView.
    return new LayoutReaderAttributionViewBinding((ReaderAttributionView) rootView);
  }
}
