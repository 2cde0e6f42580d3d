/*
 * Binds the layout_new_friend_sex_tag view tree to eight typed child fields. These are two images,
 * a TagFlowLayout and five styled text views. inflate builds the tree from the layout resource and
 * hands its root to bind. bind resolves each required child by id in a fixed order and throws on
 * the first absent one, naming it. When every child is present, it stores them with the
 * ConstraintLayout root in final fields. Several field names match those in
 * LayoutNewFriendSexBinding, but each binding resolves its own ids within its own tree.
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

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutNewFriendSexTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newFriendBottomBg;

  @NonNull
  public final AppCompatImageView tagBack;

  @NonNull
  public final PoppinsMediumTextView tagFavoriteGenres;

  @NonNull
  public final TagFlowLayout tflSexTag;

  @NonNull
  public final PoppinsMediumTextView tvDetails;

  @NonNull
  public final PoppinsBoldTextView tvHi;

  @NonNull
  public final MontserratBlackTextView tvNextStep;

  @NonNull
  public final PoppinsMediumTextView tvSkip;

  private LayoutNewFriendSexTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newFriendBottomBg, @NonNull AppCompatImageView tagBack,
      @NonNull PoppinsMediumTextView tagFavoriteGenres, @NonNull TagFlowLayout tflSexTag,
      @NonNull PoppinsMediumTextView tvDetails, @NonNull PoppinsBoldTextView tvHi,
      @NonNull MontserratBlackTextView tvNextStep, @NonNull PoppinsMediumTextView tvSkip) {
    this.rootView = rootView;
    this.newFriendBottomBg = newFriendBottomBg;
    this.tagBack = tagBack;
    this.tagFavoriteGenres = tagFavoriteGenres;
    this.tflSexTag = tflSexTag;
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
  public static LayoutNewFriendSexTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFriendSexTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachment is deferred. The addView branch needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_friend_sex_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFriendSexTagBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so id identifies the first missing
    // child in the order written. For example, a tree with every view except tfl_sex_tag passes
    // three lookups and then reports tfl_sex_tag, leaving the last four unsearched.
    missingId: {
      id = R.id.new_friend_bottom_bg;
      AppCompatImageView newFriendBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (newFriendBottomBg == null) {
        break missingId;
      }

      id = R.id.tag_back;
      AppCompatImageView tagBack = ViewBindings.findChildViewById(rootView, id);
      if (tagBack == null) {
        break missingId;
      }

      id = R.id.tag_favorite_genres;
      PoppinsMediumTextView tagFavoriteGenres = ViewBindings.findChildViewById(rootView, id);
      if (tagFavoriteGenres == null) {
        break missingId;
      }

      id = R.id.tfl_sex_tag;
      // The TagFlowLayout is only located and stored here; filling it with tags is up to the code
      // holding this binding.
      TagFlowLayout tflSexTag = ViewBindings.findChildViewById(rootView, id);
      if (tflSexTag == null) {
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

      // All eight children were found; the root must still be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new LayoutNewFriendSexTagBinding((ConstraintLayout) rootView, newFriendBottomBg,
          tagBack, tagFavoriteGenres, tflSexTag, tvDetails, tvHi, tvNextStep, tvSkip);
    }
    // getResourceName converts the failed numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
