/*
 * Binds the five required children of the dialog_subscribe_success layout to typed fields behind a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id and builds the binding only when all five are present. If one is missing,
 * bind throws with that view's resource name. The fields are final and set once, so a binding
 * always refers to the tree it was built from.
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

public final class DialogSubscribeSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the view a caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icExchangeSuccessVip;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final PoppinsSemiBoldTextView tvCongratulations;

  @NonNull
  public final PoppinsSemiBoldTextView tvSubscribeOk;

  @NonNull
  public final PoppinsRegularTextView tvSubscribeSuccessTip;

  private DialogSubscribeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icExchangeSuccessVip, @NonNull ConstraintLayout llLayout,
      @NonNull PoppinsSemiBoldTextView tvCongratulations,
      @NonNull PoppinsSemiBoldTextView tvSubscribeOk,
      @NonNull PoppinsRegularTextView tvSubscribeSuccessTip) {
    this.rootView = rootView;
    this.icExchangeSuccessVip = icExchangeSuccessVip;
    this.llLayout = llLayout;
    this.tvCongratulations = tvCongratulations;
    this.tvSubscribeOk = tvSubscribeOk;
    this.tvSubscribeSuccessTip = tvSubscribeSuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root's layout_ attributes have no container to be
   * resolved against.
   */
  @NonNull
  public static DialogSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent is passed only to build the root's layout params, so
    // bind gets the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_subscribe_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids and whose root is a ConstraintLayout. Any other
   * root type throws ClassCastException at construction.
   */
  @NonNull
  public static DialogSubscribeSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. For example,
    // if ic_exchange_success_vip and ll_layout are found but tv_congratulations is not, the block
    // exits with id set to R.id.tv_congratulations.
    missingId: {
      id = R.id.ic_exchange_success_vip;
      AppCompatImageView icExchangeSuccessVip = ViewBindings.findChildViewById(rootView, id);
      if (icExchangeSuccessVip == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      PoppinsSemiBoldTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_ok;
      PoppinsSemiBoldTextView tvSubscribeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeOk == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_success_tip;
      PoppinsRegularTextView tvSubscribeSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeSuccessTip == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the tree bind was given.
      return new DialogSubscribeSuccessBinding((ConstraintLayout) rootView, icExchangeSuccessVip,
          llLayout, tvCongratulations, tvSubscribeOk, tvSubscribeSuccessTip);
    }
    // Runs only after a break. It converts the failing id into its package:type/name form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
