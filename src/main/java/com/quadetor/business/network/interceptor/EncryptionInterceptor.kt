/*
 * OkHttp interceptor that turns any request body into one JSON string, encrypts it with AES, and
 * replaces the body with URL-safe Base64 text. Form bodies are converted field by field, raw
 * bodies are split as URL-encoded pairs unless they already look like JSON, and requests without a
 * body pass through. The AES key is taken from an HttpAesKey tag on the request, or from app
 * config.
 */
package com.quadetor.business.network.interceptor

import android.util.Base64
import android.util.Log
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.appConfigService
import com.quadetor.business.network.key.HttpAesKey
import com.brinelin.util.AESUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class EncryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //api上的注解数据
        val requestBody = request.body
        //处理body部分
        var encryptRequestBody: RequestBody? = null
        // With no body, encryptRequestBody stays null and the request is rebuilt with its method
        // and no body.
        if (requestBody != null) {
            val jsonObject = JSONObject()
            var bodyToString = ""
            if (requestBody is FormBody) {
                // put overwrites, so for repeated field names the last value wins.
                for (index in 0 until requestBody.size) {
                    val name = requestBody.name(index)
                    val value: String = requestBody.value(index)
                    // Values that look like JSON are stored as nested objects or arrays; values
                    // that parse as neither are kept as plain strings.
                    if (value.startsWith("{") || value.startsWith("[")) {
                        val parseObject = kotlin.runCatching {
                            JSONObject(value)
                        }
                        if (parseObject.isSuccess) {
                            jsonObject.put(name, parseObject.getOrNull())
                        } else {
                            val parseArray = kotlin.runCatching {
                                JSONArray(value)
                            }
                            if (parseArray.isSuccess) {
                                jsonObject.put(name, parseArray.getOrNull())
                            } else {
                                Log.e("http", "----------------------Handle the error here----------------------")
                                Log.e("http", "----------------------requestBody 类型转换错误: encryptRequestBody----------------------")
                                Log.e("http", "----------------------Handle the error here----------------------")
                                jsonObject.put(name, value)
                            }
                        }
                    } else {
                        jsonObject.put(name, value)
                    }
                }
            } else {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                bodyToString = buffer.readUtf8()
                val trimmedBody = bodyToString.trimStart()
                // Body text that already starts with { or [ is skipped here and encrypted as it
                // is.
                if (!trimmedBody.startsWith("{") && !trimmedBody.startsWith("[")) {
                    val split = bodyToString.split("&")
                    split.forEach {
                        // limit = 2 keeps any '=' inside a value; pieces with no '=' are dropped.
                        // For "a=1&b=x%3Dy" the JSON is {"a":"1","b":"x=y"}.
                        val tempSplit: List<String> = it.split("=", limit = 2)
                        if (tempSplit.size == 2) {
                            jsonObject.put(decodeFormPart(tempSplit[0]), decodeFormPart(tempSplit[1]))
                        }
                    }
                }
            }
            var encodeBody = ByteArray(0)
            try {
                // An empty JSON object leaves bodyToString as the raw text, or "" for a form with
                // no fields.
                if (jsonObject.length() != 0)
                    bodyToString = jsonObject.toString()
                logE("${request.url}打印日志：$bodyToString")
                val key = request.tag(HttpAesKey::class.java)?.key ?: appConfigService.aesKey()
                encodeBody = AESUtil.encrypt(bodyToString, key, key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //处理后的body
            val base64Result = String(Base64.encode(encodeBody, Base64.URL_SAFE), StandardCharsets.UTF_8).trim { it <= ' ' }
            encryptRequestBody = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), base64Result)
        }
        val newRequest = request.newBuilder().method(request.method, encryptRequestBody).build()
        return chain.proceed(newRequest)
    }

    /**
     * URL-decodes a form key or value, returning it unchanged when decoding throws, such as for
     * "%zz".
     */
    private fun decodeFormPart(part: String): String =
        kotlin.runCatching { URLDecoder.decode(part, "UTF-8") }.getOrDefault(part)
}
