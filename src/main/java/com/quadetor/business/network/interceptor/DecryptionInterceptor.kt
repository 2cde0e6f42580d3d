/*
 * OkHttp interceptor that reads each response body, decrypts the Base64 and AES "data" field of a
 * successful JSON envelope, and hands a readable JSON body to the next stage. The companion's
 * decryptData does the decrypting; intercept wraps whatever it returns into a full envelope.
 * Failures are reported with the raw body, and every response whose body could be read is also
 * reported with its request details. Because reading consumes the body stream, intercept always
 * returns a rebuilt response, either with the decrypted text or with the original text.
 */
package com.quadetor.business.network.interceptor

import android.annotation.SuppressLint
import android.util.Base64
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.network.key.HttpAesKey
import com.quadetor.business.track.events.httpDecryptionFailed
import com.quadetor.business.track.events.uploadHttpReason
import com.brinelin.util.AESUtil
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

class DecryptionInterceptor : Interceptor {
    @SuppressLint("OkhttpLogIssue")
    override fun intercept(chain: Interceptor.Chain): Response {
        // Taken before proceed, so the debug log measures the time until the response arrives, not
        // the time spent decrypting.
        val setUpTime = System.currentTimeMillis()
        val request = chain.request()
        val headerName = request.headers.toString()
        val response = chain.proceed(request)
        val code = response.code
        val httpMessage = response.message
        var encryptedResponseBodyStr = ""
        var httpCode = ""
        //后台返回的msg字段
        var serverMsg = ""
        var newResponse: Response? = null
        var url = request.url.toString()
        if (isDebugModel()) {
            logE("接口：$url ------耗时${System.currentTimeMillis() - setUpTime}ms", "DecryptionInterceptor")
        }
        //没有返回body直接返回原始结果
        val responseBody = response.body ?: return response
        //获取body中的字符串
        try {
            // string() consumes the body stream; from here on only the saved text holds the body,
            // which is why both return paths build a new body.
            encryptedResponseBodyStr = responseBody.string()
        } catch (e: Throwable) {
            return response
        }
        //    如果有成功状态码，并且body体不为空，尝试走解密
        if (response.isSuccessful && encryptedResponseBodyStr.isNotEmpty()) {
            //    尝试执行解密
            val tryDecryption = runCatching {
                val json = JSONObject(encryptedResponseBodyStr)
                // JSONObject.get throws when "code" or "msg" is missing, which makes the whole
                // attempt count as a failed decryption.
                httpCode = json["code"].toString()
                serverMsg = json["msg"].toString()
                decryptData(json, request)
            }
            //    解密或者json处理成功了
            newResponse = if (tryDecryption.isSuccess) {
                //给的解密后处理一下，成功但没有data字段的，直接返回成功
                //将处理后的数据进行返回
                val processData = tryDecryption.getOrThrow().let {
                    // Objects and arrays pass through; anything else is wrapped in a success
                    // envelope. For decrypted text "7" the result is
                    // {"code":"0","data":7,"msg":"Successful"}, and an empty result gets
                    // "data":"1".
                    when {
                        it.startsWith("{") -> it
                        it.startsWith("[{") -> it
                        it.isEmpty() -> "{\"code\":\"0\",\"data\":\"1\",\"msg\":\"Successful\"}"
                        else -> "{\"code\":\"0\",\"data\":$it,\"msg\":\"Successful\"}"
                    }
                }
                //创建解密后的数据类型并将处理后的数据放入构造器
                val newResponseBody = processData.toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())
                //通过构造器创建响应数据
                val decryptedResponse = response.newBuilder().body(newResponseBody).build()
                if (isDebugModel()) {
                    logE(StringBuilder().apply {
                        append("HttpResponse：\n")
                        append("URL：$url\n")
                        append("HttpCode：$code\n")
                        append("HttpMessage：$httpMessage\n")
                        val jsonObject = JSONObject(processData)
                        val parseResponse = jsonObject.toString(4)
                        // Pretty-printed bodies longer than 5000 characters are logged as just
                        // their first 2000 characters.
                        val lengthAnchor = 5000
                        if (parseResponse.length <= lengthAnchor) {
                            append("$parseResponse\n")
                        } else {
                            val item = parseResponse.substring(0, 2000)
                            append("$item\n")
                            append("......")
                        }
                    }.toString(), "DecryptionInterceptor")
                }
                //返回解密结果
                decryptedResponse
            } else {
                //    解密失败
                null
            }
            //  上报解密失败结果
            tryDecryption.exceptionOrNull()?.let {
                // Sends the URL, the raw encrypted body and the exception message.
                httpDecryptionFailed(url, encryptedResponseBodyStr, "DecryptionInterceptor->${it.message}")
            }
        }
        //上报接口请求信息
        val requestBody = request.body?.let {
            // Copies the request body into a buffer so it can be read as UTF-8 text for reporting.
            val buffer = Buffer()
            //写入缓存
            it.writeTo(buffer)
            //读取
            buffer.readUtf8()
        }
        // httpCode and serverMsg are still empty when the response was unsuccessful or the
        // envelope lacked those fields.
        uploadHttpReason(url, httpCode, serverMsg, code.toString(), httpMessage, headerName, requestBody)
        //无成功状态码等直接返回原始结果
        return if (newResponse == null) {
            // Decryption failed or was skipped, so the saved original text is served again as a
            // fresh JSON body.
            response.newBuilder().body(encryptedResponseBodyStr.toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())).build()
        } else {
            newResponse
        }
    }

    companion object {
        //解析响应的json
        private fun decryptData(json: JSONObject, request: Request): String {
            // optString gives "" when "data" is absent, and the envelope is then returned
            // unchanged.
            val result = json.optString("data")
            //后台返回的处理过的data字段
            if (result.isNotEmpty()) {
                var decryptResult: String? = null
                //根据base64的flag对结果进行解密处理
                val initDecryptResult = runCatching {
                    // The key comes from an HttpAesKey tag on the request when present, otherwise
                    // from app config, and is passed to decrypt twice.
                    val decode = Base64.decode(result, Base64.URL_SAFE)
                    val key = request.tag(HttpAesKey::class.java)?.key ?: appConfigService.aesKey()
                    decryptResult = AESUtil.decrypt(decode, key, key)
                    decryptResult?.let {
                        // Text starting with "[{" replaces "data" as an array, other text as an
                        // object.
                        json.put("data", if (it.startsWith("[{")) JSONArray(it) else JSONObject(it))
                    }
                }
                //解密后的内容无法转成json时，返回去除空字符后的原文
                if (initDecryptResult.isFailure) {
                    // A failed Base64 decode, decryption or JSON parse ends here: the decrypted
                    // text with NUL characters removed, or "" if decryption never produced text.
                    return decryptResult?.trim()?.replace(Regex("\\u0000"), "") ?: ""
                }
            }
            // The full envelope, with code and msg kept and data now decrypted.
            return json.toString()
        }
    }
}
