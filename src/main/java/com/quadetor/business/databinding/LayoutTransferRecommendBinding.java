/*
 * Wraps layout_transfer_recommend by its ConstraintLayout root only, with no child fields and no
 * ID lookups. inflate hands the new tree straight to bind, which checks for null and casts.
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

public final class LayoutTransferRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutTransferRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attachment happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_transfer_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferRecommendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the root is some other view type.
    return new LayoutTransferRecommendBinding((ConstraintLayout) rootView);
  }
}
