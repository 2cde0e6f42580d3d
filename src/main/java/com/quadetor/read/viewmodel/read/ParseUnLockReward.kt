package com.quadetor.read.viewmodel.read

import android.app.Activity

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unitIds.chapterUnLockReward

/**
 * Outcome is delivered to UnlockRewardAdResultListener, which holds this view model.
 */
suspend fun ReadingAdViewModel.parseUnLockReward(context: Activity) {
    Ad.instance.loadAd(
        activity = context,
        entity = chapterUnLockReward,
        listener = UnlockRewardAdResultListener(this)
    )
}
