/*
 * Binds the layout_item_discover_rank layout: a ConstraintLayout root with a rounded cover image,
 * a book name label, a level_top image, a MagficTagViewGroup for tags and a plain View with id
 * view_. Both inflate overloads inflate the layout and defer to bind. bind resolves the five ids
 * in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the first missing resource name.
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
import com.quadetor.base.widget.MagficTagViewGroup;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutItemDiscoverRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsMediumTextView bookName;

  @NonNull
  public final AppCompatImageView levelTop;

  @NonNull
  public final MagficTagViewGroup rankBookTagFl;

  /**
   * This field is typed as a plain View, so callers get no widget-specific methods. It is found
   * under the id view_, not view.
   */
  @NonNull
  public final View view;

  private LayoutItemDiscoverRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bookCover, @NonNull PoppinsMediumTextView bookName,
      @NonNull AppCompatImageView levelTop, @NonNull MagficTagViewGroup rankBookTagFl,
      @NonNull View view) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.levelTop = levelTop;
    this.rankBookTagFl = rankBookTagFl;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDiscoverRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDiscoverRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the item root. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_item_discover_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDiscoverRankBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsMediumTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.level_top;
      AppCompatImageView levelTop = ViewBindings.findChildViewById(rootView, id);
      if (levelTop == null) {
        break missingId;
      }

      id = R.id.rank_book_tag_fl;
      MagficTagViewGroup rankBookTagFl = ViewBindings.findChildViewById(rootView, id);
      if (rankBookTagFl == null) {
        break missingId;
      }

      // The id has a trailing underscore while the field does not, so a failure message names
      // view_.
      id = R.id.view_;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point; the root cast needs a ConstraintLayout
      // top element.
      return new LayoutItemDiscoverRankBinding((ConstraintLayout) rootView, bookCover, bookName,
          levelTop, rankBookTagFl, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
