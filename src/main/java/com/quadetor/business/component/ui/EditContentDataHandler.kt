package com.quadetor.business.component.ui

import com.quadetor.business.databinding.LayoutEditContentBinding
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks

/**
 * kind picks the branch and data is cast per branch. Null data or a null list leaves the screen
 * unchanged.
 */
class EditContentDataHandler(private val activity: EditContentActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            // favorites loaded, replaces the list
            0 -> {
                val safeData = data as LibraryChoiceFollowBooks?
                val a = activity
                if (safeData != null) {
                    val list = safeData.userFollowRecords.list
                    if (list != null) {
                        // The first page is stored on the activity and replaces the adapter's
                        // data.
                        a.choiceFollowBookList = list
                        a.adapter?.setData(list as? MutableList<ChoiceFollowBook?>)
                    }
                }
            }
            // more favorites loaded, appended to the list
            1 -> {
                val safeData = data as LibraryChoiceFollowBooks?
                val a = activity
                if (safeData != null) {
                    val list = safeData.userFollowRecords.list
                    if (list != null) {
                        // Later pages are appended to choiceFollowBookList and to the adapter.
                        a.choiceFollowBookList = (a.choiceFollowBookList.orEmpty() + list).toMutableList()
                        a.adapter?.addData(list as? MutableList<ChoiceFollowBook?>)
                    }
                }
            }
            // no more data to load
            2 -> {
                // false leaves load-more enabled. A null value throws.
                val isNoMore = data as Boolean
                val a = activity
                if (isNoMore) {
                    (a.binding as LayoutEditContentBinding).rlRefresh.finishLoadMore()
                    (a.binding as LayoutEditContentBinding).rlRefresh.setEnableLoadMore(false)
                }
            }
            // read history loaded and stored
            3 -> {
                val safeData = data as ReadHistoryBean?
                val a = activity
                if (safeData?.list != null) {
                    // The stored list is the one select-all iterates over.
                    a.readInfo = safeData.list

                    a.adapter?.setData(a.readInfo as? MutableList<ReadHistoryBean.ReadInfo?>)
                    a.updateEmptyState()
                }
            }
            // read history loaded without storing it
            else -> {
                val safeData = data as ReadHistoryBean?
                val a = activity
                if (safeData?.list != null) {
                    // This list is not stored, so readInfo keeps its earlier value.
                    a.adapter?.setData(safeData.list as? MutableList<ReadHistoryBean.ReadInfo?>)
                    a.updateEmptyState()
                }
            }
        }
    }
}
