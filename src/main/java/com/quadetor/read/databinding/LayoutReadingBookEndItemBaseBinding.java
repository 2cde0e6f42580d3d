/*
 * Gives typed, non-null references to every required view of one inflated layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and callers can also call bind directly on
 * an already inflated view. bind searches for each child by resource id in a fixed order and stops
 * at the first one missing. It then throws a NullPointerException with that id's resource name, so
 * a binding object exists only when every lookup succeeded. The root view is stored twice, as
 * rootView and as endViewCl, and getRoot returns it.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PlayfairDisplayBoldTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.intercept.InterceptHorFrameLayout;
import com.quadetor.read.widgets.read.intercept.InterceptLeftClickView;

public final class LayoutReadingBookEndItemBaseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object that bind also stores in
   * endViewCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bookEndLine;

  @NonNull
  public final PoppinsRegularTextView chapterContent;

  @NonNull
  public final PoppinsSemiBoldTextView chapterName;

  @NonNull
  public final PlayfairDisplayBoldTextView commentTitle;

  @NonNull
  public final PoppinsRegularTextView description;

  @NonNull
  public final PoppinsBoldTextView endTitle;

  /**
   * This field is not looked up by id: bind assigns the root itself here, so endViewCl and
   * getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout endViewCl;

  @NonNull
  public final LinearLayout flUrgeForUpdates;

  @NonNull
  public final PoppinsRegularTextView fuTitle;

  @NonNull
  public final PoppinsRegularTextView greatestAuthor;

  @NonNull
  public final PoppinsSemiBoldTextView greatestTitle;

  @NonNull
  public final ImageView icEndBook;

  @NonNull
  public final AppCompatImageView imgPeople;

  @NonNull
  public final AppCompatImageView imgTriangle;

  @NonNull
  public final InterceptLeftClickView interceptLeftChapterContent;

  @NonNull
  public final LottieAnimationView lavUrged;

  /**
   * lineCenter, lineLeft and lineRight are declared as plain View, so bind only requires some view
   * to exist under each of these ids, whatever its class.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayout llAuthorLayout;

  @NonNull
  public final ConstraintLayout llComment;

  @NonNull
  public final LinearLayout llLayoutRecommend;

  @NonNull
  public final LinearLayout llUrgeForUpdates;

  @NonNull
  public final LinearLayout llUrgeForUpdatesNumber;

  @NonNull
  public final PoppinsBoldTextView moreGreatTitle;

  @NonNull
  public final ViewPager2 moreGreatVp;

  @NonNull
  public final InterceptHorFrameLayout recommendContainer;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final InterceptHorFrameLayout tagRvContainer;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final PoppinsRegularTextView tvChapterTitle;

  @NonNull
  public final PoppinsSemiBoldTextView urgeForUpdates;

  @NonNull
  public final PoppinsRegularTextView urgeForUpdatesComment;

  @NonNull
  public final PoppinsRegularTextView urgeForUpdatesNumber;

  @NonNull
  public final PoppinsRegularTextView urgeForUpdatesNumberUnit;

  /**
   * Only bind calls this constructor, and each argument is stored as given. The parameter order
   * must match the argument order in bind's call, so adding or removing a view means changing the
   * field, the parameter and the call site together.
   */
  private LayoutReadingBookEndItemBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bookEndLine, @NonNull PoppinsRegularTextView chapterContent,
      @NonNull PoppinsSemiBoldTextView chapterName,
      @NonNull PlayfairDisplayBoldTextView commentTitle,
      @NonNull PoppinsRegularTextView description, @NonNull PoppinsBoldTextView endTitle,
      @NonNull ConstraintLayout endViewCl, @NonNull LinearLayout flUrgeForUpdates,
      @NonNull PoppinsRegularTextView fuTitle, @NonNull PoppinsRegularTextView greatestAuthor,
      @NonNull PoppinsSemiBoldTextView greatestTitle, @NonNull ImageView icEndBook,
      @NonNull AppCompatImageView imgPeople, @NonNull AppCompatImageView imgTriangle,
      @NonNull InterceptLeftClickView interceptLeftChapterContent,
      @NonNull LottieAnimationView lavUrged, @NonNull View lineCenter, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull LinearLayout llAuthorLayout,
      @NonNull ConstraintLayout llComment, @NonNull LinearLayout llLayoutRecommend,
      @NonNull LinearLayout llUrgeForUpdates, @NonNull LinearLayout llUrgeForUpdatesNumber,
      @NonNull PoppinsBoldTextView moreGreatTitle, @NonNull ViewPager2 moreGreatVp,
      @NonNull InterceptHorFrameLayout recommendContainer, @NonNull RecyclerView tagRv,
      @NonNull InterceptHorFrameLayout tagRvContainer, @NonNull Space topSpace,
      @NonNull PoppinsRegularTextView tvChapterTitle,
      @NonNull PoppinsSemiBoldTextView urgeForUpdates,
      @NonNull PoppinsRegularTextView urgeForUpdatesComment,
      @NonNull PoppinsRegularTextView urgeForUpdatesNumber,
      @NonNull PoppinsRegularTextView urgeForUpdatesNumberUnit) {
    this.rootView = rootView;
    this.bookEndLine = bookEndLine;
    this.chapterContent = chapterContent;
    this.chapterName = chapterName;
    this.commentTitle = commentTitle;
    this.description = description;
    this.endTitle = endTitle;
    this.endViewCl = endViewCl;
    this.flUrgeForUpdates = flUrgeForUpdates;
    this.fuTitle = fuTitle;
    this.greatestAuthor = greatestAuthor;
    this.greatestTitle = greatestTitle;
    this.icEndBook = icEndBook;
    this.imgPeople = imgPeople;
    this.imgTriangle = imgTriangle;
    this.interceptLeftChapterContent = interceptLeftChapterContent;
    this.lavUrged = lavUrged;
    this.lineCenter = lineCenter;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llAuthorLayout = llAuthorLayout;
    this.llComment = llComment;
    this.llLayoutRecommend = llLayoutRecommend;
    this.llUrgeForUpdates = llUrgeForUpdates;
    this.llUrgeForUpdatesNumber = llUrgeForUpdatesNumber;
    this.moreGreatTitle = moreGreatTitle;
    this.moreGreatVp = moreGreatVp;
    this.recommendContainer = recommendContainer;
    this.tagRv = tagRv;
    this.tagRvContainer = tagRvContainer;
    this.topSpace = topSpace;
    this.tvChapterTitle = tvChapterTitle;
    this.urgeForUpdates = urgeForUpdates;
    this.urgeForUpdatesComment = urgeForUpdatesComment;
    this.urgeForUpdatesNumber = urgeForUpdatesNumber;
    this.urgeForUpdatesNumberUnit = urgeForUpdatesNumberUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingBookEndItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingBookEndItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's role to generating layout params and returns the layout's
    // own root, which bind expects. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_reading_book_end_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one at a time in the order written and reports only the first one
   * missing. No lookup after that one is attempted, so a layout missing several views shows just
   * the earliest in the error.
   */
  @NonNull
  public static LayoutReadingBookEndItemBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource id can be reported.
    int id;
    missingId: {
      // Each step stores its resource id in id before the lookup, so a null result breaks out with
      // id still holding that lookup's id. For example, if book_end_line is found but
      // chapter_content is not, id equals R.id.chapter_content at the break.
      id = R.id.book_end_line;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns the match as the declared type. A view of another class under this id throws
      // ClassCastException at this assignment instead of reaching the null check.
      FrameLayout bookEndLine = ViewBindings.findChildViewById(rootView, id);
      if (bookEndLine == null) {
        break missingId;
      }

      id = R.id.chapter_content;
      PoppinsRegularTextView chapterContent = ViewBindings.findChildViewById(rootView, id);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      PoppinsSemiBoldTextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.comment_title;
      PlayfairDisplayBoldTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.description;
      PoppinsRegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_title;
      PoppinsBoldTextView endTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById never
      // matches the root view. This unchecked cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout endViewCl = (ConstraintLayout) rootView;

      id = R.id.fl_urge_for_updates;
      LinearLayout flUrgeForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (flUrgeForUpdates == null) {
        break missingId;
      }

      id = R.id.fu_title;
      PoppinsRegularTextView fuTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuTitle == null) {
        break missingId;
      }

      id = R.id.greatest_author;
      PoppinsRegularTextView greatestAuthor = ViewBindings.findChildViewById(rootView, id);
      if (greatestAuthor == null) {
        break missingId;
      }

      id = R.id.greatest_title;
      PoppinsSemiBoldTextView greatestTitle = ViewBindings.findChildViewById(rootView, id);
      if (greatestTitle == null) {
        break missingId;
      }

      id = R.id.ic_end_book;
      ImageView icEndBook = ViewBindings.findChildViewById(rootView, id);
      if (icEndBook == null) {
        break missingId;
      }

      id = R.id.img_people;
      AppCompatImageView imgPeople = ViewBindings.findChildViewById(rootView, id);
      if (imgPeople == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      AppCompatImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.intercept_left_chapter_content;
      InterceptLeftClickView interceptLeftChapterContent = ViewBindings.findChildViewById(rootView, id);
      if (interceptLeftChapterContent == null) {
        break missingId;
      }

      id = R.id.lav_urged;
      LottieAnimationView lavUrged = ViewBindings.findChildViewById(rootView, id);
      if (lavUrged == null) {
        break missingId;
      }

      // Because the variable is typed View, no class is enforced for this lookup or the two that
      // follow it; only presence is checked.
      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.ll_author_layout;
      LinearLayout llAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      ConstraintLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_layout_recommend;
      LinearLayout llLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutRecommend == null) {
        break missingId;
      }

      id = R.id.ll_urge_for_updates;
      LinearLayout llUrgeForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llUrgeForUpdates == null) {
        break missingId;
      }

      id = R.id.ll_urge_for_updates_number;
      LinearLayout llUrgeForUpdatesNumber = ViewBindings.findChildViewById(rootView, id);
      if (llUrgeForUpdatesNumber == null) {
        break missingId;
      }

      id = R.id.more_great_title;
      PoppinsBoldTextView moreGreatTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreGreatTitle == null) {
        break missingId;
      }

      // bind only locates the ViewPager2 here and the RecyclerView below; it sets no adapter or
      // layout manager on either.
      id = R.id.more_great_vp;
      ViewPager2 moreGreatVp = ViewBindings.findChildViewById(rootView, id);
      if (moreGreatVp == null) {
        break missingId;
      }

      id = R.id.recommend_container;
      InterceptHorFrameLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.tag_rv_container;
      InterceptHorFrameLayout tagRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagRvContainer == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      PoppinsRegularTextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.urge_for_updates;
      PoppinsSemiBoldTextView urgeForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (urgeForUpdates == null) {
        break missingId;
      }

      id = R.id.urge_for_updates_comment;
      PoppinsRegularTextView urgeForUpdatesComment = ViewBindings.findChildViewById(rootView, id);
      if (urgeForUpdatesComment == null) {
        break missingId;
      }

      id = R.id.urge_for_updates_number;
      PoppinsRegularTextView urgeForUpdatesNumber = ViewBindings.findChildViewById(rootView, id);
      if (urgeForUpdatesNumber == null) {
        break missingId;
      }

      id = R.id.urge_for_updates_number_unit;
      PoppinsRegularTextView urgeForUpdatesNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (urgeForUpdatesNumberUnit == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null. rootView is cast again
      // here, so the first argument and endViewCl are the same ConstraintLayout.
      return new LayoutReadingBookEndItemBaseBinding((ConstraintLayout) rootView, bookEndLine,
          chapterContent, chapterName, commentTitle, description, endTitle, endViewCl,
          flUrgeForUpdates, fuTitle, greatestAuthor, greatestTitle, icEndBook, imgPeople,
          imgTriangle, interceptLeftChapterContent, lavUrged, lineCenter, lineLeft, lineRight,
          llAuthorLayout, llComment, llLayoutRecommend, llUrgeForUpdates, llUrgeForUpdatesNumber,
          moreGreatTitle, moreGreatVp, recommendContainer, tagRv, tagRvContainer, topSpace,
          tvChapterTitle, urgeForUpdates, urgeForUpdatesComment, urgeForUpdatesNumber,
          urgeForUpdatesNumberUnit);
    }
    // getResourceName turns the id left by the failed step into a name of the form
    // package:type/entry. For example, a missing comment_title yields the message "Missing
    // required view with ID: <package>:id/comment_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
