/*
 * Signs a user in with Google Sign-In, sends the ID token to the app's server, and reports the
 * resulting account to a listener. login starts the sign-in intent under request code 4, and the
 * host must route its activity result to onActivityResult. That method reads the account and hands
 * it to onServiceAuth. On an IO coroutine, onServiceAuth uploads the token and may refuse a server
 * account whose uuid differs from the stored login. Otherwise it adds email and photo to the
 * returned bean, stores it, updates analytics and calls the listener. The listener is cleared
 * after each reported outcome, so a later result cannot call it again.
 */
package com.quadetor.business.component.ui.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.quadetor.base.tool.launchIo
import com.quadetor.business.R
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.request.uploadGoogleLogin
import com.quadetor.business.tools.appString
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.timestampToFormattedDate
import com.quadetor.business.user.userThirdInfo

internal class GoogleLogin(distinctAccount: Boolean) : LoginStrategy {
    /**
     * When true, the server account's uuid must equal the stored userLoginInfo uuid or the login
     * is rejected.
     */
    private var needCheckBindDistinctAccount: Boolean = distinctAccount
    private var mLoginListener: LoginListener? = null
    /**
     * Set in onActivityResult and read again in onServiceAuth for the photo URL and display name.
     */
    private var mGoogleSignInAccount: GoogleSignInAccount? = null

    private fun onServiceAuth(googleSignInAccount: GoogleSignInAccount) {
        // Token and email are captured before the coroutine starts.
        val googleIdToken = googleSignInAccount.idToken
        val googleEmail = googleSignInAccount.email
        launchIo {
            // A null bean is treated as a failed server exchange.
            val anonymousLoginBean = uploadGoogleLogin(googleIdToken)
            if (anonymousLoginBean != null) {
                if (needCheckBindDistinctAccount) {
                    val userDistinctAccount = userLoginInfo?.uuid != anonymousLoginBean.uuid
                    if (userDistinctAccount) {
                        mLoginListener?.onFailed("The current social media account has been bound to a tourist account!")
                        mLoginListener = null
                        return@launchIo
                    }
                }
                anonymousLoginBean.email = googleEmail
                // The string template stores a null photo URL as the text null.
                anonymousLoginBean.avatar = "${mGoogleSignInAccount!!.photoUrl}"

                anonymousLoginBean.thirdPlatform = "GOOGLE"
                userLoginInfo = anonymousLoginBean
                // The two first-login properties use updateUserSetOnce; the contact email is set
                // last, after them.
                ThinkingManager.run {
                    login(anonymousLoginBean.uuid)
                    setSuperProperties("user_id", anonymousLoginBean.uuid)
                    updateUserSet("user_id", anonymousLoginBean.uuid)
                    updateUserSet("account_name", anonymousLoginBean.nickName)
                    updateUserSet("account_platform", PLATFORM)
                    val currentTimeMillis = System.currentTimeMillis()
                    updateUserSetOnce(
                        "first_login_time",
                        currentTimeMillis,
                    )
                    updateUserSetOnce(
                        "first_login_time_new",
                        currentTimeMillis.timestampToFormattedDate(),
                    )
                    updateUserSet("contact", googleEmail)
                }

                val info = ThirdLoginInfo(
                    userAvatar = mGoogleSignInAccount!!.photoUrl!!,
                    userName = mGoogleSignInAccount!!.displayName!!,
                    platform = PLATFORM
                )
                userThirdInfo = info
                mLoginListener?.onSuccess(info)
                mLoginListener = null
            } else {
                mLoginListener?.onFailed("uploadGoogleLogin onFailure")
                mLoginListener = null
            }
        }
    }

    override fun login(activity: Activity, loginListener: LoginListener) {
        mLoginListener = loginListener
        // The ID token is requested for this web client id so the server can check it.
        val GoogleWebClientId =
            appConfigService.RELEASE_GOOGLE_DEFAULT_WEB_CLIENT_ID()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(GoogleWebClientId)
            .build()
        val signInIntent = GoogleSignIn.getClient(activity, gso).signInIntent
        activity.startActivityForResult(signInIntent, REQUEST_GOOGLE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the host can pass every activity result
        // through here.
        if (requestCode == REQUEST_GOOGLE_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which is
                // reported through onFailed.
                mGoogleSignInAccount = task.getResult(ApiException::class.java)
                if (mGoogleSignInAccount != null) {
                    onServiceAuth(mGoogleSignInAccount!!)
                } else {
                    mLoginListener?.onFailed(appString(R.string.google_login_error))
                    mLoginListener = null
                }
            } catch (apiException: ApiException) {
                mLoginListener?.onFailed(apiException.message!!)
                mLoginListener = null
            }
        }
    }

    override fun logout() {
    }

    companion object {
        const val PLATFORM = "google"
        /**
         * Must match the code passed to startActivityForResult in login.
         */
        private const val REQUEST_GOOGLE_CODE = 4
    }

}
