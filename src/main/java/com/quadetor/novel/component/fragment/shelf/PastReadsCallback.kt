/*
 * Keeps the past-reads list in step with the view model's LiveData streams, one observer per
 * stream, with the constructor's mode choosing how each value is handled. Mode 0 takes a full
 * history result and either shows the empty layout or fills the adapter and re-arms refresh and
 * load more. Mode 1 appends a further page, and any other mode reacts to a boolean end-of-list
 * flag. Each history result also posts whether editing is allowed on the
 * EDIT_PERMIT_CLICK_PAST_READS channel.
 */
package com.quadetor.novel.component.fragment.shelf

import android.view.View
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.keepdata.ReadHistoryBean

internal class PastReadsCallback(val mode: Int, val fragment: PastReadsFragment) :
    androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The fragment registers modes 0, 1 and 2, one per LiveData, so each instance handles only
        // its own stream's value type.
        when (mode) {
            0 -> {
                // A null result and a result with an empty list are handled the same way: empty
                // layout and editing off.
                val history = value as ReadHistoryBean?
                if (history == null) {
                    fragment.showNullLayout()
                    LiveDataBus.postBoolean("EDIT_PERMIT_CLICK_PAST_READS", false)
                } else if (SecurityUtils.isEmpty(history.list)) {
                    fragment.showNullLayout()
                    LiveDataBus.postBoolean("EDIT_PERMIT_CLICK_PAST_READS", false)
                } else {
                    fragment.showComplete()
                    fragment.binding.rvPastReads.visibility = View.VISIBLE
                    fragment.binding.refreshLayout.setEnableRefresh(true)
                    LiveDataBus.postBoolean("EDIT_PERMIT_CLICK_PAST_READS", true)
                    // itemCount is read after notifyData replaces the list, so this compares
                    // total with the rows now shown. With total 20 and 10 rows shown, load more
                    // stays on.
                    fragment.adapter.notifyData(history.list)
                    fragment.binding.refreshLayout.setEnableLoadMore(history.total.toInt() > fragment.adapter.itemCount)
                    // The finish is delayed by 1000 ms, so the refresh header stays visible for
                    // about a second after the list is shown.
                    fragment.binding.refreshLayout.finishRefresh(1000)
                }
            }

            1 -> {
                val history = value as ReadHistoryBean
                fragment.adapter.addData(history.list)
                fragment.binding.refreshLayout.finishLoadMore(1000)
            }

            else -> {
                // Only true acts here; false leaves the load-more state as it is.
                val end = value as Boolean
                if (end) {
                    fragment.binding.refreshLayout.finishLoadMore()
                    fragment.binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }

    }

}
