/*
 * Binds the launcher language screen's views for code that drives the startup display: a
 * guideline, a progress bar with its number text, three Lottie animations, a progress container
 * and a bottom tip. Unlike the item bindings, inflate must receive a parent. The layout's views
 * are added directly into that parent, and the parent itself becomes the root that bind searches
 * and getRoot returns. bind checks the eight ids in a fixed order, so a holder exists only when
 * every one is present.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutLauncherLanguageViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view, including the parent passed to inflate, and
   * keeps it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideV;

  @NonNull
  public final ProgressBar launcherProgress;

  @NonNull
  public final PoppinsMediumTextView launcherProgressNum;

  @NonNull
  public final LottieAnimationView lavBg;

  @NonNull
  public final LottieAnimationView lavLoop;

  @NonNull
  public final LottieAnimationView lavStart;

  @NonNull
  public final RelativeLayout rlLayoutProgress;

  @NonNull
  public final PoppinsMediumTextView tvBottomTip;

  private LayoutLauncherLanguageViewBinding(@NonNull View rootView, @NonNull Guideline guideV,
      @NonNull ProgressBar launcherProgress, @NonNull PoppinsMediumTextView launcherProgressNum,
      @NonNull LottieAnimationView lavBg, @NonNull LottieAnimationView lavLoop,
      @NonNull LottieAnimationView lavStart, @NonNull RelativeLayout rlLayoutProgress,
      @NonNull PoppinsMediumTextView tvBottomTip) {
    this.rootView = rootView;
    this.guideV = guideV;
    this.launcherProgress = launcherProgress;
    this.launcherProgressNum = launcherProgressNum;
    this.lavBg = lavBg;
    this.lavLoop = lavLoop;
    this.lavStart = lavStart;
    this.rlLayoutProgress = rlLayoutProgress;
    this.tvBottomTip = tvBottomTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLauncherLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind below uses parent as its root, so a null parent is rejected before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent as its children and returns
    // parent itself, so the result is not needed; parent is what gets bound.
    inflater.inflate(R.layout.layout_launcher_language_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLauncherLanguageViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Example: if lav_bg is the first id not found among parent's descendants, id is R.id.lav_bg
      // at the break, and lav_loop, lav_start and the remaining ids are never searched.
      id = R.id.guide_v;
      Guideline guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.launcher_progress;
      ProgressBar launcherProgress = ViewBindings.findChildViewById(rootView, id);
      if (launcherProgress == null) {
        break missingId;
      }

      id = R.id.launcher_progress_num;
      PoppinsMediumTextView launcherProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (launcherProgressNum == null) {
        break missingId;
      }

      id = R.id.lav_bg;
      LottieAnimationView lavBg = ViewBindings.findChildViewById(rootView, id);
      if (lavBg == null) {
        break missingId;
      }

      id = R.id.lav_loop;
      LottieAnimationView lavLoop = ViewBindings.findChildViewById(rootView, id);
      if (lavLoop == null) {
        break missingId;
      }

      id = R.id.lav_start;
      LottieAnimationView lavStart = ViewBindings.findChildViewById(rootView, id);
      if (lavStart == null) {
        break missingId;
      }

      id = R.id.rl_layout_progress;
      RelativeLayout rlLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      PoppinsMediumTextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      // No cast here: rootView is kept as the View it was given, which matches the field type.
      return new LayoutLauncherLanguageViewBinding(rootView, guideV, launcherProgress,
          launcherProgressNum, lavBg, lavLoop, lavStart, rlLayoutProgress, tvBottomTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
