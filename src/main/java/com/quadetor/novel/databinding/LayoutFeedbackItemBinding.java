/*
 * Wraps the layout_feedback_item layout, whose only bound view is its RelativeLayout root. Because
 * there are no child ids to look up, bind does no search; it only rejects null and casts the root.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.novel.R;

public final class LayoutFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutFeedbackItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it in the next step, once,
    // when asked.
    View root = inflater.inflate(R.layout.layout_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException named "rootView",
    // before the cast would pass null through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here; a null root
    // never reaches this line.
    return new LayoutFeedbackItemBinding((RelativeLayout) rootView);
  }
}
