/*
 * Replaces adapter items from index with the unlocked chapters and passes whether that succeeded
 * to handleReplaceResult.
 */
package com.quadetor.read.components.read

import com.quadetor.read.keepdata.UnlockListPassData

fun ReaderActivity.replaceUnlockedChapters(index: Int, unlockResult: UnlockListPassData) {
    val success = mReaderAdapter.subAndReplaceItem(index, unlockResult.chapters)
    handleReplaceResult(unlockResult, success)
}
