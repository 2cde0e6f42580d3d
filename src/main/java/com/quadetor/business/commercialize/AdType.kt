/*
 * Closed set of ad formats as singleton objects, of which AdNative acts only on Native.
 */
package com.quadetor.business.commercialize

sealed interface AdType {
    object UNKNOWN : AdType
    object Banner : AdType
    object Native : AdType
    object Reward : AdType
    object Interstitial : AdType
    object AppOpen : AdType
    object RewardInter : AdType
    object AudioIconAd : AdType
}
