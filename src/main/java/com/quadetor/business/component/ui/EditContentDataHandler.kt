/*
 * Applies loaded shelf data to EditContentActivity, with the kind given at construction choosing
 * how: 0 replaces the favorites list, 1 appends a further page, 2 stops load-more once nothing
 * remains, 3 shows read history and keeps it, and any other value shows read history without
 * keeping it. A null payload or a null inner list leaves the screen unchanged.
 */
package com.quadetor.business.component.ui

import com.quadetor.business.databinding.LayoutEditContentBinding
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks

class EditContentDataHandler(private val activity: EditContentActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            // favorites loaded, replaces the list
            0 -> {
                val safeData = data as LibraryChoiceFollowBooks?
                if (safeData != null) {
                    val list = safeData.userFollowRecords.list
                    if (list != null) {
                        // Stored on the activity as well as in the adapter, because select-all in
                        // the click listener walks choiceFollowBookList.
                        activity.choiceFollowBookList = list
                        activity.adapter?.setData(list as? MutableList<ChoiceFollowBook?>)
                    }
                }
            }
            // more favorites loaded, appended to the list
            1 -> {
                val safeData = data as LibraryChoiceFollowBooks?
                if (safeData != null) {
                    val list = safeData.userFollowRecords.list
                    if (list != null) {
                        // Later pages are appended to choiceFollowBookList and to the adapter.
                        activity.choiceFollowBookList = (activity.choiceFollowBookList.orEmpty() + list).toMutableList()
                        activity.adapter?.addData(list as? MutableList<ChoiceFollowBook?>)
                    }
                }
            }
            // no more data to load
            2 -> {
                // A false payload does nothing, so load-more stays enabled.
                val isNoMore = data as Boolean
                if (isNoMore) {
                    (activity.binding as LayoutEditContentBinding).rlRefresh.finishLoadMore()
                    (activity.binding as LayoutEditContentBinding).rlRefresh.setEnableLoadMore(false)
                }
            }
            // read history loaded and stored
            3 -> {
                val safeData = data as ReadHistoryBean?
                if (safeData?.list != null) {
                    // Kept on the activity because select-all for past reads iterates readInfo.
                    activity.readInfo = safeData.list

                    activity.adapter?.setData(activity.readInfo as? MutableList<ReadHistoryBean.ReadInfo?>)
                    activity.updateEmptyState()
                }
            }
            // read history loaded without storing it
            else -> {
                val safeData = data as ReadHistoryBean?
                if (safeData?.list != null) {
                    // Unlike kind 3, readInfo is not updated here.
                    activity.adapter?.setData(safeData.list as? MutableList<ReadHistoryBean.ReadInfo?>)
                    activity.updateEmptyState()
                }
            }
        }
    }
}
