/*
 * Wraps the root of the layout_premium_member_recommend layout, a ConstraintLayout with no
 * children bound by id, so the binding's only content is that root. Both inflate methods end in
 * bind, which just checks for null and casts.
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

public final class LayoutPremiumMemberRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPremiumMemberRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumMemberRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumMemberRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_premium_member_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the inflate call above only
      // borrows it for layout parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumMemberRecommendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here, so any ConstraintLayout is accepted; another view type fails
    // the cast.
    return new LayoutPremiumMemberRecommendBinding((ConstraintLayout) rootView);
  }
}
