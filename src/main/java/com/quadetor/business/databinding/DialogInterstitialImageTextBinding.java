/*
 * Binds the dialog_interstitial_image_text layout, giving typed access to seventeen child views:
 * container layouts, image views, four plain View lines and styled text views. inflate builds the
 * tree from the layout resource and hands the root to bind, though bind may also be called on a
 * root inflated elsewhere. bind checks the seventeen ids one after another and builds the instance
 * only when every one resolves, so a binding object never holds a null view. The first unresolved
 * id, in bind's order, is turned into its resource name for the thrown exception.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class DialogInterstitialImageTextBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInterstitialPhotoText;

  @NonNull
  public final RelativeLayout clReadNow;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatImageView icRmDecoration1;

  @NonNull
  public final AppCompatImageView icRmDecoration2;

  @NonNull
  public final AppCompatImageView icRmDecoration3;

  @NonNull
  public final AppCompatImageView icRmDecoration4;

  /**
   * The four line fields are plain View, so any view class the layout declares for these ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RoundedImageView recommendDetailCover;

  @NonNull
  public final PoppinsRegularTextView tvAuthor;

  @NonNull
  public final PoppinsRegularTextView tvBookDescription;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsSemiBoldTextView tvReadNow;

  /**
   * All arguments are positional and mirror the field order used in bind. Reordering one side
   * without the other would silently swap views of the same type, such as two of the four
   * decoration images or two of the four lines.
   */
  private DialogInterstitialImageTextBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clInterstitialPhotoText, @NonNull RelativeLayout clReadNow,
      @NonNull ImageView closeBtn, @NonNull AppCompatImageView icRmDecoration1,
      @NonNull AppCompatImageView icRmDecoration2, @NonNull AppCompatImageView icRmDecoration3,
      @NonNull AppCompatImageView icRmDecoration4, @NonNull View lineBottom,
      @NonNull View lineEnd, @NonNull View lineStart, @NonNull View lineTop,
      @NonNull LinearLayout llContentLayout, @NonNull RoundedImageView recommendDetailCover,
      @NonNull PoppinsRegularTextView tvAuthor, @NonNull PoppinsRegularTextView tvBookDescription,
      @NonNull PoppinsSemiBoldTextView tvBookName, @NonNull PoppinsSemiBoldTextView tvReadNow) {
    this.rootView = rootView;
    this.clInterstitialPhotoText = clInterstitialPhotoText;
    this.clReadNow = clReadNow;
    this.closeBtn = closeBtn;
    this.icRmDecoration1 = icRmDecoration1;
    this.icRmDecoration2 = icRmDecoration2;
    this.icRmDecoration3 = icRmDecoration3;
    this.icRmDecoration4 = icRmDecoration4;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTop = lineTop;
    this.llContentLayout = llContentLayout;
    this.recommendDetailCover = recommendDetailCover;
    this.tvAuthor = tvAuthor;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvReadNow = tvReadNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterstitialImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstitialImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the inflate call itself never attaches,
    // so the root is added exactly once.
    View root = inflater.inflate(R.layout.dialog_interstitial_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstitialImageTextBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Each result lands in a local whose type drives the generic findChildViewById, so a view of
      // another class under the same id throws ClassCastException at this assignment rather than
      // returning null.
      id = R.id.cl_interstitial_photo_text;
      ConstraintLayout clInterstitialPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (clInterstitialPhotoText == null) {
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

      // The decoration ids are checked in number order, so if the layout lacks both 2 and 4 the
      // message names ic_rm_decoration_2.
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

      // The lines are checked in the order bottom, end, start, top, and that is the order in which
      // a missing one gets reported.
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

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.recommend_detail_cover;
      RoundedImageView recommendDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendDetailCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      PoppinsRegularTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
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

      // The FrameLayout cast is the last check: a layout whose root is some other type passes
      // every id lookup and still fails here.
      return new DialogInterstitialImageTextBinding((FrameLayout) rootView,
          clInterstitialPhotoText, clReadNow, closeBtn, icRmDecoration1, icRmDecoration2,
          icRmDecoration3, icRmDecoration4, lineBottom, lineEnd, lineStart, lineTop,
          llContentLayout, recommendDetailCover, tvAuthor, tvBookDescription, tvBookName,
          tvReadNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
