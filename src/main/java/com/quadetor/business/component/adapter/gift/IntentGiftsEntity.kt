/*
 * Mutable task intent holder, defaulting to the unknown task with both flags false.
 */
package com.quadetor.business.component.adapter.gift

data class IntentGiftsEntity(
    var taskType: GiftsType = GiftsType.TASK_UN_KNOWN,
    var adRewards: Boolean = false,
    var refreshOnly: Boolean = false
)
