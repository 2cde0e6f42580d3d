/*
 * Wraps the layout_top_up_recommend tree, whose only exposed view is its ConstraintLayout root; no
 * child views are looked up, so bind cannot fail on a missing ID.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.R;

public final class LayoutTopUpRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutTopUpRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopUpRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopUpRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_up_recommend, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopUpRecommendBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming the argument; any other root must be a
    // ConstraintLayout or the cast below throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTopUpRecommendBinding((ConstraintLayout) rootView);
  }
}
