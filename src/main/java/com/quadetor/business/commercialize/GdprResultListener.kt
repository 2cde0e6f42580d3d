/*
 * A suspending check that reports whether GDPR consent holds; the activity may be null.
 */
package com.quadetor.business.commercialize

import android.app.Activity

interface GdprResultListener {
    suspend fun getGdprResult(activity: Activity?): Boolean
}
