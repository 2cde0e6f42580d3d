/*
 * String constants held in the companion; each value is spelled exactly like its constant's name.
 */
package com.quadetor.read.constant

class AdsMMKVKey {

    companion object {

        const val ReadingNativeAd = "ReadingNativeAd"

        const val AdsRemoveAd ="AdsRemoveAd"
        const val AdsRemoveEnterCount ="AdsRemoveEnterCount"

    }
}
