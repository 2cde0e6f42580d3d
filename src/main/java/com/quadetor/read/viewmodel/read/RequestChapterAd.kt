/*
 * Loads an ad unit with ChapterAdResultListener handling its outcome, then invokes the callback
 * once loadAd returns, whatever that outcome is.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity

import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.unit.AdEntity

suspend fun ReadingAdViewModel.requestChapterAd(
    context: Activity,
    adUnit: AdEntity,
    result: () -> Unit
) {
    Ad.instance.loadAd(
        activity = context,
        entity = adUnit,
        listener = ChapterAdResultListener(this)
    )
    result.invoke()
}
