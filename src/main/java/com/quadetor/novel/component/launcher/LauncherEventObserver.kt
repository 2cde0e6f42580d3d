/*
 * An androidx lifecycle Observer for the launcher screen whose constructor integer picks one
 * reaction to each change: 0 starts collecting the view model's anonymous login result, 1 finishes
 * the activity, 2 stores the received attribution flag, and any other id moves past the splash
 * recommendation.
 */
package com.quadetor.novel.component.launcher

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.tool.logE
import kotlinx.coroutines.launch

class LauncherEventObserver(
    private val activity: LauncherActivity,
    private val eventId: Int
) : Observer<Any?> {
    /**
     * The received value is read only for id 2, where it must be a non-null Boolean or the cast
     * throws.
     */
    override fun onChanged(value: Any?) {
        when (eventId) {
            0 -> {
                launchObserve()
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                attributionReturned(value as Boolean)
            }

            else -> {
                // Any id other than 0, 1 or 2 ends up here.
                proceedUnlessRecommendedClicked()
            }
        }
    }

    private fun launchObserve() {
        logE(
            "[AppsFlyer\u5f52\u56e0] - \u901a\u77e5\u533f\u540d\u767b\u5f55",
            "\u542f\u52a8\u9875\u6d41\u7a0b"
        )
        // Collection runs in the activity's lifecycleScope, so it is cancelled with that scope;
        // the collector is also given this coroutine's scope.
        activity.lifecycleScope.launch {
            activity.viewModel.anonymousLoginResult.collect(
                LauncherLoginCollector(activity, this)
            )
        }
    }

    private fun attributionReturned(value: Boolean) {
        logE(
            "[AppsFlyer\u5f52\u56e0] - \u5f52\u56e0\u5b8c\u6210\u2611\ufe0f",
            "\u542f\u52a8\u9875\u6d41\u7a0b"
        )
        activity.attributionReturned = value
    }

    private fun proceedUnlessRecommendedClicked() {
        // After a recommendation click on the splash view, nothing changes and
        // proceedAfterAttribution is not called.
        if (activity.binding.splashScreenView.isRecommendedClick) {
            return
        }
        activity.isSplashRecommendShow = false
        logE(
            "[\u5e38\u89c4\u51b7\u542f] - \u5f00\u5c4f\u63a8\u8350Skip\u8df3\u8fc7/\u5012\u8ba1\u65f6\u7ed3\u675f\uff0c\u68c0\u6d4b\u8854\u63a5\u9875/\u4e3b\u9875\u8fdb\u5165",
            "\u542f\u52a8\u9875\u6d41\u7a0b"
        )
        activity.proceedAfterAttribution(false)
    }
}
