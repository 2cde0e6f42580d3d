/*
 * Gives typed access to the children of the layout_reading_book_information_item layout. Both
 * inflate overloads inflate that layout and hand its root to bind. bind looks up each required
 * child by id, wraps the bottom_introduction child in its own nested binding, and passes
 * everything to the private constructor. Because bind either finds every child or throws, each
 * field of a returned instance is non-null. The root must be a ConstraintLayout for the final cast
 * to pass.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;

/**
 * Instances come only from bind, and every field is final, so one binding stays tied to the single
 * view tree it was built from.
 */
public final class LayoutReadingBookInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView authorName;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsSemiBoldTextView bookName;

  /**
   * Held as a nested binding rather than a View; its root is the child with id
   * bottom_introduction, and its own children were checked by that binding's bind.
   */
  @NonNull
  public final LayoutReaderBottomIntroductionBinding bottomIntroduction;

  @NonNull
  public final LinearLayout llAuthorChapter;

  @NonNull
  public final LinearLayout llBookInformationLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final PoppinsRegularTextView tvChapter;

  @NonNull
  public final PoppinsRegularTextView tvDian;

  private LayoutReadingBookInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView authorName, @NonNull RoundedImageView bookCover,
      @NonNull PoppinsSemiBoldTextView bookName,
      @NonNull LayoutReaderBottomIntroductionBinding bottomIntroduction,
      @NonNull LinearLayout llAuthorChapter, @NonNull LinearLayout llBookInformationLayout,
      @NonNull Space topSpace, @NonNull PoppinsRegularTextView tvChapter,
      @NonNull PoppinsRegularTextView tvDian) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bottomIntroduction = bottomIntroduction;
    this.llAuthorChapter = llAuthorChapter;
    this.llBookInformationLayout = llBookInformationLayout;
    this.topSpace = topSpace;
    this.tvChapter = tvChapter;
    this.tvDian = tvDian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingBookInformationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the XML root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingBookInformationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated, and attaching is left to
    // the next step; attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_reading_book_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one. For example, if book_cover
   * is missing, id still holds R.id.book_cover when the block is left, and the exception names
   * that entry.
   */
  @NonNull
  public static LayoutReadingBookInformationItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.author_name;
      // findChildViewById searches the root's descendants, not the root itself, and a null result
      // only means absence: a view of another class under this id fails with a ClassCastException
      // at the assignment.
      PoppinsRegularTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bottom_introduction;
      View bottomIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (bottomIntroduction == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked, so a child missing from
      // bottom_introduction throws from there first.
      LayoutReaderBottomIntroductionBinding binding_bottomIntroduction = LayoutReaderBottomIntroductionBinding.bind(bottomIntroduction);

      id = R.id.ll_author_chapter;
      LinearLayout llAuthorChapter = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorChapter == null) {
        break missingId;
      }

      id = R.id.ll_book_information_layout;
      LinearLayout llBookInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBookInformationLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      PoppinsRegularTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_dian;
      PoppinsRegularTextView tvDian = ViewBindings.findChildViewById(rootView, id);
      if (tvDian == null) {
        break missingId;
      }

      return new LayoutReadingBookInformationItemBinding((ConstraintLayout) rootView, authorName,
          bookCover, bookName, binding_bottomIntroduction, llAuthorChapter, llBookInformationLayout,
          topSpace, tvChapter, tvDian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
