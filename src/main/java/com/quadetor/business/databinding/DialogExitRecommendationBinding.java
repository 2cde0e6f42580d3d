/*
 * Wraps an inflated dialog_exit_recommendation layout and holds typed references to its root
 * ConstraintLayout and twenty child views, so callers reach them without their own lookups. Both
 * inflate overloads lead into bind. The one-argument form passes no parent and never attaches. The
 * three-argument form inflates detached and then adds the root to the parent itself when asked.
 * bind looks up each child id in a fixed order and builds an instance only when every one is
 * found; otherwise it throws, naming the first id it could not find. All fields are final and set
 * once by the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PlayfairDisplayBlackTextView;
import com.quadetor.base.font_style_view.PlayfairDisplayBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.widget.bannerview.BannerViewPager;

public final class DialogExitRecommendationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final AppCompatImageView bookBg;

  @NonNull
  public final ConstraintLayout clExitLayout;

  @NonNull
  public final RelativeLayout clReadNow;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final PlayfairDisplayBoldTextView commentTitle;

  @NonNull
  public final AppCompatImageView icRmDecoration1;

  @NonNull
  public final AppCompatImageView icRmDecoration2;

  @NonNull
  public final AppCompatImageView icRmDecoration3;

  @NonNull
  public final AppCompatImageView icRmDecoration4;

  @NonNull
  public final AppCompatImageView imgIn;

  /**
   * These three line views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final PlayfairDisplayBlackTextView recommendationTitle;

  @NonNull
  public final PoppinsRegularTextView recommendationTitleSub;

  @NonNull
  public final PoppinsRegularTextView tvBookDescription;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsSemiBoldTextView tvReadNow;

  private DialogExitRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull AppCompatImageView bookBg,
      @NonNull ConstraintLayout clExitLayout, @NonNull RelativeLayout clReadNow,
      @NonNull ImageView closeBtn, @NonNull PlayfairDisplayBoldTextView commentTitle,
      @NonNull AppCompatImageView icRmDecoration1, @NonNull AppCompatImageView icRmDecoration2,
      @NonNull AppCompatImageView icRmDecoration3, @NonNull AppCompatImageView icRmDecoration4,
      @NonNull AppCompatImageView imgIn, @NonNull View lineBottom, @NonNull View lineEnd,
      @NonNull View lineStart, @NonNull LinearLayout llContentLayout,
      @NonNull PlayfairDisplayBlackTextView recommendationTitle,
      @NonNull PoppinsRegularTextView recommendationTitleSub,
      @NonNull PoppinsRegularTextView tvBookDescription,
      @NonNull PoppinsSemiBoldTextView tvBookName, @NonNull PoppinsSemiBoldTextView tvReadNow) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bookBg = bookBg;
    this.clExitLayout = clExitLayout;
    this.clReadNow = clReadNow;
    this.closeBtn = closeBtn;
    this.commentTitle = commentTitle;
    this.icRmDecoration1 = icRmDecoration1;
    this.icRmDecoration2 = icRmDecoration2;
    this.icRmDecoration3 = icRmDecoration3;
    this.icRmDecoration4 = icRmDecoration4;
    this.imgIn = imgIn;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.llContentLayout = llContentLayout;
    this.recommendationTitle = recommendationTitle;
    this.recommendationTitleSub = recommendationTitleSub;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvReadNow = tvReadNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the inflater has no container to
    // build the root's LayoutParams for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. parent still
    // lets the inflater give the root matching LayoutParams, and attaching is left to the explicit
    // addView below so the root is added exactly once.
    View root = inflater.inflate(R.layout.dialog_exit_recommendation, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws only once the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogExitRecommendationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: the first lookup that returns null breaks out with id still holding that
    // view's id and skips every later lookup; only reaching the return avoids the throw. Example:
    // if banner_view is found but book_bg is not, id is R.id.book_bg at the break, the remaining
    // eighteen lookups never run, and the message names book_bg.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.book_bg;
      AppCompatImageView bookBg = ViewBindings.findChildViewById(rootView, id);
      if (bookBg == null) {
        break missingId;
      }

      id = R.id.cl_exit_layout;
      ConstraintLayout clExitLayout = ViewBindings.findChildViewById(rootView, id);
      if (clExitLayout == null) {
        break missingId;
      }

      id = R.id.cl_read_now;
      RelativeLayout clReadNow = ViewBindings.findChildViewById(rootView, id);
      if (clReadNow == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.comment_title;
      PlayfairDisplayBoldTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_1;
      AppCompatImageView icRmDecoration1 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration1 == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_2;
      AppCompatImageView icRmDecoration2 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration2 == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_3;
      AppCompatImageView icRmDecoration3 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration3 == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_4;
      AppCompatImageView icRmDecoration4 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration4 == null) {
        break missingId;
      }

      id = R.id.img_in;
      AppCompatImageView imgIn = ViewBindings.findChildViewById(rootView, id);
      if (imgIn == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_end;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_start;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.recommendation_title;
      PlayfairDisplayBlackTextView recommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTitle == null) {
        break missingId;
      }

      id = R.id.recommendation_title_sub;
      PoppinsRegularTextView recommendationTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_book_description;
      PoppinsRegularTextView tvBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescription == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_read_now;
      PoppinsSemiBoldTextView tvReadNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even when every child was found.
      return new DialogExitRecommendationBinding((ConstraintLayout) rootView, bannerView, bookBg,
          clExitLayout, clReadNow, closeBtn, commentTitle, icRmDecoration1, icRmDecoration2,
          icRmDecoration3, icRmDecoration4, imgIn, lineBottom, lineEnd, lineStart, llContentLayout,
          recommendationTitle, recommendationTitleSub, tvBookDescription, tvBookName, tvReadNow);
    }
    // Reached only through a break, so id is always assigned; getResourceName turns the int id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so a caller never
    // receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
