/*
 * Holds typed references to the layout_empty_search_view layout: two image views, a regular text
 * view, a heading text view and a RecyclerView. Either inflate overload produces the root and
 * calls bind, which looks up the five children in a fixed order. bind stops at the first absent
 * child and throws a NullPointerException carrying that child's resource name; otherwise the
 * private constructor stores every reference, so callers never see a partly filled instance.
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
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutEmptySearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptySearchHolder;

  @NonNull
  public final PoppinsRegularTextView emptySearchTip;

  @NonNull
  public final MontserratBlackTextView guessYouLike;

  @NonNull
  public final RecyclerView guessYouLikeRv;

  @NonNull
  public final AppCompatImageView imgSearchLove;

  private LayoutEmptySearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptySearchHolder,
      @NonNull PoppinsRegularTextView emptySearchTip,
      @NonNull MontserratBlackTextView guessYouLike, @NonNull RecyclerView guessYouLikeRv,
      @NonNull AppCompatImageView imgSearchLove) {
    this.rootView = rootView;
    this.emptySearchHolder = emptySearchHolder;
    this.emptySearchTip = emptySearchTip;
    this.guessYouLike = guessYouLike;
    this.guessYouLikeRv = guessYouLikeRv;
    this.imgSearchLove = imgSearchLove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached to anything, and
    // the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in declaration order, and each assigns id before searching so that a break
      // leaves the failed id for the error message.
      id = R.id.empty_search_holder;
      AppCompatImageView emptySearchHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchHolder == null) {
        break missingId;
      }

      id = R.id.empty_search_tip;
      PoppinsRegularTextView emptySearchTip = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchTip == null) {
        break missingId;
      }

      id = R.id.guess_you_like;
      MontserratBlackTextView guessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLike == null) {
        break missingId;
      }

      id = R.id.guess_you_like_rv;
      // A view with this id that is not a RecyclerView makes this assignment throw
      // ClassCastException, because the generic result is cast to the declared type.
      RecyclerView guessYouLikeRv = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeRv == null) {
        break missingId;
      }

      id = R.id.img_search_love;
      AppCompatImageView imgSearchLove = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchLove == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast still requires the passed
      // root to be a ConstraintLayout.
      return new LayoutEmptySearchViewBinding((ConstraintLayout) rootView, emptySearchHolder,
          emptySearchTip, guessYouLike, guessYouLikeRv, imgSearchLove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
