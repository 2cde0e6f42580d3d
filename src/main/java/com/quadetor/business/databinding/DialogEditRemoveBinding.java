/*
 * Wraps a layout whose only view is a single PoppinsRegularTextView. The root and tvTip are the
 * same object, so bind performs no child lookups.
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

public final class DialogEditRemoveBinding implements ViewBinding {
  @NonNull
  private final PoppinsRegularTextView rootView;

  @NonNull
  public final PoppinsRegularTextView tvTip;

  private DialogEditRemoveBinding(@NonNull PoppinsRegularTextView rootView,
      @NonNull PoppinsRegularTextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public PoppinsRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRemoveBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding holding null. This check throws a
    // NullPointerException naming the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type. After the cast, tvTip and
    // the root refer to one instance.
    PoppinsRegularTextView tvTip = (PoppinsRegularTextView) rootView;

    return new DialogEditRemoveBinding((PoppinsRegularTextView) rootView, tvTip);
  }
}
