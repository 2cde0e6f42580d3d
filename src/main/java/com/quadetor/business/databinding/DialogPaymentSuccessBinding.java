/*
 * Holds typed references to the root and four child views of the R.layout.dialog_payment_success
 * layout, so callers can reach those views without doing their own id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also be called directly on a
 * tree inflated elsewhere; it finds each child by id and builds the instance through the private
 * constructor. Every field is set once and never changes, so an instance stays tied to the tree it
 * was made from.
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

public final class DialogPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView coinsAmount;

  @NonNull
  public final ImageView iconMark;

  @NonNull
  public final PoppinsSemiBoldTextView submit;

  @NonNull
  public final PoppinsSemiBoldTextView topUpSuccessTitle;

  private DialogPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView coinsAmount, @NonNull ImageView iconMark,
      @NonNull PoppinsSemiBoldTextView submit,
      @NonNull PoppinsSemiBoldTextView topUpSuccessTitle) {
    this.rootView = rootView;
    this.coinsAmount = coinsAmount;
    this.iconMark = iconMark;
    this.submit = submit;
    this.topUpSuccessTitle = topUpSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, which is the top of the tree holding
    // every referenced child.
    return rootView;
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater use the parent's layout
    // parameters and still return the layout's own root. Attaching here would return the parent
    // instead, and bind would then cast the wrong view. A true attachToParent therefore needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.coins_amount;
      PoppinsSemiBoldTextView coinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinsAmount == null) {
        break missingId;
      }

      id = R.id.icon_mark;
      ImageView iconMark = ViewBindings.findChildViewById(rootView, id);
      if (iconMark == null) {
        break missingId;
      }

      id = R.id.submit;
      PoppinsSemiBoldTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.top_up_success_title;
      PoppinsSemiBoldTextView topUpSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpSuccessTitle == null) {
        break missingId;
      }

      return new DialogPaymentSuccessBinding((ConstraintLayout) rootView, coinsAmount, iconMark,
          submit, topUpSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
