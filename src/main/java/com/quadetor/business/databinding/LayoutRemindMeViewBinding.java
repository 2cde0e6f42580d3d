/*
 * Wraps a layout that has no ID'd child views. inflate adds it into a required parent and binds
 * that parent, and bind only checks for null before wrapping the given view as the root.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.R;

public final class LayoutRemindMeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutRemindMeViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindMeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_remind_me_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRemindMeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up, so any non-null view is accepted, whether or not it holds this layout.
    return new LayoutRemindMeViewBinding(rootView);
  }
}
