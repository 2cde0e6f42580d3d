/*
 * Handles launcher results passed in as a function call, with the constructor integer choosing the
 * branch. Id 0 stores a GDPR check result and resumes data initialisation. Id 1 either loads an ad
 * or shows a splash history as a recommendation view, then reports the show and updates its
 * display count through launch2Io. Any other id marks the splash as handled and proceeds.
 */
package com.quadetor.novel.component.launcher

import androidx.lifecycle.lifecycleScope
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logE
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.track.app.uploadOpenRecShow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LauncherResultCallback(
    private val activity: LauncherActivity,
    private val eventId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (eventId) {
            0 -> {
                // The value must be a non-null Boolean here, or the cast throws.
                val result = value as Boolean
                logE(
                    "[\u6b27\u76dfGDPR\u534f\u8bae] - \u68c0\u6d4b\u7ed3\u679c\uff1a" + result,
                    "\u542f\u52a8\u9875\u6d41\u7a0b"
                )
                activity.gdprResult = result
                // gdprResult is assigned before this coroutine starts, so initDataContinuation
                // runs after the new value is in place.
                activity.lifecycleScope.launch {
                    activity.initDataContinuation()
                }
            }

            1 -> {
                // A null history does nothing: no report, no view change and no count update.
                val history = value as BookSplashHistory?
                if (history != null) {
                    uploadOpenRecShow(history)
                    // Ad-only entries close the countdown view and load an ad. Other entries mark
                    // the splash as handled and shown, swap the launcher animation for the splash
                    // view and attach a click listener.
                    if (history.isOnlyAd()) {
                        activity.binding.splashScreenView.closeCountView()
                        activity.lifecycleScope.launch {
                            onlyAdFlow(history)
                        }
                    } else {
                        activity.splashHandled = true
                        activity.isSplashRecommendShow = true
                        // A mutable Boolean box, starting false, that is handed to the listener so
                        // it can read and change one flag across its calls.
                        val hasUploadTwo = Ref.BooleanRef()
                        activity.binding.splashScreenView.visible()
                        activity.binding.launcherAnim.gone()
                        activity.binding.splashScreenView.applySplash(history)
                        activity.binding.splashScreenView
                            .setListener(
                                SplashRecClickListener(
                                    hasUploadTwo,
                                    activity,
                                    history
                                )
                            )
                    }
                    // The count update runs for both kinds of entry, after the branch above has
                    // started.
                    activity.lifecycleScope.launch2Io { splashHistoryIo(history) }
                }
            }

            else -> {
                launcherUpdate()
            }
        }
    }

    /** 仅广告的开屏：加载冷启开屏广告 */
    private suspend fun onlyAdFlow(history: BookSplashHistory) {
        SplashAdLoader(activity, history).load()
    }

    /** 开屏展示次数 +1 */
    private suspend fun splashHistoryIo(history: BookSplashHistory) {
        SplashShowCountUpdater(history).update()
    }

    private fun launcherUpdate() {
        // This sets the same splashHandled flag that branch 1 sets for recommendation entries.
        activity.splashHandled = true
        activity.proceedAfterAttribution(false)
    }
}
