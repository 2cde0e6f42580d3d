/*
 * Holds typed references into R.layout.layout_sign_in_item: a ConstraintLayout root holding an
 * AppCompatImageView, a LinearLayout and two PoppinsMediumTextView labels. inflate creates the
 * tree and passes it to bind. bind resolves all four ids in a fixed order and fails fast on the
 * first one missing, so every field of a returned binding is non-null.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutSignInItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconReward;

  @NonNull
  public final LinearLayout layoutTopSignIn;

  @NonNull
  public final PoppinsMediumTextView tvSignIn;

  @NonNull
  public final PoppinsMediumTextView tvSignInNumber;

  private LayoutSignInItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconReward, @NonNull LinearLayout layoutTopSignIn,
      @NonNull PoppinsMediumTextView tvSignIn, @NonNull PoppinsMediumTextView tvSignInNumber) {
    this.rootView = rootView;
    this.iconReward = iconReward;
    this.layoutTopSignIn = layoutTopSignIn;
    this.tvSignIn = tvSignIn;
    this.tvSignInNumber = tvSignInNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: there is no parent, so no layout params come from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching happens
    // below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_sign_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup leaves id holding the id just searched. For example, a missing tv_sign_in
    // reports tv_sign_in even though icon_reward and layout_top_sign_in were found.
    missingId: {
      id = R.id.icon_reward;
      AppCompatImageView iconReward = ViewBindings.findChildViewById(rootView, id);
      if (iconReward == null) {
        break missingId;
      }

      id = R.id.layout_top_sign_in;
      LinearLayout layoutTopSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      PoppinsMediumTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_number;
      PoppinsMediumTextView tvSignInNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInNumber == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new LayoutSignInItemBinding((ConstraintLayout) rootView, iconReward, layoutTopSignIn,
          tvSignIn, tvSignInNumber);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
