/*
 * Holds typed references to the wallet screen's views and builds them from the activity_my_wallet
 * layout, either by inflating it or by binding a root that is already inflated. Both inflate
 * overloads end in bind. bind looks up nine child views by id beneath the root in a fixed order,
 * then passes them with the root, cast to ConstraintLayout, to the private constructor. Every
 * field is final, so one instance stays tied to one view tree; binding again creates a new
 * instance.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.wallet.MyWalletTopView;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; kept private so callers reach it only through the
   * ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconGoldMarkItem;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final ConstraintLayout layoutUsageRecords;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final PoppinsRegularTextView tvGoldMarkItem;

  @NonNull
  public final PoppinsSemiBoldTextView tvUsageRecords;

  @NonNull
  public final MyWalletTopView viewTopWallet;

  /**
   * The view found under wallet_detail_rv is assigned to this type, so it must be a ViewPager2 or
   * a subclass.
   */
  @NonNull
  public final ViewPager2 walletDetailRv;

  private ActivityMyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconGoldMarkItem, @NonNull AppCompatImageView imgTopBg,
      @NonNull LinearLayout layoutCurrency, @NonNull ConstraintLayout layoutUsageRecords,
      @NonNull CustomTitleBar titleBar, @NonNull PoppinsRegularTextView tvGoldMarkItem,
      @NonNull PoppinsSemiBoldTextView tvUsageRecords, @NonNull MyWalletTopView viewTopWallet,
      @NonNull ViewPager2 walletDetailRv) {
    this.rootView = rootView;
    this.iconGoldMarkItem = iconGoldMarkItem;
    this.imgTopBg = imgTopBg;
    this.layoutCurrency = layoutCurrency;
    this.layoutUsageRecords = layoutUsageRecords;
    this.titleBar = titleBar;
    this.tvGoldMarkItem = tvGoldMarkItem;
    this.tvUsageRecords = tvUsageRecords;
    this.viewTopWallet = viewTopWallet;
    this.walletDetailRv = walletDetailRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the inflated root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and the call returns the
    // layout's own top view rather than the parent; attaching, if asked for, happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the view being searched
    // for, so the code after the block can report that exact id; a full success returns from
    // inside and never reaches the throw.
    missingId: {
      // id is assigned before every lookup; if img_top_bg were absent while icon_gold_mark_item
      // was present, the block would exit at the second check with id equal to R.id.img_top_bg.
      id = R.id.icon_gold_mark_item;
      AppCompatImageView iconGoldMarkItem = ViewBindings.findChildViewById(rootView, id);
      if (iconGoldMarkItem == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layout_usage_records;
      ConstraintLayout layoutUsageRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageRecords == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_gold_mark_item;
      PoppinsRegularTextView tvGoldMarkItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMarkItem == null) {
        break missingId;
      }

      id = R.id.tv_usage_records;
      PoppinsSemiBoldTextView tvUsageRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageRecords == null) {
        break missingId;
      }

      id = R.id.view_top_wallet;
      MyWalletTopView viewTopWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewTopWallet == null) {
        break missingId;
      }

      id = R.id.wallet_detail_rv;
      ViewPager2 walletDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ActivityMyWalletBinding((ConstraintLayout) rootView, iconGoldMarkItem, imgTopBg,
          layoutCurrency, layoutUsageRecords, titleBar, tvGoldMarkItem, tvUsageRecords,
          viewTopWallet, walletDetailRv);
    }
    // Turns the numeric id into its resource name for the message; only the first missing view in
    // lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
