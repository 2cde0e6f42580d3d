/*
 * Routes a task list action by its GiftsType down one of three paths. Watch-video tasks go through
 * giftsTask.innerWatchVideo and every type other than audio through innerTask, both reporting to
 * GiftTaskRewardCallback with the doubled flag. The audio daily task instead stores the task on
 * the fragment and opens the mission dialog.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.business.R
import com.quadetor.business.component.adapter.gift.GiftsType
import com.quadetor.business.component.adapter.gift.IGiftsTaskListener
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appString
import com.quadetor.business.utils.SystemFunUtils
import com.quadetor.business.utils.ToastUtils

class TasksListener(private val fragment: GiftFragment) : IGiftsTaskListener {

    override fun onJumpTaskAd(
        taskBean: TaskRewardBean, position: Int, isDoubleAd: Boolean, taskType: GiftsType
    ) {
        if (taskType == GiftsType.WATCH_VIDEO_DAILY) {
            // Keeps onResumeAgain from reloading the list while the video reward is pending;
            // activityLauncher turns it back on.
            fragment.autoRefresh = false
            fragment.giftsTask.innerWatchVideo(
                watchViewBean = taskBean,
                isDoubleAd = isDoubleAd,
                result = GiftTaskRewardCallback(
                    fragment = fragment,
                    bean = taskBean,
                    doubled = isDoubleAd,
                    type = taskType
                )
            )
        } else if (taskType == GiftsType.OBLATEC_AUDIO_DAILY) {
            // A second audio task is refused while one plays, and the volume check below only
            // warns without stopping the task.
            if (fragment.audioPlaying) {
                ToastUtils.showLong(appString(R.string.toast_gifts_oblatec_audio_daily_play_tip))
                return
            }
            if (SystemFunUtils.getSystemVolumeAndMute()) {
                ToastUtils.showLong(appString(R.string.toast_gifts_oblatec_audio_daily))
            }
            // showMissionDialog reads pendingTaskBean, so it is set first, and clearing
            // skipTaskFinish lets the full-screen ad dismissal claim the reward.
            fragment.pendingTaskBean = taskBean
            fragment.skipTaskFinish = false
            fragment.showMissionDialog()
        } else {
            fragment.giftsTask.innerTask(
                giftsType = taskType,
                taskBean = taskBean,
                isDoubleAd = isDoubleAd,
                result = GiftTaskRewardCallback(
                    fragment = fragment,
                    bean = taskBean,
                    doubled = isDoubleAd,
                    type = taskType
                )
            )
        }
    }
}
