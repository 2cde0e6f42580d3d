/*
 * Binds the dialog_ad_waiting_layout_demo views, a FrameLayout root with five required children,
 * to typed final fields through the same inflate-then-bind path. bind looks up the progress bar,
 * its number text, the close icon, the progress container and the title in that order, and throws
 * naming the first id it cannot find. The layout shares these five ids with
 * dialog_ad_waiting_layout but has no lav_ad_loading or layout_ad, and its root type differs.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogAdWaitingLayoutDemoBinding implements ViewBinding {
  /**
   * Typed FrameLayout; bind's cast requires the root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final PoppinsRegularTextView adProgressNum;

  @NonNull
  public final AppCompatImageView icAdClose;

  @NonNull
  public final RelativeLayout rlLayoutProgress;

  @NonNull
  public final PoppinsSemiBoldTextView tvAdTitle;

  /**
   * Called only by bind after all five lookups returned views.
   */
  private DialogAdWaitingLayoutDemoBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar adProgress, @NonNull PoppinsRegularTextView adProgressNum,
      @NonNull AppCompatImageView icAdClose, @NonNull RelativeLayout rlLayoutProgress,
      @NonNull PoppinsSemiBoldTextView tvAdTitle) {
    this.rootView = rootView;
    this.adProgress = adProgress;
    this.adProgressNum = adProgressNum;
    this.icAdClose = icAdClose;
    this.rlLayoutProgress = rlLayoutProgress;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdWaitingLayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdWaitingLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the add happens in the step below.
    View root = inflater.inflate(R.layout.dialog_ad_waiting_layout_demo, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdWaitingLayoutDemoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The two waiting bindings cannot stand in for each other. Given the non-demo root, all five
    // children are found, but the FrameLayout cast fails with ClassCastException. The non-demo
    // bind given this root stops at lav_ad_loading with NullPointerException.
    missingId: {
      id = R.id.ad_progress;
      ProgressBar adProgress = ViewBindings.findChildViewById(rootView, id);
      if (adProgress == null) {
        break missingId;
      }

      id = R.id.ad_progress_num;
      PoppinsRegularTextView adProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (adProgressNum == null) {
        break missingId;
      }

      id = R.id.ic_ad_close;
      AppCompatImageView icAdClose = ViewBindings.findChildViewById(rootView, id);
      if (icAdClose == null) {
        break missingId;
      }

      id = R.id.rl_layout_progress;
      RelativeLayout rlLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      PoppinsSemiBoldTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      return new DialogAdWaitingLayoutDemoBinding((FrameLayout) rootView, adProgress, adProgressNum,
          icAdClose, rlLayoutProgress, tvAdTitle);
    }
    // Converts the id left at the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
