/*
 * Binds a layout whose root is a ConstraintLayout holding a LinearLayout time row and an expiry
 * text view. Both inflate overloads go through bind. bind finds each required child by id and
 * casts the root, so a missing child or a different root type fails at bind time.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutExpiresAfterTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PoppinsRegularTextView tvExpires;

  private LayoutExpiresAfterTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTime, @NonNull PoppinsRegularTextView tvExpires) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.tvExpires = tvExpires;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpiresAfterTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpiresAfterTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root and not parent. Attaching
    // happens separately below, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_expires_after_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpiresAfterTimeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_expires;
      PoppinsRegularTextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutExpiresAfterTimeViewBinding((ConstraintLayout) rootView, llTime, tvExpires);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
