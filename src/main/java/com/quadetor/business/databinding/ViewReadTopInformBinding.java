/*
 * Binds the reading screen's top notice: a ConstraintLayout root holding a card, an image, two
 * text views and a spacer. `inflate` creates that root, adds it to parent only when asked, and
 * passes it to `bind`. `bind` looks up five children by ID and wraps them with the cast root.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class ViewReadTopInformBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so `getRoot` gives callers the layout type without their own cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound and null-checked like the others, so removing the spacer from the layout makes `bind`
   * throw even though it carries no content.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CardView cvInformParent;

  @NonNull
  public final AppCompatImageView imgGiftsInform;

  @NonNull
  public final PoppinsSemiBoldTextView tvWalletInform;

  @NonNull
  public final PoppinsRegularTextView tvWalletSub;

  private ViewReadTopInformBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull CardView cvInformParent, @NonNull AppCompatImageView imgGiftsInform,
      @NonNull PoppinsSemiBoldTextView tvWalletInform, @NonNull PoppinsRegularTextView tvWalletSub) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cvInformParent = cvInformParent;
    this.imgGiftsInform = imgGiftsInform;
    this.tvWalletInform = tvWalletInform;
    this.tvWalletSub = tvWalletSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadTopInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadTopInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built from parent when one is given, but the view is not attached yet, so
    // `attachToParent` alone decides whether it joins parent.
    View root = inflater.inflate(R.layout.view_read_top_inform, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadTopInformBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go `bottom_space`, `cv_inform_parent`, `img_gifts_inform`, `tv_wallet_inform`,
    // `tv_wallet_sub`; the first one absent ends the block and is the one reported.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cv_inform_parent;
      CardView cvInformParent = ViewBindings.findChildViewById(rootView, id);
      if (cvInformParent == null) {
        break missingId;
      }

      id = R.id.img_gifts_inform;
      AppCompatImageView imgGiftsInform = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftsInform == null) {
        break missingId;
      }

      id = R.id.tv_wallet_inform;
      PoppinsSemiBoldTextView tvWalletInform = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletInform == null) {
        break missingId;
      }

      id = R.id.tv_wallet_sub;
      PoppinsRegularTextView tvWalletSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSub == null) {
        break missingId;
      }

      return new ViewReadTopInformBinding((ConstraintLayout) rootView, bottomSpace, cvInformParent,
          imgGiftsInform, tvWalletInform, tvWalletSub);
    }
    // `getResourceName` turns the failed ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
