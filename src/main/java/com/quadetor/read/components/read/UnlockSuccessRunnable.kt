/*
 * Runnable run after a chapter unlock: when the position is within the adapter's item count it
 * records the max-read track, marks the chapter unlocked, refreshes user info and shows the banner
 * for non-subscribers; otherwise it shows a common error.
 */
package com.quadetor.read.components.read

import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.track.submitMaxReadTrack

class UnlockSuccessRunnable(
    private val view: RecyclerView,
    private val activity: ReaderActivity,
    private val unlockResult: UnlockPassData
) : Runnable {

    override fun run() {
        if (activity.mReaderAdapter.itemCount >= unlockResult.position) {
            unlockResult.chapter.run {
                submitMaxReadTrack(this)
            }
            if (!activity.mReaderAdapter.unlockChapterSuccess(
                    unlockResult.position,
                    unlockResult.chapter
                )
            ) {
                // If the adapter reports the unlock did not apply, the view model's page unlock ad
                // handling runs for that chapter.
                activity.mReaderViewModel.pageUnLockAd(unlockResult.chapter)
            }
            activity.mReaderViewModel.refreshUserInfo(true)
            if (!Ad.isSubUser()) {
                activity.binding.adReadBanner.visible()
            }
        } else {
            showCommonError()
        }
    }
}
