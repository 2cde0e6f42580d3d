/*
 * Inflates layout_book_loading_widget and wraps its root, an animation view, as the binding's only
 * member. inflate takes the usual path: inflate unattached, add the root to the parent if asked,
 * and hand it to bind. bind checks only that the root is present and of the expected type.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.R;

/**
 * The layout root is itself the LottieAnimationView that LoadingBookView plays, so the binding
 * holds no child views and bind does no lookups.
 */
public final class LayoutBookLoadingWidgetBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private LayoutBookLoadingWidgetBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookLoadingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookLoadingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_book_loading_widget, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookLoadingWidgetBinding bind(@NonNull View rootView) {
    // Explicit check, since @NonNull alone does not stop a null from a Java caller; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LottieAnimationView throws ClassCastException.
    return new LayoutBookLoadingWidgetBinding((LottieAnimationView) rootView);
  }
}
