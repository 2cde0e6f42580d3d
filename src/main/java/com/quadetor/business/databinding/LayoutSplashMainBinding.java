/*
 * Binds R.layout.layout_splash_main, a ConstraintLayout whose children include styled text views,
 * a SimpleRatingBar, an ImageView, a RoundedImageView, a plain View, and LinearLayout and
 * RelativeLayout containers. Callers either inflate the layout or pass an existing tree to bind,
 * then read the eighteen public final fields directly. bind resolves each id in declaration order
 * and builds the binding only after every lookup succeeds, so the constructor never receives a
 * null. A view that is missing from the layout or has the wrong type surfaces here as a
 * NullPointerException or ClassCastException, not later in code that uses the view.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;
import com.quadetor.business.widget.SimpleRatingBar;

public final class LayoutSplashMainBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView bookDesc;

  @NonNull
  public final PoppinsSemiBoldTextView fansNum;

  @NonNull
  public final PoppinsRegularTextView fansTag;

  /**
   * Held as a plain View, so only View methods are available without a cast, and bind accepts any
   * view type under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAuthorChapter;

  @NonNull
  public final ImageView pagerModeArrow;

  /**
   * Typed as SimpleRatingBar; bind fails with ClassCastException if R.id.picks_img is a view of
   * some other type.
   */
  @NonNull
  public final SimpleRatingBar picksImg;

  @NonNull
  public final PoppinsRegularTextView picksTag;

  @NonNull
  public final PoppinsSemiBoldTextView readerNum;

  @NonNull
  public final PoppinsRegularTextView readerTag;

  @NonNull
  public final RelativeLayout rlViewMoreLayout;

  @NonNull
  public final RoundedImageView smallerCover;

  @NonNull
  public final PoppinsSemiBoldTextView splashBookTitle;

  @NonNull
  public final PoppinsRegularTextView tvChapter;

  @NonNull
  public final PoppinsRegularTextView tvDian;

  @NonNull
  public final PoppinsSemiBoldTextView tvIntroductionTitle;

  @NonNull
  public final PoppinsRegularTextView tvSplashAuthor;

  @NonNull
  public final PoppinsSemiBoldTextView tvViewMore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutSplashMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView bookDesc, @NonNull PoppinsSemiBoldTextView fansNum,
      @NonNull PoppinsRegularTextView fansTag, @NonNull View line,
      @NonNull LinearLayout llAuthorChapter, @NonNull ImageView pagerModeArrow,
      @NonNull SimpleRatingBar picksImg, @NonNull PoppinsRegularTextView picksTag,
      @NonNull PoppinsSemiBoldTextView readerNum, @NonNull PoppinsRegularTextView readerTag,
      @NonNull RelativeLayout rlViewMoreLayout, @NonNull RoundedImageView smallerCover,
      @NonNull PoppinsSemiBoldTextView splashBookTitle, @NonNull PoppinsRegularTextView tvChapter,
      @NonNull PoppinsRegularTextView tvDian,
      @NonNull PoppinsSemiBoldTextView tvIntroductionTitle,
      @NonNull PoppinsRegularTextView tvSplashAuthor,
      @NonNull PoppinsSemiBoldTextView tvViewMore) {
    this.rootView = rootView;
    this.bookDesc = bookDesc;
    this.fansNum = fansNum;
    this.fansTag = fansTag;
    this.line = line;
    this.llAuthorChapter = llAuthorChapter;
    this.pagerModeArrow = pagerModeArrow;
    this.picksImg = picksImg;
    this.picksTag = picksTag;
    this.readerNum = readerNum;
    this.readerTag = readerTag;
    this.rlViewMoreLayout = rlViewMoreLayout;
    this.smallerCover = smallerCover;
    this.splashBookTitle = splashBookTitle;
    this.tvChapter = tvChapter;
    this.tvDian = tvDian;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvSplashAuthor = tvSplashAuthor;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so callers can add it to a hierarchy or
   * set it as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated standalone and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root without attaching it; attaching follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_splash_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Eighteen lookups run in declaration order, and the first to return null decides the message.
    // For example, if both picks_img and tv_view_more are absent, the block exits at picks_img,
    // the seventh check, and tv_view_more is never searched for.
    missingId: {
      id = R.id.book_desc;
      PoppinsRegularTextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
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

      id = R.id.line;
      // Any view type satisfies this lookup, so it can fail only when the view is absent, not
      // because of its type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_author_chapter;
      LinearLayout llAuthorChapter = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorChapter == null) {
        break missingId;
      }

      id = R.id.pager_mode_arrow;
      ImageView pagerModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (pagerModeArrow == null) {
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

      id = R.id.rl_view_more_layout;
      RelativeLayout rlViewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlViewMoreLayout == null) {
        break missingId;
      }

      id = R.id.smaller_cover;
      RoundedImageView smallerCover = ViewBindings.findChildViewById(rootView, id);
      if (smallerCover == null) {
        break missingId;
      }

      id = R.id.splash_book_title;
      PoppinsSemiBoldTextView splashBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashBookTitle == null) {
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

      id = R.id.tv_introduction_title;
      PoppinsSemiBoldTextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tv_splash_author;
      PoppinsRegularTextView tvSplashAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashAuthor == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      PoppinsSemiBoldTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of any other type throws
      // ClassCastException even after all eighteen children were found.
      return new LayoutSplashMainBinding((ConstraintLayout) rootView, bookDesc, fansNum, fansTag,
          line, llAuthorChapter, pagerModeArrow, picksImg, picksTag, readerNum, readerTag,
          rlViewMoreLayout, smallerCover, splashBookTitle, tvChapter, tvDian, tvIntroductionTitle,
          tvSplashAuthor, tvViewMore);
    }
    // Reached only through a break. id still holds the id of the lookup that failed, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
