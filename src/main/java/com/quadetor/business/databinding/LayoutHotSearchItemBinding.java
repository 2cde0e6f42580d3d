/*
 * Binds the layout_hot_search_item layout: a ConstraintLayout root with a RoundedImageView cover,
 * a RecyclerView for tags, and three text views for author/classify, book name and ranking, each
 * in its own font class. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the five children one by one. It either returns a binding with all of them set or
 * throws a NullPointerException carrying the resource name of the first id it could not find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutHotSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final RecyclerView rvSearchHotBookTag;

  @NonNull
  public final PoppinsRegularTextView tvAuthorClassify;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final MontserratBlackTextView tvRanking;

  private LayoutHotSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bookCover, @NonNull RecyclerView rvSearchHotBookTag,
      @NonNull PoppinsRegularTextView tvAuthorClassify,
      @NonNull PoppinsSemiBoldTextView tvBookName, @NonNull MontserratBlackTextView tvRanking) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.rvSearchHotBookTag = rvSearchHotBookTag;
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
  public static LayoutHotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params sized for parent,
    // and leaves the actual add to the attachToParent branch.
    View root = inflater.inflate(R.layout.layout_hot_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotSearchItemBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    // Lookups run in a fixed order: book_cover, rv_search_hot_book_tag, tv_author_classify,
    // tv_book_name, tv_ranking. For example, if only tv_book_name and tv_ranking are missing, the
    // break happens at tv_book_name and that is the id reported.
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.rv_search_hot_book_tag;
      RecyclerView rvSearchHotBookTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHotBookTag == null) {
        break missingId;
      }

      id = R.id.tv_author_classify;
      PoppinsRegularTextView tvAuthorClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorClassify == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      MontserratBlackTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed; the cast requires the root element to
      // be a ConstraintLayout.
      return new LayoutHotSearchItemBinding((ConstraintLayout) rootView, bookCover,
          rvSearchHotBookTag, tvAuthorClassify, tvBookName, tvRanking);
    }
    // getResourceName returns the full package:type/entry form of id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
