/*
 * AES-encrypts the text with the same key in both key arguments, then encodes the bytes as
 * URL-safe Base64; any failure yields an empty string.
 */
package com.brinelin.novel.net.e_and_d

import android.util.Base64
import com.brinelin.util.AESUtil
import java.nio.charset.StandardCharsets

class StandardAppEncode: Encoder {
    override fun encode(src: String, key: String): String {
        return kotlin.runCatching {
            AESUtil.encrypt(src, key, key)
        }
        /**
         * 自用base64时，别用默认的，用flags=8
         */
        .map { bytes -> Base64.encode(bytes, Base64.URL_SAFE).toString(StandardCharsets.UTF_8).trim { it <= ' ' } }
        .getOrElse { exception ->
            ""
        }
    }
}
