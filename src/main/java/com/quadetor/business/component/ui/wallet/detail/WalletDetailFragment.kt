/*
 * Hosts a pager of wallet-detail pages for one wallet type, and the user switches pages only
 * through the income and consume tab views. loadData builds the adapter from this fragment and
 * walletType, turns off swiping, and gives each tab a WalletDetailTabClickListener with index 0 or
 * 1. refreshIncome reloads the INCOME page through that adapter.
 */
package com.quadetor.business.component.ui.wallet.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.component.ui.wallet.WalletType
import com.quadetor.business.component.ui.wallet.detail.adapter.WalletDetailRvAdapter
import com.quadetor.business.component.ui.wallet.enum_.WalletDetailType
import com.quadetor.business.databinding.FragmentWalletDetailBinding

class WalletDetailFragment : BaseBindingFragment<FragmentWalletDetailBinding>() {

    /**
     * This is read only when loadData builds the adapter, so set it before then; later changes do
     * not reach the pages.
     */
    var walletType = WalletType.SPECIE

    var adapter: WalletDetailRvAdapter? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletDetailBinding {
        return FragmentWalletDetailBinding.inflate(inflater)
    }

    override fun loadData() {
        binding.walletDetailVp.isUserInputEnabled = false
        adapter = WalletDetailRvAdapter(this, walletType)
        binding.walletDetailVp.adapter = adapter
        binding.income.setOnClickListener(WalletDetailTabClickListener(this, 0))
        binding.consume.setOnClickListener(WalletDetailTabClickListener(this, 1))

    }

    companion object {
        fun newInstance() = WalletDetailFragment()
    }


    fun refreshIncome() {
        // The adapter is null until loadData has run, so an earlier call does nothing.
        if (adapter == null) return
        adapter?.getFragment(WalletDetailType.INCOME)?.refreshData()
    }
}
