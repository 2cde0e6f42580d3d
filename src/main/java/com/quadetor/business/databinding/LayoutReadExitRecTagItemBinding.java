/*
 * Wraps a tag item layout whose only element is a PoppinsRegularTextView, so the root itself is
 * the tag view and there are no child fields to look up.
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

public final class LayoutReadExitRecTagItemBinding implements ViewBinding {
  @NonNull
  private final PoppinsRegularTextView rootView;

  private LayoutReadExitRecTagItemBinding(@NonNull PoppinsRegularTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PoppinsRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadExitRecTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadExitRecTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_exit_rec_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadExitRecTagItemBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check makes a null rootView fail here instead of producing
    // a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is another view type.
    return new LayoutReadExitRecTagItemBinding((PoppinsRegularTextView) rootView);
  }
}
