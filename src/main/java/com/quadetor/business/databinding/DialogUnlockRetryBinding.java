/*
 * Wraps the dialog_unlock_retry layout in an object that holds its root ConstraintLayout and four
 * child views, each found by ID. Both inflate overloads end in bind. bind either finds every child
 * or throws, so a caller gets a fully filled instance or an exception, never one with null fields.
 * The instance holds only these final view references and sets no listeners or text.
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

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogUnlockRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAdRetry;

  @NonNull
  public final PoppinsRegularTextView tvAdRetryTip;

  @NonNull
  public final PoppinsMediumTextView tvCancel;

  @NonNull
  public final PoppinsMediumTextView tvRetry;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogUnlockRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAdRetry, @NonNull PoppinsRegularTextView tvAdRetryTip,
      @NonNull PoppinsMediumTextView tvCancel, @NonNull PoppinsMediumTextView tvRetry) {
    this.rootView = rootView;
    this.llAdRetry = llAdRetry;
    this.tvAdRetryTip = tvAdRetryTip;
    this.tvCancel = tvCancel;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is done by hand below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_unlock_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockRetryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the ID of the first missing view in the
    // order written, and the exception names that one.
    missingId: {
      id = R.id.ll_ad_retry;
      LinearLayout llAdRetry = ViewBindings.findChildViewById(rootView, id);
      if (llAdRetry == null) {
        break missingId;
      }

      id = R.id.tv_ad_retry_tip;
      PoppinsRegularTextView tvAdRetryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRetryTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PoppinsMediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      PoppinsMediumTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all four lookups have succeeded.
      return new DialogUnlockRetryBinding((ConstraintLayout) rootView, llAdRetry, tvAdRetryTip,
          tvCancel, tvRetry);
    }
    // getResourceName turns the numeric ID into its package:type/name text so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
