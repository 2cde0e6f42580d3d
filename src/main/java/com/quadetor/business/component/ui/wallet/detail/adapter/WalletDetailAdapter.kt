/*
 * Supplies the two pages of a ViewPager2: page 0 shows the SPECIE wallet and page 1 shows POINTS.
 * It keeps each page it creates so callers can reach it by wallet type.
 */
package com.quadetor.business.component.ui.wallet.detail.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.business.component.ui.wallet.WalletType
import com.quadetor.business.component.ui.wallet.detail.WalletDetailFragment

class WalletDetailAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Pages are keyed by position. A page is stored only after createFragment has run for it.
     */
    private val fragments = SparseArray<WalletDetailFragment>(2)

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return WalletDetailFragment.newInstance()
            .apply {
                this.walletType = if(position == 0) WalletType.SPECIE else WalletType.POINTS
                fragments.append(position, this)
            }
    }

    /**
     * Any type other than SPECIE maps to page 1. The result is null until that page has been
     * created.
     */
    fun getFragment(type: WalletType) : WalletDetailFragment? {
        val index = if(type == WalletType.SPECIE) 0 else 1
        return fragments.get(index)
    }
}
