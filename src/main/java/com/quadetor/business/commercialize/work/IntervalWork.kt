/*
 * A WorkManager worker that does nothing but log, in debug builds, that it ran, and then reports
 * success so the run counts as completed.
 */
package com.quadetor.business.commercialize.work

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quadetor.base.tool.isDebugModel

class IntervalWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        if (isDebugModel()) {
            Log.e("商业化广告", "IntervalWork doWork 触发")
        }
        return Result.success() // 返回操作结果
    }
}
