/*
 * Binds the layout_pay_blocking_view layout to typed fields. The inflate overloads create the tree
 * and hand its root to bind. bind finds seven descendants by ID and treats the root as
 * clParentLayout. It fails with a NullPointerException naming the first absent ID, or returns a
 * binding whose fields reference the live views.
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

public final class LayoutPayBlockingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores the same root object in clParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView chapterWatchVideo;

  /**
   * Holds the root again, not a child view, so layout changes made through this field and through
   * getRoot() affect the same container.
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
   * Reachable only through bind, which guarantees that none of these arguments is null.
   */
  private LayoutPayBlockingViewBinding(@NonNull ConstraintLayout rootView,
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
   * Detached inflation: there is no parent, so no container-specific LayoutParams are created, and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutPayBlockingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayBlockingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams are built for its type. Attaching is done
    // separately below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay_blocking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayBlockingViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the ID of the failed lookup survives the break.
    int id;
    // Each failed lookup exits the block at once, so only the first missing view is reported. If
    // rv_sku is absent, the message names rv_sku and tv_ad_free_tip onward are never searched.
    missingId: {
      id = R.id.chapter_watch_video;
      PoppinsRegularTextView chapterWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (chapterWatchVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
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

      return new LayoutPayBlockingViewBinding((ConstraintLayout) rootView, chapterWatchVideo,
          clParentLayout, paymentThanks, readerPayPagerTips, rvSku, tvAdFreeTip, viewLineLeft,
          viewLineRight);
    }
    // Converts the int ID to its resource name so that the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
