/*
 * Binds the launcher animation tip, whose root is a ConstraintLayout holding two Lottie animation
 * views and a tip row. Here `inflate` creates the layout's own root, adds it to a parent only when
 * asked, and lets `bind` find the three children beneath it.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.R;

public final class ViewLauncherAnimTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavFirstBt;

  @NonNull
  public final LottieAnimationView lavPermanentBt;

  @NonNull
  public final LinearLayout llLauncherTip;

  private ViewLauncherAnimTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavFirstBt, @NonNull LottieAnimationView lavPermanentBt,
      @NonNull LinearLayout llLauncherTip) {
    this.rootView = rootView;
    this.lavFirstBt = lavFirstBt;
    this.lavPermanentBt = lavPermanentBt;
    this.llLauncherTip = llLauncherTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLauncherAnimTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLauncherAnimTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false, so parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_launcher_anim_task, parent, false);
    // A true `attachToParent` requires a non-null parent, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLauncherAnimTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_first_bt;
      LottieAnimationView lavFirstBt = ViewBindings.findChildViewById(rootView, id);
      if (lavFirstBt == null) {
        break missingId;
      }

      id = R.id.lav_permanent_bt;
      LottieAnimationView lavPermanentBt = ViewBindings.findChildViewById(rootView, id);
      if (lavPermanentBt == null) {
        break missingId;
      }

      id = R.id.ll_launcher_tip;
      LinearLayout llLauncherTip = ViewBindings.findChildViewById(rootView, id);
      if (llLauncherTip == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than a missing-view error.
      return new ViewLauncherAnimTaskBinding((ConstraintLayout) rootView, lavFirstBt, lavPermanentBt,
          llLauncherTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
