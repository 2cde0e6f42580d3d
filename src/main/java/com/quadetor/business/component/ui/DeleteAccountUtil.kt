/*
 * Resets locally stored per-user reading data: today's total reading time is set to zero, the
 * recent book id is cleared and the finished ad count goes to zero.
 */
package com.quadetor.business.component.ui

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.widget.gifts.clearRecentReadBookId
import com.quadetor.business.widget.gifts.finishAdCount

object DeleteAccountUtil {

    fun deleteUserRecord() {
        MMKVs.putLong("READ_TIME_TOTAL_TODAY", 0L)
        clearRecentReadBookId()
        finishAdCount = 0
    }
}
