/*
 * Callback for a login outcome: nullable third-party info on success, otherwise error text.
 */
package com.quadetor.business.component.ui.login

internal interface LoginListener {

    fun onSuccess(info: ThirdLoginInfo?)

    fun onFailed(error: String)
}
