/*
 * Binds the dialog_book_gift_pack_layout layout, whose top view is a ConstraintLayout, to fourteen
 * typed child references. inflate creates the view tree and passes its root to bind. bind checks
 * each required child in a fixed order, from book_banner to view_guide, and only when all fourteen
 * are present does it cast the root and build the binding. A single absent child aborts the whole
 * bind with a NullPointerException naming that child's id, so a partly filled binding is never
 * returned.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.widget.bannerview.BannerViewPager;

public final class DialogBookGiftPackLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's plain View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. It keeps pointing at the
   * child found during bind even if that child is later removed from the tree.
   */
  @NonNull
  public final BannerViewPager bookBanner;

  @NonNull
  public final AppCompatImageView dialogBgLight;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgRetentionDetainment;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final LottieAnimationView lavFingerAnim;

  @NonNull
  public final LinearLayout layoutAdTip;

  @NonNull
  public final LinearLayout layoutBookList;

  @NonNull
  public final LinearLayout layoutLibrary;

  @NonNull
  public final ConstraintLayout layoutNewUser;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsBoldTextView tvFreeRead;

  @NonNull
  public final View viewGuide;

  /**
   * Private, so callers obtain instances only through bind, which passes in views it has already
   * checked for null under the same root.
   */
  private DialogBookGiftPackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bookBanner, @NonNull AppCompatImageView dialogBgLight,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgRetentionDetainment,
      @NonNull AppCompatImageView imgTitle, @NonNull LottieAnimationView lavFingerAnim,
      @NonNull LinearLayout layoutAdTip, @NonNull LinearLayout layoutBookList,
      @NonNull LinearLayout layoutLibrary, @NonNull ConstraintLayout layoutNewUser,
      @NonNull RelativeLayout rlIndicator, @NonNull PoppinsSemiBoldTextView tvBookName,
      @NonNull PoppinsBoldTextView tvFreeRead, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.bookBanner = bookBanner;
    this.dialogBgLight = dialogBgLight;
    this.imgClose = imgClose;
    this.imgRetentionDetainment = imgRetentionDetainment;
    this.imgTitle = imgTitle;
    this.lavFingerAnim = lavFingerAnim;
    this.layoutAdTip = layoutAdTip;
    this.layoutBookList = layoutBookList;
    this.layoutLibrary = layoutLibrary;
    this.layoutNewUser = layoutNewUser;
    this.rlIndicator = rlIndicator;
    this.tvBookName = tvBookName;
    this.tvFreeRead = tvFreeRead;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookGiftPackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookGiftPackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root, not the
    // parent. Attaching is then done by addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_book_gift_pack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookGiftPackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which id is reported. If both book_banner and view_guide are
      // missing, the exception names book_banner, because the first failed check leaves the block.
      id = R.id.book_banner;
      BannerViewPager bookBanner = ViewBindings.findChildViewById(rootView, id);
      if (bookBanner == null) {
        break missingId;
      }

      id = R.id.dialog_bg_light;
      AppCompatImageView dialogBgLight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgLight == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_retention_detainment;
      AppCompatImageView imgRetentionDetainment = ViewBindings.findChildViewById(rootView, id);
      if (imgRetentionDetainment == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.lav_finger_anim;
      LottieAnimationView lavFingerAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavFingerAnim == null) {
        break missingId;
      }

      id = R.id.layout_ad_tip;
      LinearLayout layoutAdTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTip == null) {
        break missingId;
      }

      id = R.id.layout_book_list;
      LinearLayout layoutBookList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookList == null) {
        break missingId;
      }

      id = R.id.layout_library;
      LinearLayout layoutLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutLibrary == null) {
        break missingId;
      }

      id = R.id.layout_new_user;
      // Looked up like any other child. It shares the ConstraintLayout type with the root but is a
      // separate view found by its own id.
      ConstraintLayout layoutNewUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUser == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_free_read;
      PoppinsBoldTextView tvFreeRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeRead == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a wrong root type surfaces as
      // ClassCastException only for an otherwise complete layout.
      return new DialogBookGiftPackLayoutBinding((ConstraintLayout) rootView, bookBanner,
          dialogBgLight, imgClose, imgRetentionDetainment, imgTitle, lavFingerAnim, layoutAdTip,
          layoutBookList, layoutLibrary, layoutNewUser, rlIndicator, tvBookName, tvFreeRead,
          viewGuide);
    }
    // getResourceName resolves the id through the root's resources. For a missing tv_free_read,
    // the message ends with that entry's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
