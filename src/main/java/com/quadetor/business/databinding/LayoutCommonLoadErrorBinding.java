/*
 * Binds R.layout.layout_common_load_error, giving typed access to a nested ConstraintLayout
 * clRetry, an image errorIcon and two labels, errorTips and retryNet. Both inflate overloads end
 * in bind, which looks up the four children in field order. bind builds the binding only when all
 * of them exist, and a missing one produces a NullPointerException that names its resource id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutCommonLoadErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, separate from the root returned by getRoot: both have the same
   * type, but bind takes this one from the child with id cl_retry.
   */
  @NonNull
  public final ConstraintLayout clRetry;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final PoppinsRegularTextView errorTips;

  @NonNull
  public final PoppinsSemiBoldTextView retryNet;

  private LayoutCommonLoadErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRetry, @NonNull AppCompatImageView errorIcon,
      @NonNull PoppinsRegularTextView errorTips, @NonNull PoppinsSemiBoldTextView retryNet) {
    this.rootView = rootView;
    this.clRetry = clRetry;
    this.errorIcon = errorIcon;
    this.errorTips = errorTips;
    this.retryNet = retryNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookup searches the descendants of rootView, so cl_retry and the views after it can
      // sit at any depth below the root, including inside clRetry itself.
      id = R.id.cl_retry;
      ConstraintLayout clRetry = ViewBindings.findChildViewById(rootView, id);
      if (clRetry == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_tips;
      PoppinsRegularTextView errorTips = ViewBindings.findChildViewById(rootView, id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.retry_net;
      PoppinsSemiBoldTextView retryNet = ViewBindings.findChildViewById(rootView, id);
      if (retryNet == null) {
        break missingId;
      }

      // rootView is cast only here, after the four checks, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutCommonLoadErrorBinding((ConstraintLayout) rootView, clRetry, errorIcon,
          errorTips, retryNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
