/*
 * Encrypts each outgoing request body before it is sent. The encoder and key come from request
 * tags with the same precedence as on the response side. Form bodies are first flattened into a
 * JSON object, and the result always goes out as a JSON-typed body under the original method.
 */
package com.brinelin.novel.net.interceptor

import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.net.e_and_d.Encoder
import com.brinelin.novel.net.e_and_d.EncoderAndDecoder
import com.brinelin.novel.net.e_and_d.StandardAppEncode
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class EncryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val encoderAndDecoder: EncoderAndDecoder? = request.tag(EncoderAndDecoder::class.java)
        var aesKey = encoderAndDecoder?.key ?: UNClientSdk.instance.config.aesKey
        request.tag(HttpAesKey::class.java)?.let {
            aesKey = it.key
        }
        val encoder: Encoder = encoderAndDecoder?.encoder ?: StandardAppEncode()

        //加密
        val requestEnc = request.body?.let {
            val temp = it
            val buffer = Buffer()
            temp.writeTo(buffer)

            var encBody = buffer.readUtf8()


            //如果源数据是表单的话，先转换为JSON字符串
            if(temp is FormBody) {
                val jsonObject = JSONObject()
                val temFrom = temp
                val formSize = temFrom.size
                for(index in 0 until formSize) {
                    // Names and values stay URL-encoded, and a repeated name keeps only its last
                    // value because put overwrites.
                    jsonObject.put(temFrom.encodedName(index), temFrom.encodedValue(index))
                }
                encBody = jsonObject.toString()
            }

            try {
                // If encoding throws, encBody keeps the unencrypted text, and that text is sent.
                encBody = encoder.encode(encBody, aesKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), encBody)
        }

        // A request without a body is rebuilt with a null body.
        return chain.proceed(request.newBuilder().method(request.method, requestEnc).build())
    }
}
