/*
 * Acts as one result callback whose branch is fixed by the kind given at construction: 0 shows a
 * top-up SKU list in BtTopUpActivity, 1 finishes the activity, and any other value handles an
 * account-deletion outcome in DeleteAccountActivity. Each branch casts both the activity and the
 * result, so the kind must match the activity and the payload it is registered with, or the cast
 * throws.
 */
package com.quadetor.business.component.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.quadetor.business.arouter.appService
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.adapter.topup.TopUpItem
import com.quadetor.business.component.adapter.topup.TopUpPagerAdapter
import com.quadetor.business.databinding.ActivityBtTopUpBinding
import com.quadetor.business.databinding.ActivityDeleteAccountLayoutBinding
import com.quadetor.business.keepdata.pay.PlanHandlerResult
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.login.deleteAccountState
import com.quadetor.business.R
import com.quadetor.business.tools.visible
import com.quadetor.business.utils.ToastUtils
import kotlinx.coroutines.launch

class ActivityResultHandler(private val activity: BaseBindingActivity<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            // top-up SKU list loaded
            0 -> {
                val safeResult = result as PlanHandlerResult?
                val topUpActivity = activity as BtTopUpActivity
                (topUpActivity.binding as ActivityBtTopUpBinding).root.hideBookLoading()
                val list = safeResult?.list
                // A null result or an empty list skips rendering, and the network error view then
                // appears only if there is no adapter yet or it holds no items, so a list loaded
                // earlier stays on screen.
                if (!list.isNullOrEmpty()) {
                    // The adapter and grid are built only on the first non-empty result; later
                    // results reuse them and just submit a new list.
                    if (topUpActivity.topUpAdapter == null) {
                        topUpActivity.topUpAdapter = TopUpPagerAdapter()
                        (topUpActivity.binding as ActivityBtTopUpBinding).topUpRv.run {
                            // Two columns, with TopUpSpanSizeLookup deciding how many of them each
                            // item spans.
                            val manager = GridLayoutManager(topUpActivity, 2)
                            manager.spanSizeLookup = TopUpSpanSizeLookup(topUpActivity)
                            layoutManager = manager
                            adapter = topUpActivity.topUpAdapter!!
                        }
                    }
                    // The list is a recommendation placeholder, one SkuItem per SKU in order, then
                    // the tips row, so three SKUs give five items.
                    topUpActivity.topUpAdapter!!.submitList(mutableListOf<TopUpItem>().apply {
                        add(TopUpItem.RecommendPlaceholder)
                        list.forEach { sKu ->
                            add(TopUpItem.SkuItem(sKu))
                        }
                        add(TopUpItem.TopUpTips)
                    })
                } else if (topUpActivity.topUpAdapter?.getAllData()?.isEmpty() != false) {
                    (topUpActivity.binding as ActivityBtTopUpBinding).errorNetwork.root.visible()
                }
                // Runs once, after the first result whether or not it had data, so
                // observeViewModelTask is launched a single time in the activity's lifecycle
                // scope.
                if (topUpActivity.isFirstLoad) {
                    topUpActivity.isFirstLoad = false
                    topUpActivity.lifecycleScope.launch { topUpActivity.observeViewModelTask() }
                }
            }
            // back pressed
            1 -> {
                activity.finish()
            }
            // account deletion result
            else -> {
                // The payload must be a Boolean here; true means the deletion succeeded.
                val result = result as Boolean
                val deleteActivity = activity as DeleteAccountActivity
                (deleteActivity.binding as ActivityDeleteAccountLayoutBinding).root.hideLoading()
                if (result) {
                    // The global flag is set before the featured screen is launched; when
                    // appService is null nothing is launched.
                    deleteAccountState = true
                    appService?.launchFeatured(deleteActivity)
                } else {
                    ToastUtils.showShort(R.string.common_error_msg)
                }
                // Reset after both success and failure, so another deletion attempt can start.
                deleteActivity.isDeleting = false
            }
        }
    }
}
