/*
 * Builds a typed holder for the item_library_viewed layout, whose root is a ConstraintLayout. The
 * inflate overloads create the tree and call bind. bind finds six descendants by id in declaration
 * order and passes them with the root to the private constructor. Every field is therefore
 * non-null in any returned binding. A missing id aborts bind with a NullPointerException carrying
 * that id's resource name.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.novel.R;

public final class ItemLibraryViewedBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView bookChapter;

  @NonNull
  public final PoppinsSemiBoldTextView bookName;

  /**
   * Declared as View, so its lookup only checks that some view carries the id.
   */
  @NonNull
  public final View bottomDividingLine;

  @NonNull
  public final CardView clLayout;

  @NonNull
  public final AppCompatImageView viewedCover;

  @NonNull
  public final PoppinsRegularTextView viewedTime;

  /**
   * Private, so bind is the only path to an instance. It stores its six views and root without
   * checks.
   */
  private ItemLibraryViewedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView bookChapter, @NonNull PoppinsSemiBoldTextView bookName,
      @NonNull View bottomDividingLine, @NonNull CardView clLayout,
      @NonNull AppCompatImageView viewedCover, @NonNull PoppinsRegularTextView viewedTime) {
    this.rootView = rootView;
    this.bookChapter = bookChapter;
    this.bookName = bookName;
    this.bottomDividingLine = bottomDividingLine;
    this.clLayout = clLayout;
    this.viewedCover = viewedCover;
    this.viewedTime = viewedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root with layout params from the
    // parent, still detached until the addView below.
    View root = inflater.inflate(R.layout.item_library_viewed, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryViewedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block turns each null result into a jump to the throw, with id still naming the
    // failed lookup. Example: book_chapter and book_name are found, bottom_dividing_line is
    // missing, so id is R.id.bottom_dividing_line when the break fires.
    missingId: {
      id = R.id.book_chapter;
      // findChildViewById searches descendants only and returns null for an absent id. A view of
      // another class here fails the cast to PoppinsRegularTextView.
      PoppinsRegularTextView bookChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookChapter == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bottom_dividing_line;
      View bottomDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividingLine == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      // The view under this id must be a CardView, or the assignment throws ClassCastException.
      CardView clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.viewed_cover;
      AppCompatImageView viewedCover = ViewBindings.findChildViewById(rootView, id);
      if (viewedCover == null) {
        break missingId;
      }

      id = R.id.viewed_time;
      PoppinsRegularTextView viewedTime = ViewBindings.findChildViewById(rootView, id);
      if (viewedTime == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; this runs only after
      // all six lookups succeed.
      return new ItemLibraryViewedBinding((ConstraintLayout) rootView, bookChapter, bookName,
          bottomDividingLine, clLayout, viewedCover, viewedTime);
    }
    // Looks up the resource name of the failed id so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
