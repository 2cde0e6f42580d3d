/*
 * String constants held in the companion. All four values match their constant names, so editing a
 * value changes the key string that callers receive.
 */
package com.quadetor.read.constant

class SettingPanelMMKVKey {

    companion object {

        const val SettingPanelEnterCount ="SettingPanelEnterCount"
        const val SettingPanelRemoveAdExposeCount ="SettingPanelRemoveAdExposeCount"
        const val SettingPanelRemoveAdExposeTimes ="SettingPanelRemoveAdExposeTimes"

        const val SettingPanelRemoveAdExposeDuration ="SettingPanelRemoveAdExposeDuration"

    }
}
