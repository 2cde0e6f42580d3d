/*
 * Forwards to a WorkLauncher: startWork passes a null second argument, and stopWork becomes
 * stopWorkWithReason with WorkInfo.STOP_REASON_UNKNOWN.
 */
package androidx.work.impl

import androidx.work.WorkInfo

/**
 * Static helpers that start or stop work through a [WorkLauncher].
 */
object f_2 {
    @JvmStatic
    fun startWork(launcher: WorkLauncher, workSpecId: StartStopToken) {
        launcher.startWork(workSpecId, null)
    }

    @JvmStatic
    fun stopWork(launcher: WorkLauncher, workSpecId: StartStopToken) {
        stopWorkWithReason(launcher, workSpecId, WorkInfo.STOP_REASON_UNKNOWN)
    }

    @JvmStatic
    fun stopWorkWithReason(
        launcher: WorkLauncher,
        workSpecId: StartStopToken,
        reason: Int
    ) {
        // The reason is passed through unchanged, with no range check.
        launcher.stopWork(workSpecId, reason)
    }
}
