/*
 * Outcome of a task reward request: reward data, an invalid sign-in date, or failure.
 */
package com.quadetor.business.network.exception

import com.quadetor.business.keepdata.gifts.TaskRewardResult

sealed class TaskResult {
    class SUCCESS(val data: TaskRewardResult?) : TaskResult()
    object SIGNIN_DATE_INVALID : TaskResult()

    //失败
    object NULL : TaskResult()
}
