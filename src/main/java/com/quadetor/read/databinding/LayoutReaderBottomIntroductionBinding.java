/*
 * Gives the layout_reader_bottom_introduction layout a set of final typed fields so callers reach
 * its children without repeated lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up the thirteen required children in a fixed order and calls the private
 * constructor only when every one is found. A missing child ends binding with an exception naming
 * that child's resource. Once built, the binding never changes its references, and getRoot hands
 * back the outer ConstraintLayout for the caller to attach.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.widget.SimpleRatingBar;
import com.quadetor.read.R;
import com.widget.expandable.view.ExTextView;

public final class LayoutReaderBottomIntroductionBinding implements ViewBinding {
  /**
   * Private outer view, reached only through getRoot; bind stores the very view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExTextView bookDesc;

  @NonNull
  public final RecyclerView bookTags;

  @NonNull
  public final PoppinsSemiBoldTextView fansNum;

  @NonNull
  public final PoppinsRegularTextView fansTag;

  @NonNull
  public final PoppinsSemiBoldTextView introductionTag;

  @NonNull
  public final RelativeLayout layoutPager;

  @NonNull
  public final ImageView pagerModeArrow;

  @NonNull
  public final PoppinsSemiBoldTextView pagerModeTips;

  @NonNull
  public final LinearLayout pagerModeTipsLl;

  /**
   * Typed as SimpleRatingBar, so the assignment in bind throws ClassCastException if picks_img
   * holds a different view class.
   */
  @NonNull
  public final SimpleRatingBar picksImg;

  @NonNull
  public final PoppinsRegularTextView picksTag;

  @NonNull
  public final PoppinsSemiBoldTextView readerNum;

  @NonNull
  public final PoppinsRegularTextView readerTag;

  /**
   * Private, so every instance comes from bind after all thirteen children were found; the
   * constructor only stores the references.
   */
  private LayoutReaderBottomIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExTextView bookDesc, @NonNull RecyclerView bookTags,
      @NonNull PoppinsSemiBoldTextView fansNum, @NonNull PoppinsRegularTextView fansTag,
      @NonNull PoppinsSemiBoldTextView introductionTag, @NonNull RelativeLayout layoutPager,
      @NonNull ImageView pagerModeArrow, @NonNull PoppinsSemiBoldTextView pagerModeTips,
      @NonNull LinearLayout pagerModeTipsLl, @NonNull SimpleRatingBar picksImg,
      @NonNull PoppinsRegularTextView picksTag, @NonNull PoppinsSemiBoldTextView readerNum,
      @NonNull PoppinsRegularTextView readerTag) {
    this.rootView = rootView;
    this.bookDesc = bookDesc;
    this.bookTags = bookTags;
    this.fansNum = fansNum;
    this.fansTag = fansTag;
    this.introductionTag = introductionTag;
    this.layoutPager = layoutPager;
    this.pagerModeArrow = pagerModeArrow;
    this.pagerModeTips = pagerModeTips;
    this.pagerModeTipsLl = pagerModeTipsLl;
    this.picksImg = picksImg;
    this.picksTag = picksTag;
    this.readerNum = readerNum;
    this.readerTag = readerTag;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers need no cast to use it as
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_ attributes are not turned into layout
   * params; use the three-argument form when those matter.
   */
  @NonNull
  public static LayoutReaderBottomIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is used directly for
   * addView.
   */
  @NonNull
  public static LayoutReaderBottomIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root instead of parent, while parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_reader_bottom_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderBottomIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.book_desc;
      ExTextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      // Order matters for the message: with book_tags and fans_num both missing, only book_tags is
      // named.
      id = R.id.book_tags;
      RecyclerView bookTags = ViewBindings.findChildViewById(rootView, id);
      if (bookTags == null) {
        break missingId;
      }

      id = R.id.fans_num;
      PoppinsSemiBoldTextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.fans_tag;
      PoppinsRegularTextView fansTag = ViewBindings.findChildViewById(rootView, id);
      if (fansTag == null) {
        break missingId;
      }

      id = R.id.introduction_tag;
      PoppinsSemiBoldTextView introductionTag = ViewBindings.findChildViewById(rootView, id);
      if (introductionTag == null) {
        break missingId;
      }

      id = R.id.layout_pager;
      RelativeLayout layoutPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutPager == null) {
        break missingId;
      }

      id = R.id.pager_mode_arrow;
      ImageView pagerModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (pagerModeArrow == null) {
        break missingId;
      }

      id = R.id.pager_mode_tips;
      PoppinsSemiBoldTextView pagerModeTips = ViewBindings.findChildViewById(rootView, id);
      if (pagerModeTips == null) {
        break missingId;
      }

      id = R.id.pager_mode_tips_ll;
      LinearLayout pagerModeTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (pagerModeTipsLl == null) {
        break missingId;
      }

      id = R.id.picks_img;
      SimpleRatingBar picksImg = ViewBindings.findChildViewById(rootView, id);
      if (picksImg == null) {
        break missingId;
      }

      id = R.id.picks_tag;
      PoppinsRegularTextView picksTag = ViewBindings.findChildViewById(rootView, id);
      if (picksTag == null) {
        break missingId;
      }

      id = R.id.reader_num;
      PoppinsSemiBoldTextView readerNum = ViewBindings.findChildViewById(rootView, id);
      if (readerNum == null) {
        break missingId;
      }

      id = R.id.reader_tag;
      PoppinsRegularTextView readerTag = ViewBindings.findChildViewById(rootView, id);
      if (readerTag == null) {
        break missingId;
      }

      // Reached only when no check broke out; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new LayoutReaderBottomIntroductionBinding((ConstraintLayout) rootView, bookDesc,
          bookTags, fansNum, fansTag, introductionTag, layoutPager, pagerModeArrow, pagerModeTips,
          pagerModeTipsLl, picksImg, picksTag, readerNum, readerTag);
    }
    // getResourceName expands the numeric ID to package:id/name form, e.g. a missing reader_tag
    // gives a name ending in id/reader_tag.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
