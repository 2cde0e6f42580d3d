/*
 * One compile-time string constant in a companion, with a snake_case value.
 */
package com.quadetor.read.constant

class ViewHolderMMKVKey {
    companion object {
        const val EXPOSE_ADS_TIMES = "expose_ads_times"
    }
}
