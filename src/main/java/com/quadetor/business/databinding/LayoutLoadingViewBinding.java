/*
 * Binds the loading view layout into a caller-supplied container. inflate adds the layout's views
 * to parent and binds parent itself, so getRoot returns that container. bind then requires a
 * LottieAnimationView with id loading_view somewhere below the root.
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

/**
 * 加载视图（loading）
 */
public final class LayoutLoadingViewBinding implements ViewBinding {
  /**
   * Kept as plain View with no cast, since the root is the parent passed to inflate or any view
   * given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  private LayoutLoadingViewBinding(@NonNull View rootView,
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
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The call attaches to parent and returns parent, so its result is not needed; parent already
    // holds the loading view when bind runs.
    inflater.inflate(R.layout.layout_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LayoutLoadingViewBinding(rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
