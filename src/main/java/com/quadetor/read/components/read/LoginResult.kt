/*
 * Passes an activity result's request code, result code and data unchanged to the shared login
 * route instance.
 */
package com.quadetor.read.components.read

import android.content.Intent
import com.quadetor.business.component.ui.login.LoginRoute

suspend fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
    LoginRoute.instance.onActivityResult(requestCode, resultCode, data)
}
