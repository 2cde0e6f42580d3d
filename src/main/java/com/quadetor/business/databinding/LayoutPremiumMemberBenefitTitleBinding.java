/*
 * Binds the layout_premium_member_benefit_title layout, whose ConstraintLayout root holds one
 * required text view, tvDescription. Both inflate methods end in bind, which finds that child by
 * id and throws when it is absent, so a returned binding always has both fields set.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutPremiumMemberBenefitTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView tvDescription;

  private LayoutPremiumMemberBenefitTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumMemberBenefitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumMemberBenefitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; addView attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_premium_member_benefit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumMemberBenefitTitleBinding bind(@NonNull View rootView) {
    // With a single child there is only one lookup, so a plain if takes the place of the labelled
    // block the other bindings use.
    int id = R.id.tv_description;
    PoppinsRegularTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless rootView is a ConstraintLayout.
    return new LayoutPremiumMemberBenefitTitleBinding((ConstraintLayout) rootView, tvDescription);
  }
}
