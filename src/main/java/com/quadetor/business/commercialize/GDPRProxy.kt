/*
 * Decides GDPR consent. It returns true at once if GDPRManager reports a stored request state.
 * Otherwise it asks GoogleGDPR and, on a true result, calls Ad's agreement handler before
 * returning.
 */
package com.quadetor.business.commercialize

import android.app.Activity
import com.quadetor.business.commercialize.ump.GDPRManager
import com.quadetor.business.commercialize.ump.GoogleGDPR

/**
 * 对GDPR 进行代理
 */
object GDPRProxy : GdprResultListener {

    val instance: GDPRProxy get() = this

    override suspend fun getGdprResult(activity: Activity?): Boolean {
        //检查上一次同意结果
        if (GDPRManager.instance.getGDPRRequestState()) {
            return true
        }
        val result = GoogleGDPR.instance.agreeOrSkipGDPR(activity)
        if (result) {
            Ad.instance.handleGDPRAgreement()
        }
        return result
    }
}
