/*
 * Returns the next job-scheduler id if it lies in the inclusive range c..e. Otherwise it returns c
 * and stores c + 1 as the next id.
 */
package androidx.work.impl.utils

import java.util.concurrent.Callable

class b_2(
  @JvmField val b: IdGenerator,
  @JvmField val c: Int,
  @JvmField val e: Int
) : Callable<Int> {

  override fun call(): Int {
    val nextId: Int = nextId(b.workDatabase, "next_job_scheduler_id")
    // For example, with c 5 and e 10, a stored 12 returns 5 and stores 6.
    return if (c <= nextId && nextId <= e) {
      nextId
    }
    else {
      // Out of range: restart at the lower bound
      updatePreference(
        workDatabase = b.workDatabase,
        key = "next_job_scheduler_id",
        nextId = c + 1
      )
      c
    }
  }

}
