/*
 * Holds typed references to the layout_error_net_view_new layout: a nested ConstraintLayout, an
 * image view and two text views under a ConstraintLayout root. inflate creates the root and
 * delegates to bind, which finds each child in order and builds the instance only when all four
 * exist. Otherwise bind converts the last tried id into its resource name and throws.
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

public final class LayoutErrorNetViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llRetry;

  @NonNull
  public final AppCompatImageView netErrorIcon;

  @NonNull
  public final PoppinsSemiBoldTextView retryNet;

  @NonNull
  public final PoppinsRegularTextView somethingWentWrong;

  private LayoutErrorNetViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRetry, @NonNull AppCompatImageView netErrorIcon,
      @NonNull PoppinsSemiBoldTextView retryNet,
      @NonNull PoppinsRegularTextView somethingWentWrong) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.netErrorIcon = netErrorIcon;
    this.retryNet = retryNet;
    this.somethingWentWrong = somethingWentWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorNetViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorNetViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params, since attaching is done manually
    // afterwards; this keeps root equal to the inflated layout.
    View root = inflater.inflate(R.layout.layout_error_net_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorNetViewNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_retry;
      // Unlike the root, this ConstraintLayout is a descendant and is found by id. If a view with
      // ll_retry exists but is a different type, the assignment throws ClassCastException rather
      // than breaking out.
      ConstraintLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.net_error_icon;
      AppCompatImageView netErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (netErrorIcon == null) {
        break missingId;
      }

      id = R.id.retry_net;
      PoppinsSemiBoldTextView retryNet = ViewBindings.findChildViewById(rootView, id);
      if (retryNet == null) {
        break missingId;
      }

      id = R.id.something_went_wrong;
      PoppinsRegularTextView somethingWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (somethingWentWrong == null) {
        break missingId;
      }

      return new LayoutErrorNetViewNewBinding((ConstraintLayout) rootView, llRetry, netErrorIcon,
          retryNet, somethingWentWrong);
    }
    // id still holds the value from the failed step, for example the something_went_wrong id when
    // only that text view is absent. getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
