/*
 * Runs Google Sign-In through the Android Credential Manager and returns the resulting Google ID
 * token credential wrapped in a Result. startGoogleLogin builds a SHA-256 hashed nonce and
 * requests a Google ID option with the configured server client ID. It shows the credential picker
 * against the caller's activity, and extractGoogleIdToken then parses the response. The
 * CredentialManager is created once and kept in this object, while the activity is held weakly and
 * replaced on each call.
 */
package com.quadetor.business.component.ui.login.google

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.appConfigService
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

object GoogleSignInManager {

    private lateinit var credentialManager: CredentialManager
    private lateinit var activityRef: WeakReference<Activity>

    /**
     * # 从 GetCredentialResponse 中提取 GoogleIdTokenCredential
     */
    private fun extractGoogleIdToken(response: GetCredentialResponse): GoogleIdTokenCredential? {
        // Only a CustomCredential of the Google ID token type is parsed. Any other credential, or
        // a token that fails to parse, gives null, which the caller wraps as Result.success(null)
        // rather than a failure.
        return when (val credential = response.credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val tempGoogleCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        logE("谷歌登录 : Credential idToken received", "客户端业务日志")
                        tempGoogleCredential
                    } catch (e: GoogleIdTokenParsingException) {
                        logE("谷歌登录 : Received an invalid google id token response", "客户端业务日志")
                        null
                    }
                } else {
                    logE("谷歌登录 : Unexpected type of credential", "客户端业务日志")
                    null
                }
            }
            else -> {
                logE("谷歌登录 : Unexpected type of credential", "客户端业务日志")
                null
            }
        }
    }

    suspend fun startGoogleLogin(activityContext: Activity): Result<GoogleIdTokenCredential?> {
        activityRef = WeakReference(activityContext)
        if (!::credentialManager.isInitialized) {
            credentialManager = CredentialManager.create(appContext)
        }

        // The nonce is a random UUID string hashed with SHA-256 and hex-encoded. The 32-byte
        // digest becomes 64 lowercase hex characters: %02x pads byte 0x0a to 0a and formats byte
        // -1 as ff.
        val rawNonce = UUID.randomUUID().toString()
        val bytes = rawNonce.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        val hashedNonce = digest.fold("") { hex, it -> hex + "%02x".format(it) }

        //读取生产环境，全部使用这个Client ID
        val releaseDefaultWebClientIdString = appConfigService.RELEASE_GOOGLE_DEFAULT_WEB_CLIENT_ID()

        // Filtering by authorized accounts is off, so every Google account on the device is
        // offered, not only ones that signed in before.
        val googleIdOption: GetGoogleIdOption =
            GetGoogleIdOption.Builder()
                .setServerClientId(releaseDefaultWebClientIdString)
                .setFilterByAuthorizedAccounts(false)
                .setNonce(hashedNonce)
                .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        return try {
            // If the activity has already been collected, the !! throws and the Throwable branch
            // returns that as a failure.
            val response = credentialManager.getCredential(
                context = activityRef.get()!!,
                request = request
            )
            logE("谷歌登录 : credential onSuccess = ${response.credential}", "客户端业务日志")
            val googleIdToken = extractGoogleIdToken(response)
            Result.success(googleIdToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logE("谷歌登录 : 登录异常错误：${e.message}", "客户端业务日志")
            Result.failure(e)
        }
    }
}
