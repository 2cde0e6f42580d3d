package com.quadetor.business.widget.login

/**
 * Callback the countdown view calls when its count reaches its end.
 */
interface onLoginCountdownListener {

    fun onCountdownStop()
}
