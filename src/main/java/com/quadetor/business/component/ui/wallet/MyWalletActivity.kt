/*
 * Shows the user's wallet: a paged set of detail pages from WalletDetailAdapter, a currency
 * selector, and balances fed by WalletViewModel. The launch helpers may pass a WalletType extra,
 * which initView uses to pick the starting page and the selector's label and icon. Picking an item
 * in WalletPopup swaps the label, icon and page together. Each resume refetches user info and asks
 * the SPECIE page to refresh its income.
 */
package com.quadetor.business.component.ui.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quadetor.business.R
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.popup.OnWalletItemListener
import com.quadetor.business.component.popup.WalletPopup
import com.quadetor.business.component.ui.wallet.detail.adapter.WalletDetailAdapter
import com.quadetor.business.databinding.ActivityMyWalletBinding
import com.quadetor.business.keepdata.wallet.CurrencyBean
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.px

class MyWalletActivity: BaseBindingActivity<ActivityMyWalletBinding>(),View.OnClickListener {
    companion object{
        fun launchMyWallet(context: Context, pageSource: String =""){
            val intent = Intent(context,MyWalletActivity::class.java).apply {
                // A non-Activity context has no task to start into, so without NEW_TASK the
                // startActivity call fails.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            context.startActivity(intent)
        }
        fun launchMyWalletCustom(context: Context, walletType:WalletType){
            val intent = Intent(context,MyWalletActivity::class.java).apply {
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // WalletType is an enum, so it travels as a Serializable extra and is read back in
                // initView.
                putExtra("WALLET_TYPE",walletType)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }
    /**
     * Used when no extra is given; initView overwrites it only with a non-null extra.
     */
    private var walletType = WalletType.COINS
    private var adapter :WalletDetailAdapter? = null
    override fun getBinding(inflater: LayoutInflater): ActivityMyWalletBinding {
        return ActivityMyWalletBinding.inflate(inflater)
    }

    override fun needSetFitsSystemWindows(): Boolean {
        return false
    }
    override fun initView() {
        binding.titleBar.backBtn.setOnClickListener {
            finish()
        }
        if (intent != null) {
            val type = intent.getSerializableExtra("WALLET_TYPE") as WalletType?
            if (type != null) {
                this.walletType = type
            }
        }

        // Pages change only from code, through the popup selection, so swiping is turned off.
        binding.walletDetailRv.isUserInputEnabled = false
        adapter = WalletDetailAdapter(this)
        binding.walletDetailRv.adapter = adapter

        // Page index 1 is taken as the BONUS page, while COINS stays on the default page 0.
        if (walletType == WalletType.BONUS) {
            binding.walletDetailRv.setCurrentItem(1,false)
        }
        when{
            walletType == WalletType.BONUS -> {
                CurrencyBean(
                    currency = appString(R.string.me_top_balance_timint),
                    iconRes = R.drawable.ic_me_points
                )
            }
            walletType == WalletType.COINS -> {
                CurrencyBean(
                    currency = appString(R.string.me_top_balance_gold_mark),
                    iconRes = R.drawable.ic_me_gold_mark
                )
            }
            else -> null
        }?.let {
            binding.tvGoldMarkItem.text = it.currency
            binding.iconGoldMarkItem.setImageResource(it.iconRes)
        }

    }

    override fun initData() {
        binding.layoutCurrency.setOnClickListener(this)

        viewModel.userInfoLiveData.observe(this){
            // A null user info shows 0 for both balances.
            binding.viewTopWallet.refreshInfo(it)
        }
    }

    override fun onClick(view: View) {
        when(view){
            binding.layoutCurrency->{
                WalletPopup.Builder(this)
                    .setYOffset(2.px.toInt())
                    .setListener(object : OnWalletItemListener {
                        // selectPosition is used directly as the page index, so the popup's item
                        // order must match the adapter's page order.
                        override fun onSelected(bean: CurrencyBean, selectPosition: Int) {
                            binding.tvGoldMarkItem.text = bean.currency
                            binding.iconGoldMarkItem.setImageResource(bean.iconRes)
                            binding.walletDetailRv.setCurrentItem(selectPosition,false)
                        }
                    })
                    .showAsDropDown(binding.layoutCurrency)
            }
        }
    }

    /**
     * Runs on first show and on every return to this screen, so balances reload each time it comes
     * back to the front.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestWalletUserInfo()
        // The adapter or its SPECIE fragment can be null here, and then income is not refreshed.
        adapter?.getFragment(WalletType.SPECIE)?.refreshIncome()
    }
}
