/*
 * Gives typed access to the children of the layout_reading_chapter_end_recommended layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind treats the root itself as
 * the chapter container, looks up the nine required descendants by id in a fixed order, and builds
 * the instance through the private constructor. bind either fills every field or throws, naming
 * the first id it could not find, so a returned instance has no null fields.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DMSerifDisplayRegularTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;

public final class LayoutReadingChapterEndRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root cast to ConstraintLayout, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clChapterContainer;

  @NonNull
  public final AppCompatImageView imgIn;

  /**
   * Typed as plain View, so a view of any class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final PoppinsRegularTextView readChapterBookClassifyState;

  @NonNull
  public final PoppinsRegularTextView readChapterBookDescription;

  @NonNull
  public final PoppinsSemiBoldTextView readChapterBookName;

  @NonNull
  public final PoppinsRegularTextView readChapterDetail;

  @NonNull
  public final RoundedImageView readChapterEndBookCover;

  @NonNull
  public final DMSerifDisplayRegularTextView tvGoodReputation;

  private LayoutReadingChapterEndRecommendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChapterContainer, @NonNull AppCompatImageView imgIn,
      @NonNull View line, @NonNull LinearLayout llBottomLayout,
      @NonNull PoppinsRegularTextView readChapterBookClassifyState,
      @NonNull PoppinsRegularTextView readChapterBookDescription,
      @NonNull PoppinsSemiBoldTextView readChapterBookName,
      @NonNull PoppinsRegularTextView readChapterDetail,
      @NonNull RoundedImageView readChapterEndBookCover,
      @NonNull DMSerifDisplayRegularTextView tvGoodReputation) {
    this.rootView = rootView;
    this.clChapterContainer = clChapterContainer;
    this.imgIn = imgIn;
    this.line = line;
    this.llBottomLayout = llBottomLayout;
    this.readChapterBookClassifyState = readChapterBookClassifyState;
    this.readChapterBookDescription = readChapterBookDescription;
    this.readChapterBookName = readChapterBookName;
    this.readChapterDetail = readChapterDetail;
    this.readChapterEndBookCover = readChapterEndBookCover;
    this.tvGoodReputation = tvGoodReputation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingChapterEndRecommendedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the XML root's layout parameters are
    // not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingChapterEndRecommendedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; with attachToParent true the parent must not be
    // null, as addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_reading_chapter_end_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingChapterEndRecommendedBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException instead of reaching the missing-id path.
      ConstraintLayout clChapterContainer = (ConstraintLayout) rootView;

      id = R.id.img_in;
      // Each lookup searches only below the root. A null result breaks out with id still set to
      // this entry, while a view of the wrong class throws ClassCastException at the assignment.
      AppCompatImageView imgIn = ViewBindings.findChildViewById(rootView, id);
      if (imgIn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.read_chapter_book_classify_state;
      PoppinsRegularTextView readChapterBookClassifyState = ViewBindings.findChildViewById(rootView, id);
      if (readChapterBookClassifyState == null) {
        break missingId;
      }

      id = R.id.read_chapter_book_description;
      PoppinsRegularTextView readChapterBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (readChapterBookDescription == null) {
        break missingId;
      }

      id = R.id.read_chapter_book_name;
      PoppinsSemiBoldTextView readChapterBookName = ViewBindings.findChildViewById(rootView, id);
      if (readChapterBookName == null) {
        break missingId;
      }

      id = R.id.read_chapter_detail;
      PoppinsRegularTextView readChapterDetail = ViewBindings.findChildViewById(rootView, id);
      if (readChapterDetail == null) {
        break missingId;
      }

      id = R.id.read_chapter_end_book_cover;
      RoundedImageView readChapterEndBookCover = ViewBindings.findChildViewById(rootView, id);
      if (readChapterEndBookCover == null) {
        break missingId;
      }

      id = R.id.tv_good_reputation;
      DMSerifDisplayRegularTextView tvGoodReputation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodReputation == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, which receives the same
      // object already stored as clChapterContainer.
      return new LayoutReadingChapterEndRecommendedBinding((ConstraintLayout) rootView,
          clChapterContainer, imgIn, line, llBottomLayout, readChapterBookClassifyState,
          readChapterBookDescription, readChapterBookName, readChapterDetail,
          readChapterEndBookCover, tvGoodReputation);
    }
    // getResourceName turns the last id assigned into its package:type/entry name. For example, if
    // only tv_good_reputation was absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
