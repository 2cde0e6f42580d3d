/*
 * Handles taps on the reading-rewards button by testing its current text and state in order. A
 * claimed button does nothing. A go-read button either posts a bus event or switches to the home
 * tab. A claimable state hands one finished task to readTimeListener. Otherwise the reader opens
 * at the most recent book. claimable is a shared Ref, so its value at tap time decides, not its
 * value at construction.
 */
package com.quadetor.business.widget.gifts

import android.view.View
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.R
import com.quadetor.business.arouter.readerService
import com.quadetor.business.component.adapter.gift.IGiftsReadTimeListener
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appString
import kotlin.jvm.internal.Ref

class ReadingRewardClickListener(
    private val rewardsView: ReadingRewardsView,
    private val fromFragment: Boolean,
    private val claimable: Ref.BooleanRef,
    private val tasks: List<TaskRewardBean>,
    private val readTime: Int,
    private val readTimeListener: IGiftsReadTimeListener?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(rewardsView.binding.tvGoRead) {
            if (text.toString() == appString(R.string.gifts_claimed)) {
                return@with
            }
            if (text.toString() == appString(R.string.gifts_go_read) && fromFragment) {
                LiveDataBus.postBoolean("GIFTS_FRAGMENT_GO_READ", true)
                return@with
            }
            if (text.toString() == appString(R.string.gifts_go_read)) {
                // With a recent book id of 0, the home tab toggle is posted instead of opening the
                // reader.
                if (userRecentReadBookId == 0L) {
                    LiveDataBus.postBoolean("TOGGLE_HOME_TAB", true)
                    return@with
                }
            }
            // Example: with targets 10, 30 and 60, readTime 35 and nothing rewarded yet, only the
            // 10 task goes to the listener.
            if (claimable.element) {
                // Claim only the first finished task that has not been rewarded yet
                tasks.filter { !it.isHasGetReward() && readTime >= it.target.toInt() }.forEach { task ->
                    readTimeListener?.onClaimReadTime(task)
                    return@with
                }
                return@with
            }
            if (userRecentReadBookId != 0L && text.toString() == appString(R.string.gifts_go_read)) {
                if (fromFragment) {
                    LiveDataBus.postBoolean("GIFTS_FRAGMENT_GO_READ", true)
                } else {
                    readerService?.startReadPage(userRecentReadBookId, "mission_read")
                }
            }
        }
    }
}
