/*
 * Binds the recommend container layout, whose root must be a ConstraintLayout, to typed fields for
 * its banner, book details, rating bar and read-now controls. Callers either inflate a fresh copy,
 * optionally adding it to a parent, or call bind on a view already inflated from the layout. bind
 * treats the root itself as clParent and then resolves the remaining ten children by ID, throwing
 * for the first one that is missing.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PlayfairDisplayBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.SimpleLayout;
import com.quadetor.business.widget.SimpleRatingBar;
import com.quadetor.novel.R;

public final class LayoutRecommendContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both; clParent is the layout's root
   * and is not found by ID.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clReadNow;

  @NonNull
  public final PlayfairDisplayBoldTextView commentTitle;

  @NonNull
  public final SimpleLayout flBannerLayout;

  @NonNull
  public final PoppinsRegularTextView hotNumber;

  @NonNull
  public final LinearLayout llBookDetails;

  @NonNull
  public final PoppinsSemiBoldTextView recommendBookName;

  @NonNull
  public final SimpleRatingBar srMark;

  @NonNull
  public final PoppinsRegularTextView tvChapters;

  @NonNull
  public final PoppinsRegularTextView tvGenre;

  @NonNull
  public final PoppinsSemiBoldTextView tvReadNow;

  /**
   * Private; bind is the only caller and passes the root twice, first as rootView and then as
   * clParent.
   */
  private LayoutRecommendContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clReadNow,
      @NonNull PlayfairDisplayBoldTextView commentTitle, @NonNull SimpleLayout flBannerLayout,
      @NonNull PoppinsRegularTextView hotNumber, @NonNull LinearLayout llBookDetails,
      @NonNull PoppinsSemiBoldTextView recommendBookName, @NonNull SimpleRatingBar srMark,
      @NonNull PoppinsRegularTextView tvChapters, @NonNull PoppinsRegularTextView tvGenre,
      @NonNull PoppinsSemiBoldTextView tvReadNow) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clReadNow = clReadNow;
    this.commentTitle = commentTitle;
    this.flBannerLayout = flBannerLayout;
    this.hotNumber = hotNumber;
    this.llBookDetails = llBookDetails;
    this.recommendBookName = recommendBookName;
    this.srMark = srMark;
    this.tvChapters = tvChapters;
    this.tvGenre = tvGenre;
    this.tvReadNow = tvReadNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the layout
    // attributes on the inflated root are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the view stays detached so that attaching can be decided below.
    View root = inflater.inflate(R.layout.layout_recommend_container, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding uses the inflated root, not the parent, so getRoot returns the layout's own
    // ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException instead of the missing-ID message, and the root itself needs no ID
      // check.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // From here each lookup records its ID first. For example, if cl_read_now is found but
      // comment_title is not, id holds R.id.comment_title when the block is left.
      id = R.id.cl_read_now;
      ConstraintLayout clReadNow = ViewBindings.findChildViewById(rootView, id);
      if (clReadNow == null) {
        break missingId;
      }

      id = R.id.comment_title;
      PlayfairDisplayBoldTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.fl_banner_layout;
      SimpleLayout flBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBannerLayout == null) {
        break missingId;
      }

      id = R.id.hot_number;
      PoppinsRegularTextView hotNumber = ViewBindings.findChildViewById(rootView, id);
      if (hotNumber == null) {
        break missingId;
      }

      id = R.id.ll_book_details;
      LinearLayout llBookDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBookDetails == null) {
        break missingId;
      }

      id = R.id.recommend_book_name;
      PoppinsSemiBoldTextView recommendBookName = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookName == null) {
        break missingId;
      }

      id = R.id.sr_mark;
      SimpleRatingBar srMark = ViewBindings.findChildViewById(rootView, id);
      if (srMark == null) {
        break missingId;
      }

      id = R.id.tv_chapters;
      PoppinsRegularTextView tvChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvChapters == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      PoppinsRegularTextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_read_now;
      PoppinsSemiBoldTextView tvReadNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNow == null) {
        break missingId;
      }

      return new LayoutRecommendContainerBinding(clParent, clParent, clReadNow, commentTitle,
          flBannerLayout, hotNumber, llBookDetails, recommendBookName, srMark, tvChapters, tvGenre,
          tvReadNow);
    }
    // Reached only through a break; the last id assigned names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
