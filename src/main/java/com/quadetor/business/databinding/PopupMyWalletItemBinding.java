/*
 * Binds the popup_my_wallet_item layout: two LinearLayouts, two image views, two text views and a
 * plain View, all found under a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind, which resolves all seven children by id before constructing the holder, so a
 * returned binding never has a missing view. Callers set text and icons through the public fields
 * and attach getRoot where the popup is shown.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class PopupMyWalletItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconGoldMark;

  @NonNull
  public final AppCompatImageView iconTimmit;

  @NonNull
  public final LinearLayout layoutCurrencyItem1;

  @NonNull
  public final LinearLayout layoutCurrencyItem2;

  @NonNull
  public final PoppinsRegularTextView tvGoldMark;

  @NonNull
  public final PoppinsRegularTextView tvTimMit;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PopupMyWalletItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconGoldMark, @NonNull AppCompatImageView iconTimmit,
      @NonNull LinearLayout layoutCurrencyItem1, @NonNull LinearLayout layoutCurrencyItem2,
      @NonNull PoppinsRegularTextView tvGoldMark, @NonNull PoppinsRegularTextView tvTimMit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconGoldMark = iconGoldMark;
    this.iconTimmit = iconTimmit;
    this.layoutCurrencyItem1 = layoutCurrencyItem1;
    this.layoutCurrencyItem2 = layoutCurrencyItem2;
    this.tvGoldMark = tvGoldMark;
    this.tvTimMit = tvTimMit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMyWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMyWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_my_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMyWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups must succeed. The first one that returns null breaks out with id still set
    // to that view's id. For example, a layout lacking tv_tim_mit reports that id even though the
    // five earlier views were found.
    missingId: {
      id = R.id.icon_gold_mark;
      AppCompatImageView iconGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (iconGoldMark == null) {
        break missingId;
      }

      id = R.id.icon_timmit;
      AppCompatImageView iconTimmit = ViewBindings.findChildViewById(rootView, id);
      if (iconTimmit == null) {
        break missingId;
      }

      id = R.id.layout_currency_item1;
      LinearLayout layoutCurrencyItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyItem1 == null) {
        break missingId;
      }

      id = R.id.layout_currency_item2;
      LinearLayout layoutCurrencyItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyItem2 == null) {
        break missingId;
      }

      id = R.id.tv_gold_mark;
      PoppinsRegularTextView tvGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMark == null) {
        break missingId;
      }

      id = R.id.tv_tim_mit;
      PoppinsRegularTextView tvTimMit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimMit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root of the tree passed to bind is a ConstraintLayout. A different
      // root type throws ClassCastException here, after all the child lookups have passed.
      return new PopupMyWalletItemBinding((ConstraintLayout) rootView, iconGoldMark, iconTimmit,
          layoutCurrencyItem1, layoutCurrencyItem2, tvGoldMark, tvTimMit, viewLine);
    }
    // getResourceName turns the numeric id back into its name for the message. This line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
