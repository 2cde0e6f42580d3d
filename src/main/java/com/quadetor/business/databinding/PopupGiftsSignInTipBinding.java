/*
 * Holds typed references to the views of popup_gifts_sign_in_tip, an arrow image and a
 * medium-weight tip text view, under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind, and bind alone can wrap an already inflated tree. Each field is set once in the
 * private constructor, so a binding always refers to the single tree it was made from.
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
import com.quadetor.business.R;

public final class PopupGiftsSignInTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconArrows;

  @NonNull
  public final PoppinsMediumTextView tvSignInTip;

  private PopupGiftsSignInTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconArrows, @NonNull PoppinsMediumTextView tvSignInTip) {
    this.rootView = rootView;
    this.iconArrows = iconArrows;
    this.tvSignInTip = tvSignInTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftsSignInTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftsSignInTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_gifts_sign_in_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftsSignInTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. When a view is absent, the
    // break leaves id naming that view, and the code after the block turns it into a resource name
    // for the exception message.
    missingId: {
      id = R.id.icon_arrows;
      AppCompatImageView iconArrows = ViewBindings.findChildViewById(rootView, id);
      if (iconArrows == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_tip;
      PoppinsMediumTextView tvSignInTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTip == null) {
        break missingId;
      }

      return new PopupGiftsSignInTipBinding((ConstraintLayout) rootView, iconArrows, tvSignInTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
