/*
 * Binds the views of the dialog_payment_failed layout to five typed fields. The inflate overloads
 * inflate that layout without attaching it, optionally add it to the parent, and pass the root to
 * bind. bind finds each child by id in declaration order. It either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogPaymentFailedBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout, so a different
   * top-level type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePayment;

  @NonNull
  public final PoppinsSemiBoldTextView feedback;

  @NonNull
  public final ImageView iconMark;

  @NonNull
  public final PoppinsSemiBoldTextView retry;

  @NonNull
  public final PoppinsSemiBoldTextView topUpSuccessTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePayment, @NonNull PoppinsSemiBoldTextView feedback,
      @NonNull ImageView iconMark, @NonNull PoppinsSemiBoldTextView retry,
      @NonNull PoppinsSemiBoldTextView topUpSuccessTitle) {
    this.rootView = rootView;
    this.closePayment = closePayment;
    this.feedback = feedback;
    this.iconMark = iconMark;
    this.retry = retry;
    this.topUpSuccessTitle = topUpSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent without attaching
    // it. Attaching afterwards through addView keeps root pointing at the inflated view rather
    // than at the parent.
    View root = inflater.inflate(R.layout.dialog_payment_failed, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id. Only
    // full success reaches the return.
    missingId: {
      id = R.id.close_payment;
      ImageView closePayment = ViewBindings.findChildViewById(rootView, id);
      if (closePayment == null) {
        break missingId;
      }

      id = R.id.feedback;
      PoppinsSemiBoldTextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.icon_mark;
      ImageView iconMark = ViewBindings.findChildViewById(rootView, id);
      if (iconMark == null) {
        break missingId;
      }

      id = R.id.retry;
      PoppinsSemiBoldTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.top_up_success_title;
      PoppinsSemiBoldTextView topUpSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpSuccessTitle == null) {
        break missingId;
      }

      return new DialogPaymentFailedBinding((ConstraintLayout) rootView, closePayment, feedback,
          iconMark, retry, topUpSuccessTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Because
    // the checks stop at the first failure, if retry and top_up_success_title are both absent,
    // only retry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
