/*
 * Gives typed access to the children of the layout_reading_horizontal_item_ad layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up ten required descendants by id, among them a TemplateView and a ReaderChapterBarView,
 * then builds the instance through the private constructor. No child is aliased to the root and
 * none is wrapped in a nested binding, so each field is a separate view found by its own lookup.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.ad.platform.admob.native_.official.TemplateView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.ReaderChapterBarView;

public final class LayoutReadingHorizontalItemAdBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the XML root; bind casts the passed view to this type only
   * after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adBottomBannerPlaceholder;

  @NonNull
  public final FrameLayout adChapterNative;

  /**
   * Typed as TemplateView, so the view under ad_template_view must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TemplateView adTemplateView;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  @NonNull
  public final ConstraintLayout chapterContentCl;

  @NonNull
  public final LinearLayout chapterContentLl;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final LinearLayout llAdFreeReading;

  @NonNull
  public final PoppinsRegularTextView pageNum;

  @NonNull
  public final PoppinsRegularTextView tvBottomAdTip;

  private LayoutReadingHorizontalItemAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adBottomBannerPlaceholder, @NonNull FrameLayout adChapterNative,
      @NonNull TemplateView adTemplateView, @NonNull ReaderChapterBarView chapterBarFl,
      @NonNull ConstraintLayout chapterContentCl, @NonNull LinearLayout chapterContentLl,
      @NonNull CardView cvLayout, @NonNull LinearLayout llAdFreeReading,
      @NonNull PoppinsRegularTextView pageNum, @NonNull PoppinsRegularTextView tvBottomAdTip) {
    this.rootView = rootView;
    this.adBottomBannerPlaceholder = adBottomBannerPlaceholder;
    this.adChapterNative = adChapterNative;
    this.adTemplateView = adTemplateView;
    this.chapterBarFl = chapterBarFl;
    this.chapterContentCl = chapterContentCl;
    this.chapterContentLl = chapterContentLl;
    this.cvLayout = cvLayout;
    this.llAdFreeReading = llAdFreeReading;
    this.pageNum = pageNum;
    this.tvBottomAdTip = tvBottomAdTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingHorizontalItemAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its XML root layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingHorizontalItemAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reading_horizontal_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in order from ad_bottom_banner_placeholder to tv_bottom_ad_tip and stops at
   * the first absent view. For example, a layout lacking page_num leaves id at R.id.page_num, and
   * the exception message names it.
   */
  @NonNull
  public static LayoutReadingHorizontalItemAdBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ad_bottom_banner_placeholder;
      // findChildViewById searches descendants of rootView and returns null when rootView is not a
      // ViewGroup, in which case this first id is the one reported as missing.
      FrameLayout adBottomBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adBottomBannerPlaceholder == null) {
        break missingId;
      }

      id = R.id.ad_chapter_native;
      FrameLayout adChapterNative = ViewBindings.findChildViewById(rootView, id);
      if (adChapterNative == null) {
        break missingId;
      }

      id = R.id.ad_template_view;
      TemplateView adTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (adTemplateView == null) {
        break missingId;
      }

      id = R.id.chapter_bar_fl;
      ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterBarFl == null) {
        break missingId;
      }

      id = R.id.chapter_content_cl;
      ConstraintLayout chapterContentCl = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentCl == null) {
        break missingId;
      }

      id = R.id.chapter_content_ll;
      LinearLayout chapterContentLl = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentLl == null) {
        break missingId;
      }

      id = R.id.cv_layout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.ll_ad_free_reading;
      LinearLayout llAdFreeReading = ViewBindings.findChildViewById(rootView, id);
      if (llAdFreeReading == null) {
        break missingId;
      }

      id = R.id.page_num;
      PoppinsRegularTextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_ad_tip;
      PoppinsRegularTextView tvBottomAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAdTip == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another class still passes every
      // lookup before failing here with ClassCastException.
      return new LayoutReadingHorizontalItemAdBinding((LinearLayout) rootView,
          adBottomBannerPlaceholder, adChapterNative, adTemplateView, chapterBarFl,
          chapterContentCl, chapterContentLl, cvLayout, llAdFreeReading, pageNum, tvBottomAdTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
