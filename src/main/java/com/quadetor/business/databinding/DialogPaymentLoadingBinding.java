/*
 * Binds the dialog_payment_loading layout, a RelativeLayout root holding an ImageView and a Lottie
 * animation view, to typed fields. inflate inflates the layout unattached, optionally adds it to
 * the parent, then calls bind. bind fails with NullPointerException naming the first missing id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.R;

public final class DialogPaymentLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingWindow;

  @NonNull
  public final LottieAnimationView paymentLoading;

  private DialogPaymentLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingWindow, @NonNull LottieAnimationView paymentLoading) {
    this.rootView = rootView;
    this.loadingWindow = loadingWindow;
    this.paymentLoading = paymentLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means root is the layout's
    // own top view, which the RelativeLayout cast in bind needs. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.dialog_payment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_window;
      // Lookups search only below the root, so an id placed on the root element itself would not
      // be found.
      ImageView loadingWindow = ViewBindings.findChildViewById(rootView, id);
      if (loadingWindow == null) {
        break missingId;
      }

      id = R.id.payment_loading;
      LottieAnimationView paymentLoading = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoading == null) {
        break missingId;
      }

      return new DialogPaymentLoadingBinding((RelativeLayout) rootView, loadingWindow,
          paymentLoading);
    }
    // id still holds the id of the failed lookup, so the message names whichever of the two views
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
