/*
 * Binds the six required children of the dialog_exchange layout to final fields alongside its
 * ConstraintLayout root: an image view, a LinearLayout and four Poppins text views. Inflating from
 * the layout resource and binding an existing tree both end in bind. bind searches by ID in order
 * and throws a NullPointerException naming the first missing view. The resulting object only holds
 * references; it sets no text, images or listeners.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogExchangeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; assigned from bind's cast of the given view, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exchangeProductCard;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final PoppinsSemiBoldTextView tvCancel;

  @NonNull
  public final PoppinsRegularTextView tvEndExplain;

  @NonNull
  public final PoppinsSemiBoldTextView tvRedeem;

  @NonNull
  public final PoppinsMediumTextView tvTipExplain;

  private DialogExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exchangeProductCard, @NonNull LinearLayout llBtn,
      @NonNull PoppinsSemiBoldTextView tvCancel, @NonNull PoppinsRegularTextView tvEndExplain,
      @NonNull PoppinsSemiBoldTextView tvRedeem, @NonNull PoppinsMediumTextView tvTipExplain) {
    this.rootView = rootView;
    this.exchangeProductCard = exchangeProductCard;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvEndExplain = tvEndExplain;
    this.tvRedeem = tvRedeem;
    this.tvTipExplain = tvTipExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so attaching stays under the explicit check below, while a
    // non-null parent still supplies layout params; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Six lookups run in declaration order; if both tv_cancel and tv_redeem are absent, the break
    // at tv_cancel means only it is reported.
    missingId: {
      id = R.id.exchange_product_card;
      AppCompatImageView exchangeProductCard = ViewBindings.findChildViewById(rootView, id);
      if (exchangeProductCard == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PoppinsSemiBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_explain;
      PoppinsRegularTextView tvEndExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvEndExplain == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      PoppinsSemiBoldTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tv_tip_explain;
      PoppinsMediumTextView tvTipExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTipExplain == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned non-null views, so every public field is
      // non-null.
      return new DialogExchangeBinding((ConstraintLayout) rootView, exchangeProductCard, llBtn,
          tvCancel, tvEndExplain, tvRedeem, tvTipExplain);
    }
    // Uses the id left by the failed step, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
