/*
 * Reports each reading-time reward task that has reached its target and is still unclaimed, at
 * most once over repeated calls. It loads the ids already reported from MMKV as JSON, adds the
 * newly reported ids, and writes the whole list back.
 */
package com.quadetor.business.widget.gifts

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.track.app.uploadTaskCompleted

object ReadDurationReporter {

    /**
     * Replaced by the stored list whenever parsing gives a non-null result; otherwise the
     * in-memory list from earlier calls is kept.
     */
    private var readTimeIds = arrayListOf<Long>()

    fun reportCompletedTasks(rewardsData: List<TaskRewardBean>, todayReadSecond: Int) {
        (GsonUtils.fromJson<ArrayList<Long>>(
            MMKVs.getString("GIFTS_READ_TIME_TASK"),
            object : TypeToken<ArrayList<Long>>() {}.type
        ))?.let {
            readTimeIds = it
        }

        for (data in rewardsData) {
            val taskId = data.id
            // A task with target 300 and todayReadSecond 600 is uploaded only if it is unclaimed
            // and its id is not yet in the list.
            if (todayReadSecond >= data.target.toInt() && !data.isHasGetReward() && !readTimeIds.contains(
                    taskId
                )
            ) {
                uploadTaskCompleted(data)
                readTimeIds.add(taskId)
            }
        }

        MMKVs.putString("GIFTS_READ_TIME_TASK", GsonUtils.toJson(readTimeIds))
    }
}
