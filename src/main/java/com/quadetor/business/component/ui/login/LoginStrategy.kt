/*
 * Contract each login provider implements: start a login, take forwarded activity results, and
 * sign out.
 */
package com.quadetor.business.component.ui.login

import android.app.Activity
import android.content.Intent

internal interface LoginStrategy {
    fun login(activity: Activity, loginListener: LoginListener)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun logout()
}
