/*
 * Holds references to the views of layout_top_up_sku_item: a ConstraintLayout root with eight
 * looked-up views covering image views, row containers and Poppins text views. Callers get an
 * instance either through one of the two inflate overloads or by passing an already inflated tree
 * to bind. bind resolves the eight views one by one and either returns a fully populated binding
 * or throws, so no field is null after construction.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutTopUpSkuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icGoldMark;

  @NonNull
  public final LinearLayout layoutSkuAmount;

  @NonNull
  public final ConstraintLayout mainSku;

  @NonNull
  public final PoppinsSemiBoldTextView skuAmount;

  @NonNull
  public final PoppinsSemiBoldTextView skuCoin;

  @NonNull
  public final LinearLayout skuCoinLl;

  @NonNull
  public final PoppinsMediumTextView skuCurrency;

  @NonNull
  public final ImageView skuIcon;

  private LayoutTopUpSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icGoldMark, @NonNull LinearLayout layoutSkuAmount,
      @NonNull ConstraintLayout mainSku, @NonNull PoppinsSemiBoldTextView skuAmount,
      @NonNull PoppinsSemiBoldTextView skuCoin, @NonNull LinearLayout skuCoinLl,
      @NonNull PoppinsMediumTextView skuCurrency, @NonNull ImageView skuIcon) {
    this.rootView = rootView;
    this.icGoldMark = icGoldMark;
    this.layoutSkuAmount = layoutSkuAmount;
    this.mainSku = mainSku;
    this.skuAmount = skuAmount;
    this.skuCoin = skuCoin;
    this.skuCoinLl = skuCoinLl;
    this.skuCurrency = skuCurrency;
    this.skuIcon = skuIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopUpSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopUpSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for layout params; attaching is done separately so the same
    // bind path serves both cases.
    View root = inflater.inflate(R.layout.layout_top_up_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopUpSkuItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Lookups run in declaration order: if, say, sku_amount and sku_icon are both missing, the
    // break at sku_amount ends the block first and only sku_amount is reported.
    missingId: {
      id = R.id.ic_gold_mark;
      ImageView icGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (icGoldMark == null) {
        break missingId;
      }

      id = R.id.layout_sku_amount;
      LinearLayout layoutSkuAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuAmount == null) {
        break missingId;
      }

      id = R.id.main_sku;
      ConstraintLayout mainSku = ViewBindings.findChildViewById(rootView, id);
      if (mainSku == null) {
        break missingId;
      }

      id = R.id.sku_amount;
      PoppinsSemiBoldTextView skuAmount = ViewBindings.findChildViewById(rootView, id);
      if (skuAmount == null) {
        break missingId;
      }

      id = R.id.sku_coin;
      PoppinsSemiBoldTextView skuCoin = ViewBindings.findChildViewById(rootView, id);
      if (skuCoin == null) {
        break missingId;
      }

      id = R.id.sku_coin_ll;
      LinearLayout skuCoinLl = ViewBindings.findChildViewById(rootView, id);
      if (skuCoinLl == null) {
        break missingId;
      }

      id = R.id.sku_currency;
      PoppinsMediumTextView skuCurrency = ViewBindings.findChildViewById(rootView, id);
      if (skuCurrency == null) {
        break missingId;
      }

      id = R.id.sku_icon;
      ImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutTopUpSkuItemBinding((ConstraintLayout) rootView, icGoldMark, layoutSkuAmount,
          mainSku, skuAmount, skuCoin, skuCoinLl, skuCurrency, skuIcon);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // which view was absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
