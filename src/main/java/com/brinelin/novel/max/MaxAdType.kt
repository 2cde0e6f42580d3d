/*
 * Ad kind tags sent with each result; MaxSdkManager reports only Reward.
 */
package com.brinelin.novel.max

interface MaxAdType {
    object Reward : MaxAdType
    class None : MaxAdType
}
