/*
 * Gives typed access to a refresh layout that holds one Lottie animation view and is inflated
 * straight into a required parent. inflate adds the views under parent and binds parent itself as
 * the root. bind finds the animation view by ID or throws with that ID's resource name.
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

public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView refreshGif;

  private LayoutRefreshBinding(@NonNull View rootView, @NonNull LottieAnimationView refreshGif) {
    this.rootView = rootView;
    this.refreshGif = refreshGif;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because the layout's views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_refresh, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_gif;
      LottieAnimationView refreshGif = ViewBindings.findChildViewById(rootView, id);
      // A null result means no refresh_gif view exists under rootView; the throw below then
      // reports its resource name.
      if (refreshGif == null) {
        break missingId;
      }

      return new LayoutRefreshBinding(rootView, refreshGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
