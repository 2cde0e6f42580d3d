/*
 * Binds the views of the fragment_wallet_detail layout, a ConstraintLayout holding two
 * WalletTabItem views and a ViewPager2, to typed fields. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind finds consume, income and
 * wallet_detail_vp in that order. It throws a NullPointerException naming the first one that is
 * absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quadetor.business.R;
import com.quadetor.business.component.ui.wallet.WalletTabItem;

public final class FragmentWalletDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WalletTabItem consume;

  @NonNull
  public final WalletTabItem income;

  @NonNull
  public final ViewPager2 walletDetailVp;

  /**
   * Private; instances come only from bind, once all three views have been found.
   */
  private FragmentWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WalletTabItem consume, @NonNull WalletTabItem income,
      @NonNull ViewPager2 walletDetailVp) {
    this.rootView = rootView;
    this.consume = consume;
    this.income = income;
    this.walletDetailVp = walletDetailVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attachment is handled separately, so the returned view is always the layout root that bind
    // expects.
    View root1 = inflater.inflate(R.layout.fragment_wallet_detail, root, false);
    // root must be non-null when attachToRoot is true, because addView is called on it.
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static FragmentWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.consume;
      WalletTabItem consume = ViewBindings.findChildViewById(rootView, id);
      if (consume == null) {
        break missingId;
      }

      id = R.id.income;
      WalletTabItem income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.wallet_detail_vp;
      ViewPager2 walletDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWalletDetailBinding((ConstraintLayout) rootView, consume, income,
          walletDetailVp);
    }
    // Example: with consume and income found but no wallet_detail_vp, id is R.id.wallet_detail_vp,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
