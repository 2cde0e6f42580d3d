/*
 * Signs a user in through the Facebook SDK, exchanges the resulting token with the app's server,
 * then reads the Graph profile before reporting to the caller. login registers a callback on the
 * shared LoginManager and starts the permission flow. The host must forward its activity result to
 * onActivityResult so that the CallbackManager can deliver it. On success, onServiceAuth uploads
 * the token and user id on an IO coroutine. It may refuse a mismatched server account; otherwise
 * getFacebookInfo fills the returned bean, stores it as userLoginInfo and notifies the listener.
 */
package com.quadetor.business.component.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.logE
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.R
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.request.uploadFacebookLogin
import com.quadetor.business.tools.appString
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.timestampToFormattedDate
import com.quadetor.business.user.userThirdInfo

internal class FacebookLogin(distinctAccount: Boolean) : LoginStrategy {
    /**
     * When true, the server account must have the same uuid as the stored userLoginInfo; with no
     * stored info the comparison is against null and so fails for any non-null uuid.
     */
    private var needCheckBindDistinctAccount: Boolean = distinctAccount
    /**
     * Created anew on each login call; until then onActivityResult does nothing.
     */
    private var fbCallbackManager: CallbackManager? = null
    /**
     * Kept from the SDK success result so getFacebookInfo can authorise the Graph me request with
     * it.
     */
    private var mAccessToken: AccessToken? = null
    private var mLoginListener: LoginListener? = null

    init {
        logE("Login , FacebookLogin needCheckBindDistinctAccount = $distinctAccount")
    }

    private fun onServiceAuth(accessToken: String, userId: String) {
        launchIo {
            val anonymousLoginBean = uploadFacebookLogin(accessToken, userId)
            if (anonymousLoginBean != null) {
                // A mismatch ends the flow with onFailed before any profile request, leaving
                // userLoginInfo and analytics untouched.
                if (needCheckBindDistinctAccount) {
                    val userDistinctAccount = userLoginInfo?.uuid != anonymousLoginBean.uuid
                    if (userDistinctAccount) {
                        mLoginListener?.onFailed("The current social media account has been bound to a tourist account!")
                        return@launchIo
                    }
                }
                getFacebookInfo(mAccessToken, anonymousLoginBean, userId)
            } else {
                mLoginListener?.onFailed("uploadFacebookLogin onFailure")
            }
        }
    }

    /**
     * Identifies the analytics user by the server uuid; the two first-login values go through
     * updateUserSetOnce while the rest use updateUserSet.
     */
    private fun updateThinking(
        anonymousLoginBean: AnonymousLoginBean,
        userName: String,
        email: String,
    ) {
        ThinkingManager.run {
            login(anonymousLoginBean.uuid)
            setSuperProperties("user_id", anonymousLoginBean.uuid)
            updateUserSet("user_id", anonymousLoginBean.uuid)
            updateUserSet("account_name", userName)
            // The display name is recorded under both account_name and social_account.
            updateUserSet("social_account", userName)
            updateUserSet("account_platform", PLATFORM)
            updateUserSet("contact", email)
            val currentTimeMillis = System.currentTimeMillis()
            updateUserSetOnce(
                "first_login_time",
                currentTimeMillis,
            )
            updateUserSetOnce(
                "first_login_time_new",
                currentTimeMillis.timestampToFormattedDate(),
            )
        }
    }

    private fun getFacebookInfo(
        accessToken: AccessToken?,
        anonymousLoginBean: AnonymousLoginBean,
        userId: String,
    ) {
        // The callback runs when the Graph request completes; fb is null when the response has no
        // JSON object, so name, email and avatar stay empty and updateThinking is skipped.
        val request = GraphRequest.newMeRequest(accessToken) { fb, response ->
            var name = ""
            var avatar = ""
            var email = ""
            fb?.let { fb ->
                name = fb.optString("name")
                email = fb.optString("email")
                updateThinking(anonymousLoginBean, name, email)

                // The avatar URL sits at picture.data.url; if either level is missing the bean's
                // avatar is not changed.
                fb.optJSONObject("picture")?.let {
                    it.optJSONObject("data")?.let {
                        avatar = it.optString("url")
                        anonymousLoginBean.avatar = avatar
                    }
                }
            }
            // These run whether or not a profile arrived, so email can be stored as an empty
            // string.
            anonymousLoginBean.email = email
            anonymousLoginBean.fbid = userId
            anonymousLoginBean.firstName = anonymousLoginBean.firstName
            anonymousLoginBean.lastName = anonymousLoginBean.lastName

            anonymousLoginBean.thirdPlatform = "META_PLATFORM"
            userLoginInfo = anonymousLoginBean
            // A name or an avatar alone is enough to build ThirdLoginInfo, for example an empty
            // avatar with name "Ann" yields an empty Uri. With neither, success is still reported
            // but with null, so listeners must accept null.
            if (!SecurityUtils.isEmpty(name) || !SecurityUtils.isEmpty(avatar)) {
                val thirdLoginInfo = ThirdLoginInfo(Uri.parse(avatar), name, PLATFORM)
                userThirdInfo = thirdLoginInfo
                mLoginListener?.onSuccess(thirdLoginInfo)
            } else {
                mLoginListener?.onSuccess(null)
            }
        }
        val parameters = Bundle()
        // Of these fields the callback reads only name, email and picture.
        parameters.putString(
            "fields",
            "id,name,email,link,gender,birthday,picture,locale,updated_time,timezone,age_range,first_name,last_name"
        )
        request.parameters = parameters
        request.executeAsync()
    }

    override fun login(activity: Activity, loginListener: LoginListener) {
        mLoginListener = loginListener
        fbCallbackManager = CallbackManager.Factory.create()
        // Clears any cached SDK session before a new sign-in starts.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().apply {
            // The callback is registered on the LoginManager singleton against this instance's
            // CallbackManager.
            registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    mAccessToken = loginResult.accessToken
                    mAccessToken?.let {
                        onServiceAuth(it.token, it.userId)
                    }
                }

                override fun onCancel() {
                    mLoginListener?.onFailed(appString(R.string.login_cancel))
                }

                override fun onError(error: FacebookException) {
                    mLoginListener?.onFailed(error.message!!)
                }
            })
            logInWithReadPermissions(
                activity, mutableListOf("email", "public_profile")
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must be called from the host activity's result handler, or the registered callback never
        // fires.
        fbCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun logout() {
    }

    companion object {
        const val PLATFORM = "facebook"
    }
}
