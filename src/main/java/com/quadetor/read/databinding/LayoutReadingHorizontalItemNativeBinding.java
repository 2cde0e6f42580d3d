/*
 * Binds the children of the inflated native-ad reading page to typed final fields, one lookup per
 * child at bind time. inflate builds the tree without attaching it, adds it to the parent when
 * asked, then calls bind. bind checks every required id in a fixed order and constructs the
 * binding only when all are found, otherwise it throws naming the first absent one. The root must
 * be a ConstraintLayout, since bind casts it to that type.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.ad.WantNoAdsView;
import com.quadetor.read.widgets.read.ReaderChapterBarView;
import com.quadetor.read.widgets.sub.HNativeNovelsView;

public final class LayoutReadingHorizontalItemNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  /**
   * A ConstraintLayout Guideline is itself a View, so it is found and held like the other
   * children.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final FrameLayout holderMaxNativeFl;

  @NonNull
  public final LinearLayout llAdParent;

  @NonNull
  public final RoundedImageView nativePlaceholder;

  @NonNull
  public final PoppinsRegularTextView pageNum;

  @NonNull
  public final HNativeNovelsView subNativeView;

  @NonNull
  public final PoppinsRegularTextView tvBottomTip;

  @NonNull
  public final PoppinsRegularTextView tvTopTip;

  @NonNull
  public final WantNoAdsView vWantNoAds;

  /**
   * Reached only from bind once every child lookup succeeded, so none of these fields is null.
   */
  private LayoutReadingHorizontalItemNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReaderChapterBarView chapterBarFl, @NonNull Guideline glTop,
      @NonNull FrameLayout holderMaxNativeFl, @NonNull LinearLayout llAdParent,
      @NonNull RoundedImageView nativePlaceholder, @NonNull PoppinsRegularTextView pageNum,
      @NonNull HNativeNovelsView subNativeView, @NonNull PoppinsRegularTextView tvBottomTip,
      @NonNull PoppinsRegularTextView tvTopTip, @NonNull WantNoAdsView vWantNoAds) {
    this.rootView = rootView;
    this.chapterBarFl = chapterBarFl;
    this.glTop = glTop;
    this.holderMaxNativeFl = holderMaxNativeFl;
    this.llAdParent = llAdParent;
    this.nativePlaceholder = nativePlaceholder;
    this.pageNum = pageNum;
    this.subNativeView = subNativeView;
    this.tvBottomTip = tvBottomTip;
    this.tvTopTip = tvTopTip;
    this.vWantNoAds = vWantNoAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root passed to bind, under which every field's view lives.
    return rootView;
  }

  @NonNull
  public static LayoutReadingHorizontalItemNativeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's own layout attributes stay unapplied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingHorizontalItemNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a parent, when given, only supplies layout params, and
    // attaching is the explicit step below.
    View root = inflater.inflate(R.layout.layout_reading_horizontal_item_native, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Any missing child throws here, after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Lookups search the whole subtree of rootView, not just its direct children.
   */
  @NonNull
  public static LayoutReadingHorizontalItemNativeBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id still in "id".
    int id;
    missingId: {
      // The first absent id in this order is the one reported: with gl_top and tv_top_tip both
      // gone, the message names gl_top.
      id = R.id.chapter_bar_fl;
      ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterBarFl == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.holder_max_native_fl;
      FrameLayout holderMaxNativeFl = ViewBindings.findChildViewById(rootView, id);
      if (holderMaxNativeFl == null) {
        break missingId;
      }

      id = R.id.ll_ad_parent;
      LinearLayout llAdParent = ViewBindings.findChildViewById(rootView, id);
      if (llAdParent == null) {
        break missingId;
      }

      id = R.id.native_placeholder;
      RoundedImageView nativePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativePlaceholder == null) {
        break missingId;
      }

      id = R.id.page_num;
      PoppinsRegularTextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.sub_native_view;
      HNativeNovelsView subNativeView = ViewBindings.findChildViewById(rootView, id);
      if (subNativeView == null) {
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

      id = R.id.v_want_no_ads;
      WantNoAdsView vWantNoAds = ViewBindings.findChildViewById(rootView, id);
      if (vWantNoAds == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException instead of the
      // missing-view message.
      return new LayoutReadingHorizontalItemNativeBinding((ConstraintLayout) rootView, chapterBarFl,
          glTop, holderMaxNativeFl, llAdParent, nativePlaceholder, pageNum, subNativeView,
          tvBottomTip, tvTopTip, vWantNoAds);
    }
    // The numeric id becomes its full resource name so the error identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
