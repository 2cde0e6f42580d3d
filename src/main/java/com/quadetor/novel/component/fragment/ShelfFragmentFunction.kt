/*
 * Turns a value from one of three sources into shelf screen updates, based on mode. Mode 0 stores
 * recommendation items and shows either the task ad or the banner. Mode 1 updates the points
 * progress. Any other mode queues a native ad pair.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.business.component.ui.vip.currentPoints
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.gifts.DailyCheckInManager

class ShelfFragmentFunction(
    val fragment: ShelfFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<RecommendPlaceData>?
                fragment.items = list
                // A null list is still stored in items, but the task ad and banner area is not
                // updated.
                list?.let { safeList ->
                    with(fragment.binding) {
                        // A task name means a task is in progress, so the hand animation points at
                        // the task ad. Otherwise the hand is hidden and the banner loads from
                        // these items.
                        if (DailyCheckInManager.getTaskName().isNotEmpty()) {
                            viewShelfAdRec.updateTaskAd()
                            lavHand.visible()
                        } else {
                            lavHand.gone()
                            viewShelfAdRec.loadBanner(fragment.lifecycle, safeList)
                        }
                    }
                }
            }

            1 -> {
                val info = value as UserAllInfo?
                currentPoints = info?.points?.toInt() ?: 0
                fragment.binding.viewShelfAdRec.updateProgress(currentPoints ?: 0)
            }

            else -> {
                val pair = value as Pair<Int, String>?
                fragment.binding.viewShelfAdRec.addNativeAdDeque(pair)
            }
        }
    }
}
