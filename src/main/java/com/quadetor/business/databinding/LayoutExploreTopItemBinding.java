/*
 * Binds a ranking layout with three parallel slots, each made of a ConstraintLayout container, a
 * RoundedImageView cover, a name text view and an image (exploreNo1 to exploreNo3). It also binds
 * a background image and a LinearLayout. inflate produces the root and passes it to bind, which
 * looks up fourteen children by id and throws on the first one missing. The root ConstraintLayout
 * is exposed both through getRoot and as parentLayout.
 */
package com.quadetor.business.databinding;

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

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutExploreTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgExploreRank;

  @NonNull
  public final RoundedImageView bookCover1;

  @NonNull
  public final RoundedImageView bookCover2;

  @NonNull
  public final RoundedImageView bookCover3;

  @NonNull
  public final PoppinsSemiBoldTextView bookName1;

  @NonNull
  public final PoppinsSemiBoldTextView bookName2;

  @NonNull
  public final PoppinsSemiBoldTextView bookName3;

  @NonNull
  public final AppCompatImageView exploreNo1;

  @NonNull
  public final AppCompatImageView exploreNo2;

  @NonNull
  public final AppCompatImageView exploreNo3;

  @NonNull
  public final LinearLayout llExploreLayout;

  @NonNull
  public final ConstraintLayout llRanking1;

  @NonNull
  public final ConstraintLayout llRanking2;

  @NonNull
  public final ConstraintLayout llRanking3;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes every field only
   * after its lookup returned non-null.
   */
  private LayoutExploreTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgExploreRank, @NonNull RoundedImageView bookCover1,
      @NonNull RoundedImageView bookCover2, @NonNull RoundedImageView bookCover3,
      @NonNull PoppinsSemiBoldTextView bookName1, @NonNull PoppinsSemiBoldTextView bookName2,
      @NonNull PoppinsSemiBoldTextView bookName3, @NonNull AppCompatImageView exploreNo1,
      @NonNull AppCompatImageView exploreNo2, @NonNull AppCompatImageView exploreNo3,
      @NonNull LinearLayout llExploreLayout, @NonNull ConstraintLayout llRanking1,
      @NonNull ConstraintLayout llRanking2, @NonNull ConstraintLayout llRanking3,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.bgExploreRank = bgExploreRank;
    this.bookCover1 = bookCover1;
    this.bookCover2 = bookCover2;
    this.bookCover3 = bookCover3;
    this.bookName1 = bookName1;
    this.bookName2 = bookName2;
    this.bookName3 = bookName3;
    this.exploreNo1 = exploreNo1;
    this.exploreNo2 = exploreNo2;
    this.exploreNo3 = exploreNo3;
    this.llExploreLayout = llExploreLayout;
    this.llRanking1 = llRanking1;
    this.llRanking2 = llRanking2;
    this.llRanking3 = llRanking3;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView attaches it afterwards when attachToParent is
    // true, so bind always gets the inflated ConstraintLayout and never parent. Passing true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_explore_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreTopItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    // Lookups run in a fixed order: the background image, covers 1 to 3, names 1 to 3, number
    // images 1 to 3, the LinearLayout, then the three ranking containers. Only the first missing
    // id in this order is reported, so if book_cover2 and ll_ranking1 are both absent, the message
    // names book_cover2.
    missingId: {
      id = R.id.bg_explore_rank;
      AppCompatImageView bgExploreRank = ViewBindings.findChildViewById(rootView, id);
      if (bgExploreRank == null) {
        break missingId;
      }

      id = R.id.book_cover1;
      RoundedImageView bookCover1 = ViewBindings.findChildViewById(rootView, id);
      if (bookCover1 == null) {
        break missingId;
      }

      id = R.id.book_cover2;
      RoundedImageView bookCover2 = ViewBindings.findChildViewById(rootView, id);
      if (bookCover2 == null) {
        break missingId;
      }

      id = R.id.book_cover3;
      RoundedImageView bookCover3 = ViewBindings.findChildViewById(rootView, id);
      if (bookCover3 == null) {
        break missingId;
      }

      id = R.id.book_name1;
      PoppinsSemiBoldTextView bookName1 = ViewBindings.findChildViewById(rootView, id);
      if (bookName1 == null) {
        break missingId;
      }

      id = R.id.book_name2;
      PoppinsSemiBoldTextView bookName2 = ViewBindings.findChildViewById(rootView, id);
      if (bookName2 == null) {
        break missingId;
      }

      id = R.id.book_name3;
      PoppinsSemiBoldTextView bookName3 = ViewBindings.findChildViewById(rootView, id);
      if (bookName3 == null) {
        break missingId;
      }

      id = R.id.explore_no1;
      AppCompatImageView exploreNo1 = ViewBindings.findChildViewById(rootView, id);
      if (exploreNo1 == null) {
        break missingId;
      }

      id = R.id.explore_no2;
      AppCompatImageView exploreNo2 = ViewBindings.findChildViewById(rootView, id);
      if (exploreNo2 == null) {
        break missingId;
      }

      id = R.id.explore_no3;
      AppCompatImageView exploreNo3 = ViewBindings.findChildViewById(rootView, id);
      if (exploreNo3 == null) {
        break missingId;
      }

      id = R.id.ll_explore_layout;
      LinearLayout llExploreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExploreLayout == null) {
        break missingId;
      }

      id = R.id.ll_ranking1;
      ConstraintLayout llRanking1 = ViewBindings.findChildViewById(rootView, id);
      if (llRanking1 == null) {
        break missingId;
      }

      id = R.id.ll_ranking2;
      ConstraintLayout llRanking2 = ViewBindings.findChildViewById(rootView, id);
      if (llRanking2 == null) {
        break missingId;
      }

      id = R.id.ll_ranking3;
      ConstraintLayout llRanking3 = ViewBindings.findChildViewById(rootView, id);
      if (llRanking3 == null) {
        break missingId;
      }

      // Unlike the fourteen children, parentLayout is the root itself cast to ConstraintLayout. It
      // is reached only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // rootView is cast again for the root field, giving the same object as parentLayout.
      return new LayoutExploreTopItemBinding((ConstraintLayout) rootView, bgExploreRank, bookCover1,
          bookCover2, bookCover3, bookName1, bookName2, bookName3, exploreNo1, exploreNo2,
          exploreNo3, llExploreLayout, llRanking1, llRanking2, llRanking3, parentLayout);
    }
    // id still holds the value set just before the failed lookup. getResourceName maps it to its
    // package:type/entry form for the message, so a missing explore_no3 yields a name ending in
    // id/explore_no3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
