/*
 * Binds the favorites item layout: a ConstraintLayout root with eight views, namely a name text, a
 * card, a select-state image, an updated label, a LinearLayout, a progress bar, a cover image and
 * a freebie text. inflate creates the tree, optionally attaches it to a parent, and hands the root
 * to bind. bind resolves the eight ids one after another and builds the binding only when all of
 * them are present. Otherwise it throws naming the first missing id.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.novel.R;

public final class LayoutItemFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView bookName;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final AppCompatImageView imgSelectState;

  /**
   * Despite its name this is typed as a medium text view, and bind assigns whatever view carries
   * img_updated to this type, failing with ClassCastException if that view is not one.
   */
  @NonNull
  public final PoppinsMediumTextView imgUpdated;

  @NonNull
  public final LinearLayout llFreebie;

  @NonNull
  public final ProgressBar readProgress;

  @NonNull
  public final AppCompatImageView selfCover;

  @NonNull
  public final PoppinsMediumTextView tvFavoritesFreebie;

  private LayoutItemFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView bookName, @NonNull CardView cvLayout,
      @NonNull AppCompatImageView imgSelectState, @NonNull PoppinsMediumTextView imgUpdated,
      @NonNull LinearLayout llFreebie, @NonNull ProgressBar readProgress,
      @NonNull AppCompatImageView selfCover, @NonNull PoppinsMediumTextView tvFavoritesFreebie) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.cvLayout = cvLayout;
    this.imgSelectState = imgSelectState;
    this.imgUpdated = imgUpdated;
    this.llFreebie = llFreebie;
    this.readProgress = readProgress;
    this.selfCover = selfCover;
    this.tvFavoritesFreebie = tvFavoritesFreebie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the inflater only borrows parent's layout params; attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is book_name, cv_layout, img_select_state, img_updated, ll_freebie,
    // read_progress, self_cover, then tv_favorites_freebie, and the first null ends the block. For
    // example, if cv_layout and read_progress are both missing, the break comes at cv_layout, so
    // the error names cv_layout and read_progress is never looked up.
    missingId: {
      id = R.id.book_name;
      PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.cv_layout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.img_select_state;
      AppCompatImageView imgSelectState = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectState == null) {
        break missingId;
      }

      id = R.id.img_updated;
      PoppinsMediumTextView imgUpdated = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdated == null) {
        break missingId;
      }

      id = R.id.ll_freebie;
      LinearLayout llFreebie = ViewBindings.findChildViewById(rootView, id);
      if (llFreebie == null) {
        break missingId;
      }

      id = R.id.read_progress;
      ProgressBar readProgress = ViewBindings.findChildViewById(rootView, id);
      if (readProgress == null) {
        break missingId;
      }

      id = R.id.self_cover;
      AppCompatImageView selfCover = ViewBindings.findChildViewById(rootView, id);
      if (selfCover == null) {
        break missingId;
      }

      id = R.id.tv_favorites_freebie;
      PoppinsMediumTextView tvFavoritesFreebie = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesFreebie == null) {
        break missingId;
      }

      // Every view was found; the root cast fails with ClassCastException unless the root is a
      // ConstraintLayout.
      return new LayoutItemFavoritesBinding((ConstraintLayout) rootView, bookName, cvLayout,
          imgSelectState, imgUpdated, llFreebie, readProgress, selfCover, tvFavoritesFreebie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
