/*
 * Observes data for the shelf fragment, with behavior chosen by mode. Modes 0 and 1 record the
 * edit state of favorites and past reads and set the edit button alpha to match. Any other mode
 * responds to a task name change.
 */
package com.quadetor.novel.component.fragment

import androidx.lifecycle.Observer
import com.quadetor.business.tools.gone
import com.quadetor.business.widget.gifts.DailyCheckInManager

class ShelfFragmentObserver(
    val fragment: ShelfFragment,
    val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val editable = value as Boolean?
                fragment.favoritesEditable = editable == true
                fragment.updateEditAlpha(editable == true)
            }

            1 -> {
                val editable = value as Boolean?
                fragment.pastReadsEditable = editable == true
                fragment.updateEditAlpha(editable == true)
            }

            else -> {
                val taskName = value as String?
                fragment.binding.viewShelfAdRec.updateTaskAd()
                // The check reads the manager's current task name. When it is empty, the hand is
                // hidden and the banner reloads from the items that ShelfFragmentFunction mode 0
                // stored.
                if (DailyCheckInManager.getTaskName().isEmpty()) {
                    fragment.binding.apply {
                        lavHand.gone()
                        viewShelfAdRec.loadBanner(fragment.lifecycle, fragment.items)
                    }
                }
            }
        }
    }
}
