/*
 * Replaces each response body with its decrypted form. The decoder and key come from request tags,
 * with StandardAppDecode and the SDK's configured AES key as fallbacks. Both the raw and the
 * decrypted strings go to tracking; on any failure the error is tracked and the original response
 * is returned.
 */
package com.brinelin.novel.net.interceptor

import com.blankj.utilcode.util.JsonUtils
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.net.e_and_d.Decoder
import com.brinelin.novel.net.e_and_d.EncoderAndDecoder
import com.brinelin.novel.net.e_and_d.StandardAppDecode
import com.brinelin.novel.tool.logE
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody: ResponseBody = response.body ?: return response

        val encoderAndDecoder: EncoderAndDecoder? = request.tag(EncoderAndDecoder::class.java)
        var decoder: Decoder = encoderAndDecoder?.decoder ?: StandardAppDecode()
        var httpUrl = request.url.toString()

        // Key precedence is an HttpAesKey tag first, then the EncoderAndDecoder key, then the SDK
        // config.
        var aesKey = encoderAndDecoder?.key ?: UNClientSdk.instance.config.aesKey
        request.tag(HttpAesKey::class.java)?.let {
            aesKey = it.key
        }

        kotlin.runCatching {
            //获取接口返回数据
            val source = responseBody.source()
            // Reading a clone of the fully buffered body leaves the original unconsumed, so the
            // untouched response can still be returned after a failure.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()
            val clonedBuffer = buffer.clone()
            clonedBuffer.readString(StandardCharsets.UTF_8)
        }.mapCatching { respString ->
            trackDecryptionOriginal(httpUrl, respString)

            // A decoder that swallows errors, such as StandardAppDecode, returns an empty string
            // here, which becomes an empty body rather than a failure.
            val decodeRespString = decoder.decode(respString, aesKey)
            trackDecryption(httpUrl, decodeRespString)
            //打印接口返回数据
            if(UNClientSdk.instance.config.isLogcatEnable) {
                logE("---------------------------------------\n" + "HttpUrl：==>${request.url.toUrl()}\n" + "Header：==>\n${request.headers}" + "Response：==>\n${JsonUtils.formatJson(decodeRespString)}\n" + "---------------------------------------")
            }

            // Because runCatching and mapCatching are inline, the return below exits intercept
            // directly, so the final return runs only after a failure.
            val modifiedResponseBody: ResponseBody = decodeRespString.toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())
            // 重新构建 Response 返回
            return response.newBuilder()
                .body(modifiedResponseBody)
                .build()
        }.onFailure { throwable ->
            throwable?.let {
                // A null message is tracked as the text "null".
                trackDecryptionError(httpUrl, it.message.toString())
            }
        }

        return response
    }
}
