/*
 * Gives typed access to the eight child views of a search-result item layout rooted at a
 * ConstraintLayout, among them a cover image, several text views and a RecyclerView for tags. The
 * one-argument inflate delegates to the three-argument one with no parent. That overload inflates
 * the layout unattached, adds the root to parent on request, and hands it to bind. bind resolves
 * each child by ID in field order, then either builds the binding or throws, naming the first ID
 * it did not find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutSearchCommonResultItemBinding implements ViewBinding {
  /**
   * Held as the ConstraintLayout that getRoot returns; bind casts to this type only after every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView bookClassify;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsRegularTextView bookFans;

  @NonNull
  public final PoppinsRegularTextView bookReaders;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rvSearchHotBookTag;

  @NonNull
  public final PoppinsRegularTextView tvAuthor;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  private LayoutSearchCommonResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView bookClassify, @NonNull RoundedImageView bookCover,
      @NonNull PoppinsRegularTextView bookFans, @NonNull PoppinsRegularTextView bookReaders,
      @NonNull LinearLayout llLayout, @NonNull RecyclerView rvSearchHotBookTag,
      @NonNull PoppinsRegularTextView tvAuthor, @NonNull PoppinsSemiBoldTextView tvBookName) {
    this.rootView = rootView;
    this.bookClassify = bookClassify;
    this.bookCover = bookCover;
    this.bookFans = bookFans;
    this.bookReaders = bookReaders;
    this.llLayout = llLayout;
    this.rvSearchHotBookTag = rvSearchHotBookTag;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCommonResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCommonResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item root, not parent.
    // Attaching, when requested, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_search_common_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCommonResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.book_classify;
      // Null means no view with book_classify exists under rootView, which breaks out of the block
      // with id still naming it.
      PoppinsRegularTextView bookClassify = ViewBindings.findChildViewById(rootView, id);
      if (bookClassify == null) {
        break missingId;
      }

      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_fans;
      PoppinsRegularTextView bookFans = ViewBindings.findChildViewById(rootView, id);
      if (bookFans == null) {
        break missingId;
      }

      id = R.id.book_readers;
      PoppinsRegularTextView bookReaders = ViewBindings.findChildViewById(rootView, id);
      if (bookReaders == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_hot_book_tag;
      // Like the other lookups, this only checks that the view exists with this type; no adapter
      // or layout manager is set here.
      RecyclerView rvSearchHotBookTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHotBookTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      PoppinsRegularTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new LayoutSearchCommonResultItemBinding((ConstraintLayout) rootView, bookClassify,
          bookCover, bookFans, bookReaders, llLayout, rvSearchHotBookTag, tvAuthor, tvBookName);
    }
    // For example, if tv_author is the first view not found, id holds R.id.tv_author and the
    // message ends in a resource name of the form package:id/tv_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
