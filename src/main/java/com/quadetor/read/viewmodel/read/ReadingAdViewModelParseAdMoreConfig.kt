/*
 * Picks one "more ad" unlock config at random from the repository's list. It stores the config and
 * its pop-up limit, then tracks the chosen config's name.
 */
package com.quadetor.read.viewmodel.read

import com.quadetor.business.server_config.abtest.hasRandomMoreAdConfig
import com.quadetor.business.server_config.abtest.moreAdShowNums
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.tools.checkNaturalDailyUpdate
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.putValid
import kotlin.random.Random
import org.json.JSONObject

suspend fun ReadingAdViewModel.parseAdMoreConfig() {
    checkNaturalDailyUpdate()
    if (hasRandomMoreAdConfig) return
    // The flag is set before the request, so an empty or null response still blocks further picks
    // while the flag stays true.
    hasRandomMoreAdConfig = true
    adCenterRepository.requestAdMore()?.apply {
        if (isNotEmpty()) {
            // Random.nextInt(size) yields 0 to size-1; with three configs, index 0, 1 or 2 is
            // chosen.
            moreAdvertUnlockConfig = get(Random.nextInt(size))
            // The limit falls back to 3 when the config or its popUpMax is null.
            moreAdShowNums = moreAdvertUnlockConfig?.popUpMax ?: 3
            ThinkingManager.instance.track("more_ad_name", JSONObject().apply {
                putValid("name", moreAdvertUnlockConfig?.abName)
            })
        }
    }
}
