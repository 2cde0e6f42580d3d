/*
 * Turns LiveData changes into actions on the owning activity, choosing the action by eventType.
 * Types 0 and 1 start a restore or a SKU click in the top-up activity's lifecycle scope, 2 opens
 * feedback, and any other value refreshes a discover page.
 */
package com.quadetor.business.component.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.pageSource.Source
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.arouter.appService
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.module.featured.showLimitedFreeFinish
import kotlinx.coroutines.launch

/**
 * The activity must match the type each eventType casts to, or onChanged throws a
 * ClassCastException.
 */
class UiEventObserver(val activity: BaseBindingActivity<*>, val eventType:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(eventType) {
            0 -> {
                val topUpActivity = activity as BtTopUpActivity
                topUpActivity.lifecycleScope.launch { topUpActivity.onRestoreClick() }
            }
            1 -> {
                val sku = value as Sku?
                val topUpActivity = activity as BtTopUpActivity
                topUpActivity.lifecycleScope.launch { topUpActivity.onSkuClick(sku) }
            }
            2 -> {
                appService?.launchFeedback(activity as BtTopUpActivity, Source.tp.from)
            }
            else -> {
                (activity as CommonDiscoverActivity).run {
                    (value as ClassificationsInfo?)?.let {
                        // A null value or an empty book list leaves the current page untouched.
                        // Otherwise the books are copied into pageData before the recycler is
                        // rebuilt.
                        if(!SecurityUtils.isEmpty(it.bookDetails)) {
                            pageData = ArrayList(it.bookDetails)
                            setupRecycler()
                            showLimitedFreeFinish()
                        }
                    }
                }
            }
        }
    }
}
