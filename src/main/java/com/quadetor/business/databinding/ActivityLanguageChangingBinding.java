/*
 * Binds the activity_language_changing layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes an image view and a Space. Both inflate methods route through
 * bind. bind requires both children to be present and otherwise throws, naming the first missing
 * id. getRoot returns the LinearLayout.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class ActivityLanguageChangingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the root to that type and getRoot returns it without a
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView captureScreen;

  @NonNull
  public final Space topSpace;

  private ActivityLanguageChangingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView captureScreen, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.captureScreen = captureScreen;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChangingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChangingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_changing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChangingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      // capture_screen is checked before top_space, so if both are absent the error names
      // capture_screen.
      id = R.id.capture_screen;
      AppCompatImageView captureScreen = ViewBindings.findChildViewById(rootView, id);
      if (captureScreen == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both children exist.
      return new ActivityLanguageChangingBinding((LinearLayout) rootView, captureScreen, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
