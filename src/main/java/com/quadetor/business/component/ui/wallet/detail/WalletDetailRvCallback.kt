/*
 * Routes the results of wallet detail list requests into a WalletDetailRVFragment, using the type
 * fixed at construction to choose how to read each payload. First-page results hide the loading
 * view and either show the empty state or fill the fragment's list. Later pages are appended to
 * that list, and Boolean signals end the pull-up load-more on the fragment's srlWalletDetail. The
 * adapter is stored on the fragment, so a first-page call must run before page appends have a list
 * to add to.
 */
package com.quadetor.business.component.ui.wallet.detail

import androidx.core.view.isGone
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.component.ui.wallet.detail.adapter.DetailAdapter
import com.quadetor.business.databinding.FragmentWalletRvDetailBinding
import com.quadetor.business.keepdata.wallet.WallConsumeListResult
import com.quadetor.business.keepdata.wallet.WallIncomeListResult
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.tools.visible

// type: 0-2 handle income results, 3-5 consume results, anything else shows the empty state when true
class WalletDetailRvCallback(val fragment: WalletDetailRVFragment, val type : Int) : (Any?) -> Unit {

    /**
     * payload is cast by type with no check, so one of the wrong kind throws. Types 0 and 3 fill
     * the first page, 1 and 4 append a page, and 2 and 5 carry a Boolean where true stops
     * load-more and false ends a pending load-more and turns it back on.
     */
    override fun invoke(payload: Any?) {
        when(type){
            0 ->{
                // Loading is hidden before the list is checked, so an empty first page also clears
                // it.
                fragment.binding.root.hideLoading()
                val data = payload as WallIncomeListResult
                if(SecurityUtils.isEmpty(data.list)){
                    fragment.showEmptyState()
                }else{
                    // The list is made visible again when it is gone, so a non-empty page that
                    // follows an empty one is shown.
                    if(fragment.binding.walletDetailRv.isGone)fragment.binding.walletDetailRv.visible()
                    // The adapter is created only once. If the fragment has no context yet, it
                    // stays null and the setData call below is skipped, so a later first-page call
                    // tries again.
                    if(fragment.adapter==null){
                        fragment.adapter =
                            fragment.context?.let { DetailAdapter(it, fragment.walletDetailType, fragment.walletType) }
                        fragment.binding.walletDetailRv.adapter = fragment.adapter
                    }
                    // setData is given the whole first page; the unchecked cast relies on the
                    // result list holding the adapter's item type.
                    fragment.adapter?.setData(data.list as MutableList<Any>)
                }
            }
            1->{
                fragment.binding.srlWalletDetail.finishLoadMore()
                val data = payload as WallIncomeListResult
                // If no first page has created the adapter yet, this page is dropped silently.
                fragment.adapter?.addData(data.list as MutableList<Any>)
            }
            2->{
                // Both branches end the pending load-more; only the enabled flag differs.
                if(payload as Boolean) {
                    fragment.binding.srlWalletDetail.finishLoadMore()
                    fragment.binding.srlWalletDetail.setEnableLoadMore(false)
                }else{
                    fragment.binding.srlWalletDetail.finishLoadMore()
                    fragment.binding.srlWalletDetail.setEnableLoadMore(true)
                }
            }
            3->{
                fragment.binding.root.hideLoading()
                val data = payload as WallConsumeListResult
                if(SecurityUtils.isEmpty(data.list)){
                    fragment.showEmptyState()
                }else{
                    if(fragment.binding.walletDetailRv.isGone)fragment.binding.walletDetailRv.visible()
                    if(fragment.adapter==null){
                        fragment.adapter =
                        fragment.context?.let { DetailAdapter(it, fragment.walletDetailType, fragment.walletType) }
                        fragment.binding.walletDetailRv.adapter = fragment.adapter
                    }
                    fragment.adapter?.setData(data.list as MutableList<Any>)
                }
            }
            4->{
                fragment.binding.srlWalletDetail.finishLoadMore()
                val data = payload as WallConsumeListResult
                fragment.adapter?.addData(data.list as MutableList<Any>)
            }
            5->{
                if(payload as Boolean) {
                    fragment.binding.srlWalletDetail.finishLoadMore()
                    fragment.binding.srlWalletDetail.setEnableLoadMore(false)
                }else{
                    fragment.binding.srlWalletDetail.finishLoadMore()
                    fragment.binding.srlWalletDetail.setEnableLoadMore(true)
                }
            }
            else->{
                // A false payload leaves the screen unchanged.
                if(payload as Boolean){
                    fragment.showEmptyState()
                }
            }
        }

    }
}
