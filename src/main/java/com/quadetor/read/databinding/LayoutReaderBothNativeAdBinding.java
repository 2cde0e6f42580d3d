/*
 * Binds the reader both native ad layout: a ConstraintLayout root holding a chapter bar, a
 * guideline, a card, two linear layouts, top and bottom frame containers, two image placeholders
 * and two text tips. The inflate overloads build the tree and give the root to bind. bind looks up
 * all eleven descendants in a fixed order and stores them in final fields. If any is missing, it
 * throws a NullPointerException that names the first absent ID.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.ReaderChapterBarView;

public final class LayoutReaderBothNativeAdBinding implements ViewBinding {
  /**
   * The only field that is not public; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  @NonNull
  public final CardView cvDualNative;

  @NonNull
  public final FrameLayout flBottomNative;

  @NonNull
  public final FrameLayout flTopNative;

  /**
   * A Guideline is a zero-size ConstraintLayout helper that draws nothing, so this field serves
   * constraint positioning rather than display.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final LinearLayout llAdParent;

  @NonNull
  public final LinearLayout llDualNative;

  @NonNull
  public final AppCompatImageView nativePlaceholderBottom;

  @NonNull
  public final AppCompatImageView nativePlaceholderTop;

  @NonNull
  public final PoppinsRegularTextView tvBottomTip;

  @NonNull
  public final PoppinsRegularTextView tvTopTip;

  /**
   * Private so that instances come only from bind, after each of the eleven lookups has succeeded.
   */
  private LayoutReaderBothNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReaderChapterBarView chapterBarFl, @NonNull CardView cvDualNative,
      @NonNull FrameLayout flBottomNative, @NonNull FrameLayout flTopNative,
      @NonNull Guideline glTop, @NonNull LinearLayout llAdParent,
      @NonNull LinearLayout llDualNative, @NonNull AppCompatImageView nativePlaceholderBottom,
      @NonNull AppCompatImageView nativePlaceholderTop, @NonNull PoppinsRegularTextView tvBottomTip,
      @NonNull PoppinsRegularTextView tvTopTip) {
    this.rootView = rootView;
    this.chapterBarFl = chapterBarFl;
    this.cvDualNative = cvDualNative;
    this.flBottomNative = flBottomNative;
    this.flTopNative = flTopNative;
    this.glTop = glTop;
    this.llAdParent = llAdParent;
    this.llDualNative = llDualNative;
    this.nativePlaceholderBottom = nativePlaceholderBottom;
    this.nativePlaceholderTop = nativePlaceholderTop;
    this.tvBottomTip = tvBottomTip;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container LayoutParams and is not attached to
   * anything.
   */
  @NonNull
  public static LayoutReaderBothNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderBothNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. The explicit addView below attaches the view when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_reader_both_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderBothNativeAdBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that the ID of the failing lookup is still available
    // after the break.
    int id;
    // The lookups run in the order of the statements below, and the first null exits the block.
    // For example, if fl_top_native is absent, chapter_bar_fl, cv_dual_native and fl_bottom_native
    // have already been found. The message then names fl_top_native, and gl_top onward are never
    // searched.
    missingId: {
      id = R.id.chapter_bar_fl;
      // findChildViewById searches below rootView and returns null when the ID is not found, which
      // the check after it turns into a break.
      ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterBarFl == null) {
        break missingId;
      }

      id = R.id.cv_dual_native;
      CardView cvDualNative = ViewBindings.findChildViewById(rootView, id);
      if (cvDualNative == null) {
        break missingId;
      }

      id = R.id.fl_bottom_native;
      FrameLayout flBottomNative = ViewBindings.findChildViewById(rootView, id);
      if (flBottomNative == null) {
        break missingId;
      }

      id = R.id.fl_top_native;
      FrameLayout flTopNative = ViewBindings.findChildViewById(rootView, id);
      if (flTopNative == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ll_ad_parent;
      LinearLayout llAdParent = ViewBindings.findChildViewById(rootView, id);
      if (llAdParent == null) {
        break missingId;
      }

      id = R.id.ll_dual_native;
      LinearLayout llDualNative = ViewBindings.findChildViewById(rootView, id);
      if (llDualNative == null) {
        break missingId;
      }

      id = R.id.native_placeholder_bottom;
      AppCompatImageView nativePlaceholderBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativePlaceholderBottom == null) {
        break missingId;
      }

      id = R.id.native_placeholder_top;
      AppCompatImageView nativePlaceholderTop = ViewBindings.findChildViewById(rootView, id);
      if (nativePlaceholderTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      PoppinsRegularTextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      PoppinsRegularTextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException
      // even after all lookups have succeeded.
      return new LayoutReaderBothNativeAdBinding((ConstraintLayout) rootView, chapterBarFl,
          cvDualNative, flBottomNative, flTopNative, glTop, llAdParent, llDualNative,
          nativePlaceholderBottom, nativePlaceholderTop, tvBottomTip, tvTopTip);
    }
    // Reached only through a break. It resolves the failed ID to its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
