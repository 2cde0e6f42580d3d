/*
 * Sends a Google ID token to the business service for the given platform and returns the login
 * data from the reply. The token is wrapped in a JSON object under the key idToken.
 */
package com.quadetor.business.component.ui.login.repo

import com.quadetor.base.tool.logE
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.network.service.BusinessService
import javax.inject.Inject
import org.json.JSONObject

class UserRepo @Inject constructor(
    private val service: BusinessService
) {

    suspend fun bindGoogleSignIn(idToken: String, platform: String): AnonymousLoginBean? {
        logE("谷歌登录 : Google登录绑定：platform = $platform", "客户端业务日志")
        val jsonObject = JSONObject().apply {
            put("idToken", idToken)
        }
        val response = service.uploadGoogleLoginCheck(googleReqDto = jsonObject, platform = platform)
        logE("谷歌登录 : " + "Google登录绑定：" + response.message(), "客户端业务日志")
        // Returns null when the response has no body or its data is absent; the response message
        // is logged in every case.
        return response.body()?.data

    }
}
