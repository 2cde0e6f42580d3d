/*
 * Binds the layout_premium_member_benefit layout, a ConstraintLayout root holding an image view
 * and two text views, to typed final fields. Both inflate methods inflate the layout and finish in
 * bind, which looks up the three children and constructs the binding only when all are present;
 * otherwise it throws naming the first absent id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutPremiumMemberBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icSub;

  @NonNull
  public final PoppinsRegularTextView tvSubExplain;

  @NonNull
  public final PoppinsMediumTextView tvSubTitle;

  private LayoutPremiumMemberBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icSub, @NonNull PoppinsRegularTextView tvSubExplain,
      @NonNull PoppinsMediumTextView tvSubTitle) {
    this.rootView = rootView;
    this.icSub = icSub;
    this.tvSubExplain = tvSubExplain;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_premium_member_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumMemberBenefitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.ic_sub;
      AppCompatImageView icSub = ViewBindings.findChildViewById(rootView, id);
      if (icSub == null) {
        break missingId;
      }

      id = R.id.tv_sub_explain;
      PoppinsRegularTextView tvSubExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubExplain == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      PoppinsMediumTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new LayoutPremiumMemberBenefitBinding((ConstraintLayout) rootView, icSub,
          tvSubExplain, tvSubTitle);
    }
    // Reached only via break; id is the lookup that failed, e.g. tv_sub_explain when ic_sub was
    // found but tv_sub_explain was not, and getResourceName turns it into its full package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
