/*
 * Handles clicks on the EditContentActivity edit screen, with the kind given at construction
 * choosing the action: 0 closes it, 1 asks to remove the selected items, and any other value
 * toggles select-all over the favorites or past-reads list. The selection is a deleteSet map from
 * book id to list position that both the activity and its adapter hold, and refreshSelectionState
 * shows it after a toggle.
 */
package com.quadetor.business.component.ui

import android.view.View
import com.quadetor.business.R
import com.quadetor.business.component.dialog.shelf.EditRemoveDialog
import com.quadetor.business.enums.ShelfEditType
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.tools.appString
import com.quadetor.business.utils.ToastUtils

class EditContentClickListener(private val activity: EditContentActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // cancel
            0 -> {
                activity.finish()
            }
            // remove selected items
            1 -> {
                // A missing adapter counts as nothing selected, which shows a toast instead of the
                // confirmation dialog.
                val count = activity.adapter?.deleteSet?.size ?: 0
                if (count == 0) {
                    ToastUtils.showLong(appString(R.string.activity_edit_remove_select_toast))
                } else {
                    EditRemoveDialog.Builder(activity)
                        .setTitle(R.string.dialog_remove_title)
                        .setTip(R.string.edit_remove_tip)
                        .setConfirm(R.string.btn_remove)
                        .setCancel(R.string.btn_cancel)
                        .setListener(
                            editRemoveListener(
                                activity
                            )
                        )
                        .show()
                }
            }
            // toggle select all
            else -> {

                val currentNum: Int = activity.adapter?.getCount()!!
                // An empty list only shows a toast and leaves the selection state unchanged.
                if (currentNum <= 0) {
                    ToastUtils.showLong("No content selection")
                    return
                }
                var index = 0
                if (activity.editType == ShelfEditType.FAVORITES) {
                    // The activity takes the adapter's map, fills it with each book id mapped to
                    // its list position, and sets it back on the adapter.
                    activity.deleteSet = activity.adapter?.deleteSet!!
                    for (bean in activity.choiceFollowBookList!!) {
                        // Each item gets the opposite of the current isAllSelected; with three
                        // books and isAllSelected false, all three become selected and the map
                        // holds their ids with positions 0, 1 and 2.
                        bean.isSelected = !activity.isAllSelected
                        activity.deleteSet[bean.bookId] = index++
                    }
                    activity.adapter?.setData(activity.choiceFollowBookList as? MutableList<ChoiceFollowBook?>)
                    activity.adapter?.deleteSet = activity.deleteSet
                } else if (activity.editType == ShelfEditType.PAST_READS) {
                    activity.deleteSet = activity.adapter?.deleteSet!!
                    for (bean in activity.readInfo!!) {
                        bean.isSelected = !activity.isAllSelected
                        activity.deleteSet[bean.bookId] = index++
                    }
                    activity.adapter?.setData(activity.readInfo as? MutableList<ReadHistoryBean.ReadInfo?>)
                    activity.adapter?.deleteSet = activity.deleteSet
                }
                activity.isAllSelected = !activity.isAllSelected
                // When the toggle turns selection off, the map was just refilled, so it is cleared
                // to leave nothing marked for removal.
                if (!activity.isAllSelected) {
                    activity.deleteSet.clear()
                }
                activity.refreshSelectionState()
            }
        }
    }

}
