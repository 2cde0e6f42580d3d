/*
 * View binding for the activity_launcher layout: inflate builds the layout and bind finds the
 * LauncherLanguageView and SplashRecView children by id, keeping them with the ConstraintLayout
 * root. A missing child makes bind throw NullPointerException naming its id, and a root of another
 * type fails the ConstraintLayout cast.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.widget.splash.LauncherLanguageView;
import com.quadetor.business.widget.splash.SplashRecView;
import com.quadetor.novel.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LauncherLanguageView launcherAnim;

  @NonNull
  public final SplashRecView splashScreenView;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LauncherLanguageView launcherAnim, @NonNull SplashRecView splashScreenView) {
    this.rootView = rootView;
    this.launcherAnim = launcherAnim;
    this.splashScreenView = splashScreenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // launcher_anim is checked before splash_screen_view, so with both absent the error names
    // launcher_anim.
    missingId: {
      id = R.id.launcher_anim;
      // The result is cast to LauncherLanguageView on assignment, so a view of another type under
      // that id throws ClassCastException rather than breaking out.
      LauncherLanguageView launcherAnim = ViewBindings.findChildViewById(rootView, id);
      if (launcherAnim == null) {
        break missingId;
      }

      id = R.id.splash_screen_view;
      SplashRecView splashScreenView = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenView == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((ConstraintLayout) rootView, launcherAnim,
          splashScreenView);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
