/*
 * Fetches task reward groups through the repository and sorts them by taskType string into three
 * lists under one lock. It then picks a pending new-user task whose target passes
 * GiftTargetChecker. After each sort it resets one shared unreceived bean and hands it to the
 * holder's k call. pendingTask is assigned only on this path.
 */
package com.quadetor.business.component.task.dialog

import androidx.lifecycle.E_2
import com.quadetor.business.component.adapter.gift.GiftTargetChecker
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.gifts.TaskRewardListBean
import com.quadetor.business.keepdata.gifts.UnReceiveTaskBean
import com.quadetor.business.repo.HomeTaskRepo
import java.util.concurrent.Executors
import org.json.JSONArray

class TasksHandler(private val repo: HomeTaskRepo) {

    private val unReceiveLiveData =
        E_2<UnReceiveTaskBean>()
    private val unReceiveTask =
        UnReceiveTaskBean()

    private val newUserTasks: ArrayList<TaskRewardBean> by lazy { ArrayList() }
    private val checkInTasks: ArrayList<TaskRewardBean> by lazy { ArrayList() }
    private val readRewardTasks: ArrayList<TaskRewardBean> by lazy { ArrayList() }

    private val lock: Any by lazy { Any() }

    /**
     * Never cleared here, so a later distribution with no matching task keeps the previous value.
     */
    var pendingTask: TaskRewardBean? = null
        private set
    private val executor by lazy { Executors.newCachedThreadPool() }

    private fun distributeTasks(list: List<TaskRewardListBean>) {
        // Serializes rebuilds so concurrent requests can't interleave clearing and filling the
        // lists.
        synchronized(lock) {
            if (readRewardTasks.size > 0) {
                readRewardTasks.clear()
            }

            if (checkInTasks.size > 0) {
                checkInTasks.clear()
            }

            if (newUserTasks.size > 0) {
                newUserTasks.clear()
            }

            // Groups with other taskType values are skipped, and null entries or null lists add
            // nothing.
            list.forEach {
                when (it.taskType) {

                    "new_user_reward" -> {
                        newUserTasks.addAll(it.taskRewardList?.filterNotNull() ?: emptyList())
                    }

                    "check_in" -> {
                        checkInTasks.addAll(it.taskRewardList?.filterNotNull() ?: emptyList())
                    }

                    "read_reward" ->
                        readRewardTasks.addAll(it.taskRewardList?.filterNotNull() ?: emptyList())
                }
            }

            if (newUserTasks.size > 0) {
                // Each match overwrites the last one, so if the first and third tasks match,
                // pendingTask ends as the third.
                newUserTasks.forEach {
                    if (GiftTargetChecker.isTarget(it.target)) {
                        pendingTask = it
                    }
                }
            }

            // The same instance is reused, reset to unReceive false and a bonus of zero on every
            // call.
            unReceiveTask.apply {
                this.unReceive = false
                this.bonus = 0L
            }.also {
                unReceiveLiveData.k(unReceiveTask)
            }
        }
    }

    /**
     * A null result skips distribution, leaving the lists and pendingTask unchanged.
     */
    suspend fun requestTasks() {
        repo.requestTaskRewards()?.let {
            distributeTasks(it)
        }
    }

    suspend fun finishTask(adRewards: Boolean, ids: JSONArray) {
        repo.finishTaskRewards(adRewards, ids)
    }

}
