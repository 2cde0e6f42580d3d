/*
 * Binds the activity_tradplus_ad layout to a FrameLayout container and a close TextView under a
 * ConstraintLayout root. The inflate overloads produce the tree and pass it to bind. bind looks up
 * the ad container first and then the close view. It throws a NullPointerException naming
 * whichever is missing, or returns a binding with both fields set.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class ActivityTradplusAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvClose;

  private ActivityTradplusAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradplusAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradplusAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tradplus_ad, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradplusAdBinding bind(@NonNull View rootView) {
    // id holds the id of the missing view so it can be reported by name.
    int id;
    missingId: {
      // If both views are missing, only ad_container is reported, because it is checked first and
      // the break skips the tv_close lookup.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.ad_container);
      if (adContainer == null) {
        id = R.id.ad_container;
        break missingId;
      }

      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tv_close);
      if (tvClose == null) {
        id = R.id.tv_close;
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // both children were found.
      return new ActivityTradplusAdBinding((ConstraintLayout) rootView, adContainer, tvClose);
    }
    // This line is reached only through a break, and each break follows an assignment to id, so
    // the message always names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
