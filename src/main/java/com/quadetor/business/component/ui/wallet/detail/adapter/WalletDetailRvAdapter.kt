/*
 * Supplies the two list pages inside one wallet detail view: page 0 shows INCOME and page 1 shows
 * CONSUME. Both pages share this adapter's walletType, and each is stored by position so it can be
 * fetched by detail type.
 */
package com.quadetor.business.component.ui.wallet.detail.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.business.component.ui.wallet.WalletType
import com.quadetor.business.component.ui.wallet.detail.WalletDetailRVFragment
import com.quadetor.business.component.ui.wallet.enum_.WalletDetailType

class WalletDetailRvAdapter(fragment: Fragment, val walletType: WalletType = WalletType.COINS) : FragmentStateAdapter(fragment) {

    private val fragments = SparseArray<WalletDetailRVFragment>(2)

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return WalletDetailRVFragment.newInstance()
            .apply {
                // The detail type and wallet type are set on the fragment right after newInstance,
                // before ViewPager2 attaches it.
                this.walletDetailType = if(position == 0) WalletDetailType.INCOME else WalletDetailType.CONSUME
                this.walletType = this@WalletDetailRvAdapter.walletType
                fragments.append(position, this)
            }
    }

    /**
     * Any type other than INCOME maps to page 1. The result is null until ViewPager2 has created
     * that page.
     */
    fun getFragment(type: WalletDetailType) : WalletDetailRVFragment? {
        val index = if(type == WalletDetailType.INCOME) 0 else 1
        return fragments.get(index)
    }
}
