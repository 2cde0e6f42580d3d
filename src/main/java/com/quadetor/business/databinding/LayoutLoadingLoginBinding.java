/*
 * Binds the login loading layout: a ConstraintLayout root containing a LinearLayout background and
 * a LottieAnimationView. inflate builds the tree, optionally attaches it to a parent and passes it
 * to bind. bind finds ll_bg before loading_view and constructs the holder only after both lookups
 * succeed, so neither field is ever null.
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

public final class LayoutLoadingLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Background container, looked up first; a layout missing it fails on ll_bg even if loading_view
   * is also absent.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LottieAnimationView loadingView;

  private LayoutLoadingLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBg,
      @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      // Reached only after ll_bg was found; if loading_view is absent, the message names
      // loading_view.
      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so bind must be given the layout's own top view, not a parent
      // containing it.
      return new LayoutLoadingLoginBinding((ConstraintLayout) rootView, llBg, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
