/*
 * Binds the layout_global_loading_view layout, which is inflated straight into a required parent,
 * and exposes its LottieAnimationView. The parent becomes the binding's root, so getRoot returns
 * the caller's container and bind searches that container for loading_view.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.R;

public final class LayoutGlobalLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  private LayoutGlobalLoadingViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the new children land
    // inside it; that return value is ignored and parent is handed to bind directly.
    inflater.inflate(R.layout.layout_global_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGlobalLoadingViewBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    missingId: {
      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LayoutGlobalLoadingViewBinding(rootView, loadingView);
    }
    // The failing id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
