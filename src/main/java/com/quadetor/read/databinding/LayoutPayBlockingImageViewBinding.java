/*
 * Binds the pay blocking image layout to typed fields. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up seven required descendants in a fixed order, reuses the
 * root as clParentLayout, and returns a binding holding all of them. The caller then reaches each
 * view through a public final field instead of searching the tree again.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.OleoScriptRegularTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutPayBlockingImageViewBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the same object that bind also stores in clParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView chapterWatchVideo;

  /**
   * Not a separate child: bind casts the root itself into this field, so clParentLayout and
   * getRoot() always return one view.
   */
  @NonNull
  public final ConstraintLayout clParentLayout;

  @NonNull
  public final OleoScriptRegularTextView paymentThanks;

  @NonNull
  public final PoppinsRegularTextView readerPayPagerTips;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final PoppinsMediumTextView tvAdFreeTip;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null before calling here.
   */
  private LayoutPayBlockingImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView chapterWatchVideo,
      @NonNull ConstraintLayout clParentLayout,
      @NonNull OleoScriptRegularTextView paymentThanks,
      @NonNull PoppinsRegularTextView readerPayPagerTips, @NonNull RecyclerView rvSku,
      @NonNull PoppinsMediumTextView tvAdFreeTip, @NonNull View viewLineLeft,
      @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.chapterWatchVideo = chapterWatchVideo;
    this.clParentLayout = clParentLayout;
    this.paymentThanks = paymentThanks;
    this.readerPayPagerTips = readerPayPagerTips;
    this.rvSku = rvSku;
    this.tvAdFreeTip = tvAdFreeTip;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no LayoutParams from a container and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutPayBlockingImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayBlockingImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams that fit the parent without
    // attaching the view. The addView call below attaches it only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_pay_blocking_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayBlockingImageViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Lookups run in source order and the first null breaks out. For example, if payment_thanks is
    // absent, id equals R.id.payment_thanks at the throw, and reader_pay_pager_tips onward are
    // never searched.
    missingId: {
      id = R.id.chapter_watch_video;
      PoppinsRegularTextView chapterWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (chapterWatchVideo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout clParentLayout = (ConstraintLayout) rootView;

      id = R.id.payment_thanks;
      OleoScriptRegularTextView paymentThanks = ViewBindings.findChildViewById(rootView, id);
      if (paymentThanks == null) {
        break missingId;
      }

      id = R.id.reader_pay_pager_tips;
      PoppinsRegularTextView readerPayPagerTips = ViewBindings.findChildViewById(rootView, id);
      if (readerPayPagerTips == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_ad_free_tip;
      PoppinsMediumTextView tvAdFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFreeTip == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      return new LayoutPayBlockingImageViewBinding((ConstraintLayout) rootView, chapterWatchVideo,
          clParentLayout, paymentThanks, readerPayPagerTips, rvSku, tvAdFreeTip, viewLineLeft,
          viewLineRight);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
