/*
 * Binds the splash photo layout to typed view references. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up the single required image by ID and wraps it
 * with the root, or throws naming the missing ID.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class LayoutSplashPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashCover;

  private LayoutSplashPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView splashCover) {
    this.rootView = rootView;
    this.splashCover = splashCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachment off, so the parent only supplies layout
   * params during inflation. When attachToParent is true the root is added afterwards by addView,
   * so parent must then be non-null or that call throws.
   */
  @NonNull
  public static LayoutSplashPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_cover;
      ImageView splashCover = ViewBindings.findChildViewById(rootView, id);
      if (splashCover == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root view of any other class fails with a
      // ClassCastException.
      return new LayoutSplashPhotoBinding((LinearLayout) rootView, splashCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
