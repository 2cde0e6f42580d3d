/*
 * Inflates layout_item_recommed_detail and binds six required children: description and title text
 * views, a top image, a rounded cover, a TagFlowLayout and a plain View. The flow runs inflate,
 * then bind, then the private constructor. bind checks each id in turn and throws on the first
 * absent one. The constructor only stores the references. Callers reach the children through the
 * public final fields and the root through getRoot.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutItemRecommedDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView bookDescription;

  @NonNull
  public final PoppinsSemiBoldTextView bookTitle;

  @NonNull
  public final AppCompatImageView levelTop;

  @NonNull
  public final RoundedImageView recommendDetailCover;

  @NonNull
  public final TagFlowLayout recommendDetailFl;

  /**
   * Typed only as View, so it offers no widget-specific methods without a cast. It is found
   * through the id view_.
   */
  @NonNull
  public final View view;

  private LayoutItemRecommedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView bookDescription, @NonNull PoppinsSemiBoldTextView bookTitle,
      @NonNull AppCompatImageView levelTop, @NonNull RoundedImageView recommendDetailCover,
      @NonNull TagFlowLayout recommendDetailFl, @NonNull View view) {
    this.rootView = rootView;
    this.bookDescription = bookDescription;
    this.bookTitle = bookTitle;
    this.levelTop = levelTop;
    this.recommendDetailCover = recommendDetailCover;
    this.recommendDetailFl = recommendDetailFl;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; a caller that adds it to a container later gets no layout params
    // taken from the root's XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommedDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before every lookup, so the break leaves it on the view that was not found.
    // Order matters for the message: if level_top and view_ are both missing, the exception names
    // level_top because it is checked third and view_ sixth.
    missingId: {
      id = R.id.book_description;
      PoppinsRegularTextView bookDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookDescription == null) {
        break missingId;
      }

      id = R.id.book_title;
      PoppinsSemiBoldTextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.level_top;
      AppCompatImageView levelTop = ViewBindings.findChildViewById(rootView, id);
      if (levelTop == null) {
        break missingId;
      }

      id = R.id.recommend_detail_cover;
      RoundedImageView recommendDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendDetailCover == null) {
        break missingId;
      }

      id = R.id.recommend_detail_fl;
      TagFlowLayout recommendDetailFl = ViewBindings.findChildViewById(rootView, id);
      if (recommendDetailFl == null) {
        break missingId;
      }

      id = R.id.view_;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutItemRecommedDetailBinding((ConstraintLayout) rootView, bookDescription,
          bookTitle, levelTop, recommendDetailCover, recommendDetailFl, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
