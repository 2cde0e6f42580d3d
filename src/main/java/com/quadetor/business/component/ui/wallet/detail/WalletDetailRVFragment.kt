/*
 * Shows one paged list of wallet records, chosen by the pair walletType and walletDetailType and
 * backed by this fragment's own WalletDetailViewModel. Each onResume calls refreshData, which
 * shows a loading indicator and starts the one of four requests that matches the pair. loadData
 * sends every LiveData of the ViewModel into WalletDetailRvCallback with a code from 0 to 6, and
 * wires load-more to the matching next-page call. showEmptyState swaps the list for the empty
 * view.
 */
package com.quadetor.business.component.ui.wallet.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.component.ui.wallet.WalletType
import com.quadetor.business.component.ui.wallet.detail.adapter.DetailAdapter
import com.quadetor.business.component.ui.wallet.enum_.WalletDetailType
import com.quadetor.business.databinding.FragmentWalletRvDetailBinding
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.loading.showLoading
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class WalletDetailRVFragment : BaseBindingFragment<FragmentWalletRvDetailBinding>() {
    /**
     * This is scoped to the fragment, so each list (coins or bonus, income or consume) has its own
     * ViewModel and LiveData. It is lazy so that it is not resolved before the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[WalletDetailViewModel::class.java]
    }

    /**
     * Set both before the fragment resumes, because every request and load-more call is picked
     * from this pair; with the defaults the list fetches coins income.
     */
    var walletType = WalletType.SPECIE
    var walletDetailType = WalletDetailType.INCOME

    var adapter: DetailAdapter? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletRvDetailBinding {
        return FragmentWalletRvDetailBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    fun refreshData() {
        // Hiding the empty view first keeps an earlier empty result from showing over the new
        // load.
        binding.root.showLoading()
        binding.llEmpty.gone()
        // For example, walletType POINTS with INCOME takes this branch and asks for bonus income.
        if (walletDetailType == WalletDetailType.INCOME && walletType == WalletType.POINTS) {
            viewModel.requestBonusIncomeData()
        } else if (walletDetailType == WalletDetailType.INCOME && walletType == WalletType.SPECIE) {
            viewModel.requestCoinsIncomeData()
        } else if (walletDetailType == WalletDetailType.CONSUME && walletType == WalletType.POINTS) {
            viewModel.requestBonusConsumeData()
        } else if (walletDetailType == WalletDetailType.CONSUME && walletType == WalletType.SPECIE) {
            viewModel.requestCoinsConsumeData()
        } else {
            // No request was started for this pair, so the indicator is hidden here; otherwise it
            // would stay up.
            binding.root.hideLoading()
        }
    }

    override fun loadData() {
        // Pull-to-refresh is off, so reloads come from onResume and the layout drives only
        // load-more.
        binding.srlWalletDetail.setEnableRefresh(false)

        binding.walletDetailRv.layoutManager = LinearLayoutManager(context)


        // The index tells the callback which stream fired: 0 to 2 for income, 3 to 5 for consume
        // and 6 for failure. Each emission builds a new callback.
        viewModel.mWalletIncomeData.observe(this) { WalletDetailRvCallback(this, 0).invoke(it) }
        viewModel.mWalletIncomeDataMore.observe(this) { WalletDetailRvCallback(this, 1).invoke(it) }
        viewModel.mLoadMoreIncome.observe(this) { WalletDetailRvCallback(this, 2).invoke(it) }
        viewModel.mWalletConsumeData.observe(this) { WalletDetailRvCallback(this, 3).invoke(it) }
        viewModel.mWalletConsumeDataMore.observe(this) { WalletDetailRvCallback(this, 4).invoke(it) }
        viewModel.mLoadMoreConsume.observe(this) { WalletDetailRvCallback(this, 5).invoke(it) }
        viewModel.mWalletFailedData.observe(this) { WalletDetailRvCallback(this, 6).invoke(it) }
        binding.srlWalletDetail.setOnLoadMoreListener {
            if (walletDetailType == WalletDetailType.INCOME && walletType == WalletType.POINTS) {
                viewModel.loadBonusIncomeMore()
            } else if (walletDetailType == WalletDetailType.INCOME && walletType == WalletType.SPECIE) {
                viewModel.loadCoinsIncomeMore()
            } else if (walletDetailType == WalletDetailType.CONSUME && walletType == WalletType.POINTS) {
                viewModel.loadBonusConsumeMore()
            } else if (walletDetailType == WalletDetailType.CONSUME && walletType == WalletType.SPECIE) {
                viewModel.loadCoinsConsumeMore()
            } else {
                // Ends the load-more footer when no next-page call applies, so that it does not
                // keep spinning.
                binding.srlWalletDetail.finishLoadMore()
            }
        }
    }

    fun showEmptyState() {
        // This also hides the loading indicator, so one call ends a load that found nothing.
        binding.walletDetailRv.gone()
        binding.llEmpty.visible()
        binding.root.hideLoading()
    }

    companion object {
        fun newInstance() = WalletDetailRVFragment()
    }
}
