/*
 * View binding for the activity_gift_f layout, whose root is itself the only bound view: bind does
 * no id lookups and stores the same FrameLayout as both rootView and fragmentGiftContainer.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.novel.R;

public final class ActivityGiftFBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentGiftContainer;

  private ActivityGiftFBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentGiftContainer) {
    this.rootView = rootView;
    this.fragmentGiftContainer = fragmentGiftContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_gift_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftFBinding bind(@NonNull View rootView) {
    // Explicit null check, since no lookup would otherwise fail first; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout fragmentGiftContainer = (FrameLayout) rootView;

    return new ActivityGiftFBinding((FrameLayout) rootView, fragmentGiftContainer);
  }
}
