/*
 * Binds the attribution header views to a parent the caller already owns: inflate adds the
 * layout_book_read_attribution_top views straight into that parent, and bind then looks up
 * twenty-one child views by id in a fixed order. The parent, not a view from the layout, becomes
 * the binding root, which is why the root field is a plain View and there is no inflate variant
 * without a parent. The first id not found ends the lookups and raises a NullPointerException
 * naming it, so a returned binding has every field filled.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PlayfairDisplayMediumTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.intercept.InterceptHorFrameLayout;
import com.widget.bannerview.BannerViewPager;

public final class LayoutBookReadAttributionTopBinding implements ViewBinding {
  /**
   * Whatever view bind was called on; after inflate this is the caller's parent, so it may hold
   * views beyond the ones bound here.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is found by id somewhere below rootView, not necessarily as a direct child,
   * since the lookup runs findViewById inside each child of rootView.
   */
  @NonNull
  public final PoppinsBoldTextView attrFeaturedTitle;

  @NonNull
  public final AppCompatImageView attributionBottomLeft;

  @NonNull
  public final AppCompatImageView attributionBottomRight;

  @NonNull
  public final AppCompatImageView attributionTopLeft;

  @NonNull
  public final AppCompatImageView attributionTopRight;

  @NonNull
  public final InterceptHorFrameLayout bannerFl;

  @NonNull
  public final PoppinsSemiBoldTextView bookTitle;

  @NonNull
  public final ConstraintLayout clDescriptionParentBg;

  @NonNull
  public final BannerViewPager coverBanner;

  @NonNull
  public final PlayfairDisplayMediumTextView description;

  @NonNull
  public final FrameLayout flBook;

  @NonNull
  public final AppCompatImageView imgEarLeft;

  @NonNull
  public final AppCompatImageView imgEarRight;

  @NonNull
  public final AppCompatImageView imgFacebook;

  @NonNull
  public final AppCompatImageView imgPeople;

  @NonNull
  public final LinearLayout llBetween;

  @NonNull
  public final LinearLayout llBottomDescription;

  @NonNull
  public final ConstraintLayout mainAttrContainer;

  @NonNull
  public final RoundedImageView singleCover;

  @NonNull
  public final PoppinsMediumTextView tvContentStoryBetween;

  @NonNull
  public final PoppinsRegularTextView tvStoryBetween;

  /**
   * Private so instances come only from bind, after all lookups have succeeded.
   */
  private LayoutBookReadAttributionTopBinding(@NonNull View rootView,
      @NonNull PoppinsBoldTextView attrFeaturedTitle,
      @NonNull AppCompatImageView attributionBottomLeft,
      @NonNull AppCompatImageView attributionBottomRight,
      @NonNull AppCompatImageView attributionTopLeft,
      @NonNull AppCompatImageView attributionTopRight,
      @NonNull InterceptHorFrameLayout bannerFl, @NonNull PoppinsSemiBoldTextView bookTitle,
      @NonNull ConstraintLayout clDescriptionParentBg,
      @NonNull BannerViewPager coverBanner, @NonNull PlayfairDisplayMediumTextView description,
      @NonNull FrameLayout flBook, @NonNull AppCompatImageView imgEarLeft,
      @NonNull AppCompatImageView imgEarRight, @NonNull AppCompatImageView imgFacebook,
      @NonNull AppCompatImageView imgPeople, @NonNull LinearLayout llBetween,
      @NonNull LinearLayout llBottomDescription, @NonNull ConstraintLayout mainAttrContainer,
      @NonNull RoundedImageView singleCover, @NonNull PoppinsMediumTextView tvContentStoryBetween,
      @NonNull PoppinsRegularTextView tvStoryBetween) {
    this.rootView = rootView;
    this.attrFeaturedTitle = attrFeaturedTitle;
    this.attributionBottomLeft = attributionBottomLeft;
    this.attributionBottomRight = attributionBottomRight;
    this.attributionTopLeft = attributionTopLeft;
    this.attributionTopRight = attributionTopRight;
    this.bannerFl = bannerFl;
    this.bookTitle = bookTitle;
    this.clDescriptionParentBg = clDescriptionParentBg;
    this.coverBanner = coverBanner;
    this.description = description;
    this.flBook = flBook;
    this.imgEarLeft = imgEarLeft;
    this.imgEarRight = imgEarRight;
    this.imgFacebook = imgFacebook;
    this.imgPeople = imgPeople;
    this.llBetween = llBetween;
    this.llBottomDescription = llBottomDescription;
    this.mainAttrContainer = mainAttrContainer;
    this.singleCover = singleCover;
    this.tvContentStoryBetween = tvContentStoryBetween;
    this.tvStoryBetween = tvStoryBetween;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the inflated views are added into it rather than returned as their
   * own tree.
   */
  @NonNull
  public static LayoutBookReadAttributionTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check fails fast with the parameter name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, so no addView
    // step is needed here.
    inflater.inflate(R.layout.layout_book_read_attribution_top, parent);
    // bind runs on parent, so any view the parent already held is searched too, before the newly
    // added ones, since those come earlier in the child order.
    return bind(parent);
  }

  /**
   * Can also be called directly on a view that already contains these children, such as one
   * inflated elsewhere; no inflation happens here.
   */
  @NonNull
  public static LayoutBookReadAttributionTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and ends in an exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path, with id left at the id that failed.
    missingId: {
      // Lookups run in this order, so only the first missing id is reported; for example, if
      // book_title and fl_book are both absent, the six lookups before book_title succeed and the
      // message names book_title.
      id = R.id.attr_featured_title;
      PoppinsBoldTextView attrFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (attrFeaturedTitle == null) {
        break missingId;
      }

      id = R.id.attribution_bottom_left;
      AppCompatImageView attributionBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (attributionBottomLeft == null) {
        break missingId;
      }

      id = R.id.attribution_bottom_right;
      AppCompatImageView attributionBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (attributionBottomRight == null) {
        break missingId;
      }

      id = R.id.attribution_top_left;
      AppCompatImageView attributionTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (attributionTopLeft == null) {
        break missingId;
      }

      id = R.id.attribution_top_right;
      AppCompatImageView attributionTopRight = ViewBindings.findChildViewById(rootView, id);
      if (attributionTopRight == null) {
        break missingId;
      }

      id = R.id.banner_fl;
      // Like every lookup, the result is cast to the declared type on assignment; a view of
      // another class under this id fails here with ClassCastException.
      InterceptHorFrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.book_title;
      PoppinsSemiBoldTextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.cl_description_parent_bg;
      ConstraintLayout clDescriptionParentBg = ViewBindings.findChildViewById(rootView, id);
      if (clDescriptionParentBg == null) {
        break missingId;
      }

      id = R.id.cover_banner;
      BannerViewPager coverBanner = ViewBindings.findChildViewById(rootView, id);
      if (coverBanner == null) {
        break missingId;
      }

      id = R.id.description;
      PlayfairDisplayMediumTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fl_book;
      FrameLayout flBook = ViewBindings.findChildViewById(rootView, id);
      if (flBook == null) {
        break missingId;
      }

      id = R.id.img_ear_left;
      AppCompatImageView imgEarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgEarLeft == null) {
        break missingId;
      }

      id = R.id.img_ear_right;
      AppCompatImageView imgEarRight = ViewBindings.findChildViewById(rootView, id);
      if (imgEarRight == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_people;
      AppCompatImageView imgPeople = ViewBindings.findChildViewById(rootView, id);
      if (imgPeople == null) {
        break missingId;
      }

      id = R.id.ll_between;
      LinearLayout llBetween = ViewBindings.findChildViewById(rootView, id);
      if (llBetween == null) {
        break missingId;
      }

      id = R.id.ll_bottom_description;
      LinearLayout llBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDescription == null) {
        break missingId;
      }

      // mainAttrContainer and clDescriptionParentBg are found as descendants like the rest, not
      // taken as the root, since the root here is the caller's view.
      id = R.id.main_attr_container;
      ConstraintLayout mainAttrContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAttrContainer == null) {
        break missingId;
      }

      id = R.id.single_cover;
      RoundedImageView singleCover = ViewBindings.findChildViewById(rootView, id);
      if (singleCover == null) {
        break missingId;
      }

      id = R.id.tv_content_story_between;
      PoppinsMediumTextView tvContentStoryBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStoryBetween == null) {
        break missingId;
      }

      // Last lookup; a failure here means all twenty earlier ids were found.
      id = R.id.tv_story_between;
      PoppinsRegularTextView tvStoryBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryBetween == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views, so the constructor never
      // receives a null.
      return new LayoutBookReadAttributionTopBinding(rootView, attrFeaturedTitle,
          attributionBottomLeft, attributionBottomRight, attributionTopLeft, attributionTopRight,
          bannerFl, bookTitle, clDescriptionParentBg, coverBanner, description, flBook, imgEarLeft,
          imgEarRight, imgFacebook, imgPeople, llBetween, llBottomDescription, mainAttrContainer,
          singleCover, tvContentStoryBetween, tvStoryBetween);
    }
    // getResourceName turns the failed id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no catch block; the whole bind fails and
    // no binding object is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
