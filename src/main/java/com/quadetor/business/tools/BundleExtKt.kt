/*
 * Reads a Parcelable from a Bundle or an Intent extra using the getter that fits the running API
 * level. On API 33 and above the class-typed getters are used; below that, the deprecated untyped
 * getters return a value cast to T.
 */
package com.quadetor.business.tools

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getBundleParcelable(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, clazz)
    } else {
        // Below API 33 clazz is not used, and T comes only from the reified type.
        @Suppress("DEPRECATION")
        this.getParcelable(key)
    }
}

inline fun <reified T> Intent.getIntentParcelable(name: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(name)
    }
}
