/*
 * Binds a list-item layout showing a book: a RoundedImageView cover, three text views and a nested
 * RecyclerView (rvExploreTag). inflate builds the views and hands the root to bind. bind checks
 * five children by id in a fixed order and throws, naming the first one that is missing. The root
 * ConstraintLayout is exposed twice, through getRoot and as parentRoot.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBoldItalicTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutExploreCommonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final ConstraintLayout parentRoot;

  @NonNull
  public final RecyclerView rvExploreTag;

  @NonNull
  public final TextView tvAuthorClassify;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final MontserratBoldItalicTextView tvRanking;

  private LayoutExploreCommonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bookCover, @NonNull ConstraintLayout parentRoot,
      @NonNull RecyclerView rvExploreTag, @NonNull TextView tvAuthorClassify,
      @NonNull PoppinsSemiBoldTextView tvBookName, @NonNull MontserratBoldItalicTextView tvRanking) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.parentRoot = parentRoot;
    this.rvExploreTag = rvExploreTag;
    this.tvAuthorClassify = tvAuthorClassify;
    this.tvBookName = tvBookName;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form, so the root's own layout params are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching, when asked, is done through addView. This
    // way bind always receives the inflated root rather than parent, which the ConstraintLayout
    // casts depend on.
    View root = inflater.inflate(R.layout.layout_explore_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreCommonItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // parentRoot is not looked up by id; it is the root itself, cast, so it and getRoot() are
      // the same object. The cast throws ClassCastException if rootView is not a ConstraintLayout,
      // before any later child is checked.
      ConstraintLayout parentRoot = (ConstraintLayout) rootView;

      id = R.id.rv_explore_tag;
      RecyclerView rvExploreTag = ViewBindings.findChildViewById(rootView, id);
      if (rvExploreTag == null) {
        break missingId;
      }

      id = R.id.tv_author_classify;
      TextView tvAuthorClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorClassify == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      MontserratBoldItalicTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      return new LayoutExploreCommonItemBinding((ConstraintLayout) rootView, bookCover, parentRoot,
          rvExploreTag, tvAuthorClassify, tvBookName, tvRanking);
    }
    // This is reached only through a break. For example, if book_cover and rv_explore_tag are
    // found but tv_author_classify is not, id still holds tv_author_classify and the message names
    // it, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
