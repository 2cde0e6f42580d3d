package com.quadetor.business.widget.gifts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.quadetor.business.R
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.component.adapter.gift.DailyCheckInAdapter
import com.quadetor.business.component.dialog.sign.closeRemainingDisplay
import com.quadetor.business.component.dialog.sign.writeRemainingSuccess
import com.quadetor.business.databinding.ViewGiftsDailyCheckInBinding
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.notification.areNotificationsEnabled
import com.quadetor.business.notification.trackNotifyAuthPop
import com.quadetor.business.tools.appString

/**
 * Daily check-in card of the gifts page: the seven days of the week, the get-rewards button
 * (check in, double the reward, or check in more), the reminder switch and the calendar reminder bar.
 */
class GiftsDailyCheckInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val UNCHECKED_STATE = 0
        const val CHECK_IN = 0
        const val CHECK_IN_DOUBLE = 1
        const val CHECK_IN_MORE = 2
    }

    val binding = ViewGiftsDailyCheckInBinding.inflate(LayoutInflater.from(context), this)

    /** 0 check in, 1 double the reward of today, 2 check in more; -1 nothing left to claim. */
    var checkInType = -1
    private var checkInListener: IGiftsDailyCheckInListener? = null
    val listener: IGiftsDailyCheckInListener? get() = checkInListener

    /** Set while the switch is changed by code, so that no permission request follows. */
    @JvmField
    var skipPermissionRequest = false

    private val weekTasks = ArrayList<TaskRewardBean>()
    private val doubleTasks = ArrayList<TaskRewardBean>()
    private val moreTasks = ArrayList<TaskRewardBean>()

    init {
        initNotificationsEnabled()
        binding.cleanReminder.setOnClickListener(GiftsClickListener(binding.clRemind, 1))
    }

    /**
     * Replaces one group of tasks: the week check-in by default, the double rewards with
     * [isDouble] and the extra check-ins with [isMore].
     */
    fun addData(list: List<TaskRewardBean>?, isDouble: Boolean = false, isMore: Boolean = false) {
        val target = if (isDouble) doubleTasks else if (isMore) moreTasks else weekTasks
        target.clear()
        list?.let { target.addAll(it) }
    }

    fun setListener(listener: IGiftsDailyCheckInListener?) {
        checkInListener = listener
    }

    fun initLayout(listener: IGiftsDailyCheckInListener?) {
        checkInListener = listener
        binding.rvCheckIn.layoutManager = GridLayoutManager(context, 7)
        val adapter = DailyCheckInAdapter(listener)
        binding.rvCheckIn.adapter = adapter
        adapter.submitList(ArrayList(weekTasks))
        // Days already claimed in a row.
        binding.continuousDay.text = weekTasks.count { it.isHasGetReward() }.toString()
        binding.continuousSum.text = weekTasks.sumOf { if (it.isHasGetReward()) it.rewardsNumber else 0L }.toString()
        // The reminder bar shows while the weekly calendar reminder is written and not closed.
        binding.clRemind.visibility = if (writeRemainingSuccess && !closeRemainingDisplay) VISIBLE else GONE
        updateCheckInText()
    }

    /**
     * Picks what the button does now and labels it: today's check-in first, then its double
     * reward, then an extra check-in; the task of the chosen kind goes with the click.
     */
    fun updateCheckInText() {
        val today = weekTasks.firstOrNull { it.checkInDay }
        val double = doubleTasks.firstOrNull { it.checkInDay || it.canGetReward() || it.goingGetReward() }
        val more = moreTasks.firstOrNull { it.canGetReward() || it.goingGetReward() }
        val task: TaskRewardBean?
        when {
            today != null && !today.isHasGetReward() -> {
                checkInType = CHECK_IN
                task = today
                binding.getRewards.binding.getRewards.text = appString(R.string.gifts_sign_in_check_in)
            }
            double != null && !double.isHasGetReward() -> {
                checkInType = CHECK_IN_DOUBLE
                task = double
                binding.getRewards.binding.getRewards.text = appString(R.string.gifts_claim)
            }
            more != null -> {
                checkInType = CHECK_IN_MORE
                task = more
                binding.getRewards.binding.getRewards.text = appString(R.string.gifts_claim)
            }
            else -> {
                checkInType = -1
                task = null
                binding.getRewards.binding.getRewards.text = appString(R.string.gifts_claimed)
            }
        }
        binding.getRewards.isEnabled = task != null
        binding.getRewards.setOnClickListener(if (task != null) MultiTypeClickListener(4, this, task) else null)
    }

    private fun initNotificationsEnabled() {
        skipPermissionRequest = true
        binding.switchRemind.isChecked = areNotificationsEnabled()
        skipPermissionRequest = false
        binding.switchRemind.setOnCheckedChangeListener(NotificationSwitchListener(this, binding.switchRemind))
    }

    /**
     * Keeps the switch in step with the answer to the notification permission request.
     */
    class NotificationPermissionCallback(private val switch: Switch) : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            if (!allGranted) return
            trackNotifyAuthPop("allow")
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            trackNotifyAuthPop("reject")
            switch.isChecked = false
        }
    }

    interface IGiftsDailyCheckInListener {
        fun onCheckInRewards(data: TaskRewardBean?)
        fun onDoubleCheckInRewards(data: TaskRewardBean?)
        fun onMoreCheckInRewards(data: TaskRewardBean?)
        fun onRegain(data: TaskRewardBean?)
    }
}
