/*
 * Maps each unlock ad kind to the lowercase string kept in type.
 */
package com.quadetor.read.keepdata

enum class UnLockMoreAdType(val type: String) {
    MAX_REWARD("max_reward"),
    MAX_INTER("max_inter"),

    ADMOB_FULL_NATIVE("admob_full_native"),
    ADMOB_FOLD_BANNER("admob_fold_banner")
}
