/*
 * Binds a layout consisting of a single AppCompatTextView root with no child lookups; bind only
 * checks and casts the view it is given.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quadetor.read.R;

public final class LayoutReaderTypefaceItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private LayoutReaderTypefaceItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderTypefaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderTypefaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reader_typeface_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderTypefaceItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this explicit check is the only guard that
    // turns a null argument into a NullPointerException named rootView instead of a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    return new LayoutReaderTypefaceItemBinding((AppCompatTextView) rootView);
  }
}
