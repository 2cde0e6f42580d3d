/*
 * Lazily created singleton that builds a LoginStrategy for the requested channel, starts its login
 * and keeps it. It keeps the strategy so later activity results can be forwarded to it. One mutex
 * serializes execute and onActivityResult, so a result never reaches a strategy while another is
 * being swapped in. Callers must run execute before onActivityResult; results arriving with no
 * stored strategy are dropped.
 */
package com.quadetor.business.component.ui.login

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Login logic
 */
internal class LoginRoute private constructor() {

    private var mLoginStrategy: LoginStrategy? = null
    private val executeLoginMutex = Mutex()

    internal companion object {
        @Volatile
        private var sInstance: LoginRoute? = null

        const val HAS_BIND_ACCOUNT = "The current social media account has been bound to a tourist account!"

        val instance: LoginRoute
            get() = sInstance ?: synchronized(this) {
                sInstance ?: LoginRoute().also { sInstance = it }
            }
    }

    /**
     * Returns the strategy it was given so execute can store it; a null strategy skips login and
     * yields null.
     */
    private suspend fun executeInner(
        activity: Activity,
        loginStrategy: LoginStrategy?,
        loginListener: LoginListener
    ): LoginStrategy? {
        loginStrategy?.login(activity, loginListener)

        return loginStrategy
    }

    suspend fun execute(
        activity: Activity,
        channel: LoginChannel,
        needCheckBindDistinctAccount: Boolean,
        loginListener: LoginListener
    ) {
        executeLoginMutex.withLock {
            // The strategy is stored only after its login call returns, and a result arriving
            // meanwhile waits on the mutex.
            mLoginStrategy = when (channel) {
                LoginChannel.GOOGLE -> executeInner(
                    activity,
                    GoogleLogin(needCheckBindDistinctAccount),
                    loginListener
                )

                LoginChannel.FACEBOOK -> executeInner(
                    activity,
                    FacebookLogin(needCheckBindDistinctAccount),
                    loginListener
                )
            }
        }
    }

    suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        executeLoginMutex.withLock {
            // Ignored when no strategy is stored, either before any execute or after unregister.
            mLoginStrategy?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun unregister() {
        // Runs without taking the mutex.
        mLoginStrategy = null
    }

    /**
     * Always returns false as written.
     */
    fun checkUserAuth(): Boolean {
        return false
    }
}
