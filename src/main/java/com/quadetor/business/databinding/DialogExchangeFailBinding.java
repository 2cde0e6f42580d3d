/*
 * Binds the dialog_exchange_fail layout to typed fields. Both inflate methods build the view tree
 * and pass its root to bind, which finds three child views by id and keeps them, with the root, in
 * one immutable holder. Callers can also call bind directly on a tree that is already inflated.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogExchangeFailBinding implements ViewBinding {
  /**
   * Handed out only through getRoot(). bind casts the view it receives to ConstraintLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView tvFailOk;

  @NonNull
  public final PoppinsRegularTextView tvFailTip;

  @NonNull
  public final PoppinsSemiBoldTextView tvTitleInsufficient;

  private DialogExchangeFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView tvFailOk, @NonNull PoppinsRegularTextView tvFailTip,
      @NonNull PoppinsSemiBoldTextView tvTitleInsufficient) {
    this.rootView = rootView;
    this.tvFailOk = tvFailOk;
    this.tvFailTip = tvFailTip;
    this.tvTitleInsufficient = tvTitleInsufficient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not applied to any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout parameters
    // and returns the layout's own root for bind. Attaching happens separately below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeFailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_fail_ok;
      PoppinsSemiBoldTextView tvFailOk = ViewBindings.findChildViewById(rootView, id);
      if (tvFailOk == null) {
        break missingId;
      }

      id = R.id.tv_fail_tip;
      PoppinsRegularTextView tvFailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTip == null) {
        break missingId;
      }

      id = R.id.tv_title_insufficient;
      PoppinsSemiBoldTextView tvTitleInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInsufficient == null) {
        break missingId;
      }

      return new DialogExchangeFailBinding((ConstraintLayout) rootView, tvFailOk, tvFailTip,
          tvTitleInsufficient);
    }
    // Reached only after a lookup returned null. getResourceName turns the numeric id into the
    // form package:id/entry, so a missing tv_fail_tip gives a message ending in id/tv_fail_tip,
    // and tv_title_insufficient is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
