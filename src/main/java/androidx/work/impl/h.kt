/*
 * Writes an updated WorkSpec over an existing one while carrying over the old spec's run state, so
 * an update does not reset progress. It also replaces the work's tags with the new set. Unless
 * markScheduled is true, it clears the schedule mark and any stored progress.
 */
package androidx.work.impl

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.wrapInConstraintTrackingWorkerIfNeeded

class h(val workDatabase: WorkDatabase, val oldWorkSpec: WorkSpec, val newWorkSpec: WorkSpec, val schedulers: MutableList<Scheduler>, val workSpecId: String, val tags: Set<String>, val markScheduled: Boolean) : Runnable {
    override fun run() {
        val workDatabase = workDatabase
        val oldWorkSpec = oldWorkSpec
        val newWorkSpec = newWorkSpec
        val schedulers = schedulers
        val workSpecId = workSpecId
        val tags = tags
        val workSpecDao = workDatabase.workSpecDao()
        val workTagDao = workDatabase.workTagDao()
        // The new definition keeps the old state, run attempts, last enqueue time and period
        // count. The generation is increased by one, so the updated spec counts as a new
        // generation of the same work.
        val newWorkInfo = newWorkSpec.copy(
            state = oldWorkSpec.state,
            runAttemptCount = oldWorkSpec.runAttemptCount,
            lastEnqueueTime = oldWorkSpec.lastEnqueueTime,
            periodCount = oldWorkSpec.periodCount,
            generation = oldWorkSpec.generation + 1,
            nextScheduleTimeOverride = oldWorkSpec.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = oldWorkSpec.nextScheduleTimeOverrideGeneration
        )
        // A new spec whose override generation is 1 brings its own override time. Its generation
        // continues from the old value, so an old override generation of 3 becomes 4.
        if (newWorkSpec.nextScheduleTimeOverrideGeneration == 1) {
            newWorkInfo.nextScheduleTimeOverride = newWorkSpec.nextScheduleTimeOverride
            newWorkInfo.nextScheduleTimeOverrideGeneration = newWorkInfo.nextScheduleTimeOverrideGeneration + 1
        }
        // The schedulers decide whether the stored worker class is wrapped in a
        // constraint-tracking worker before the row is saved.
        workSpecDao.updateWorkSpec(wrapInConstraintTrackingWorkerIfNeeded(schedulers, newWorkInfo))
        // Deleting before inserting leaves the stored tags exactly equal to the new set.
        workTagDao.deleteByWorkSpecId(workSpecId)
        workTagDao.insertTags(workSpecId, tags)
        // The schedule id is reset to -1, and the work's progress row is deleted for this id.
        if (!markScheduled) {
            workSpecDao.markWorkSpecScheduled(workSpecId, -1L)
            workDatabase.workProgressDao().delete(workSpecId)
        }
    }
}
