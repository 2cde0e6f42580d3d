/*
 * Binds the layout_new_friend_sex view tree to six typed child fields: a background image, a
 * RecyclerView and four styled text views. inflate creates the tree from the layout resource and
 * forwards the root to bind. bind resolves each child by id in order and stops at the first one
 * absent, throwing with that id's resource name. On success, the children and the ConstraintLayout
 * root are kept in final fields, reachable through getRoot and the public members.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutNewFriendSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newFriendBottomBg;

  @NonNull
  public final RecyclerView rvSex;

  @NonNull
  public final PoppinsMediumTextView tvDetails;

  @NonNull
  public final PoppinsBoldTextView tvHi;

  @NonNull
  public final MontserratBlackTextView tvNextStep;

  @NonNull
  public final PoppinsMediumTextView tvSkip;

  private LayoutNewFriendSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newFriendBottomBg, @NonNull RecyclerView rvSex,
      @NonNull PoppinsMediumTextView tvDetails, @NonNull PoppinsBoldTextView tvHi,
      @NonNull MontserratBlackTextView tvNextStep, @NonNull PoppinsMediumTextView tvSkip) {
    this.rootView = rootView;
    this.newFriendBottomBg = newFriendBottomBg;
    this.rvSex = rvSex;
    this.tvDetails = tvDetails;
    this.tvHi = tvHi;
    this.tvNextStep = tvNextStep;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFriendSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFriendSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters. Adding the view happens separately below, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_new_friend_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFriendSexBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on any break, it names the view that was not
    // found. Views later in the sequence are not searched once one is missing.
    missingId: {
      id = R.id.new_friend_bottom_bg;
      AppCompatImageView newFriendBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (newFriendBottomBg == null) {
        break missingId;
      }

      id = R.id.rv_sex;
      // rvSex only has to exist here; nothing in this class gives it an adapter or layout manager.
      RecyclerView rvSex = ViewBindings.findChildViewById(rootView, id);
      if (rvSex == null) {
        break missingId;
      }

      id = R.id.tv_details;
      PoppinsMediumTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      PoppinsBoldTextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      MontserratBlackTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      PoppinsMediumTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new LayoutNewFriendSexBinding((ConstraintLayout) rootView, newFriendBottomBg, rvSex,
          tvDetails, tvHi, tvNextStep, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing id's name, e.g. a tree without tv_skip reports
    // tv_skip after the five earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
