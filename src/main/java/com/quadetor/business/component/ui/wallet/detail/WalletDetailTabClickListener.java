/*
 * Switches the wallet detail screen between its two tabs on click: index 0 marks income selected
 * and consume unselected and shows pager page 0, and every other index does the reverse and shows
 * page 1. The views are read through the fragment's binding at click time, so one listener per tab
 * is built with the fragment and that tab's index.
 */
package com.quadetor.business.component.ui.wallet.detail;

import android.view.View;

import com.quadetor.base.base.BaseBindingFragment;
import com.quadetor.business.databinding.FragmentWalletDetailBinding;

public final class WalletDetailTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final WalletDetailFragment fragment;

    public WalletDetailTabClickListener(WalletDetailFragment fragment, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseBindingFragment<?> fragment = this.fragment;
        // Only 0 is matched, so an index of 1 or any other value falls through to the consume tab
        // and page 1.
        switch (tabIndex) {
            case 0:
                WalletDetailFragment.Companion companion = WalletDetailFragment.Companion;
                ((FragmentWalletDetailBinding) fragment.getBinding()).income.selectTab(true);
                ((FragmentWalletDetailBinding) fragment.getBinding()).consume.selectTab(false);
                ((FragmentWalletDetailBinding) fragment.getBinding()).walletDetailVp.setCurrentItem(0, false);
                break;
            default:
                WalletDetailFragment.Companion companion2 = WalletDetailFragment.Companion;
                ((FragmentWalletDetailBinding) fragment.getBinding()).income.selectTab(false);
                ((FragmentWalletDetailBinding) fragment.getBinding()).consume.selectTab(true);
                ((FragmentWalletDetailBinding) fragment.getBinding()).walletDetailVp.setCurrentItem(1, false);
                break;
        }
    }
}
