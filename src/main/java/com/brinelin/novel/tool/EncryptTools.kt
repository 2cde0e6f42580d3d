/*
 * Holds string crypto and signing helpers. decryptData and encryptData do DES on Base64 text, and
 * they undo each other when given the same key. standardDecryptData AES-decrypts the "data" field
 * of a JSON reply in place. toHex and toMD5 build uppercase hex digests. xSignature joins the
 * parts of an HttpParams with newlines and signs the result with HMAC-SHA256.
 */
package com.brinelin.novel.tool

import com.mellelor.config_base.base.Base64
import com.brinelin.novel.tool.hmac.HmacUtils
import com.brinelin.util.AESUtil
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

fun decryptData(src: String, key: String): String {
    val rawKeyData = key.toByteArray()
    // DESKeySpec needs at least 8 key bytes and uses only the first 8. A shorter key throws here,
    // before the fallback below can catch it.
    val dks = DESKeySpec(rawKeyData)
    val keyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
    val key: SecretKey = keyFactory.generateSecret(dks)
    val cipher: Cipher = Cipher.getInstance("DES")
    cipher.init(Cipher.DECRYPT_MODE, key)

    // Falls back to the original text when it cannot be decrypted
    return runCatching {
        // Bad Base64 or a padding failure both end in the original src being returned.
        String(cipher.doFinal(Base64.decodeBase64(src)))
    }.getOrNull() ?: src
}

fun encryptData(data: String, key: String): String {
    val rawKeyData = key.toByteArray()
    val dks = DESKeySpec(rawKeyData)
    val keyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
    val key: SecretKey = keyFactory.generateSecret(dks)
    val cipher: Cipher = Cipher.getInstance("DES")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    // Standard Base64 output, which is the form decryptData decodes.
    return Base64.encodeBase64String(cipher.doFinal(data.toByteArray()))
}

/**
 * Mutates data: "data" becomes a JSONArray when the plaintext starts with "[{", otherwise a
 * JSONObject. An empty field, a null decrypt result or any thrown error leaves it unchanged, and
 * the JSON text is returned either way.
 */
fun standardDecryptData(data: JSONObject, key: String): String {
    runCatching {
        val encryptedData = data.optString("data")
        if (encryptedData.isNotEmpty()) {
            // URL_SAFE reads the '-' and '_' alphabet, unlike the standard decoding used by
            // decryptData.
            val bytes = android.util.Base64.decode(encryptedData, android.util.Base64.URL_SAFE)
            val result = AESUtil.decrypt(bytes, key, key)
            result?.let {
                data.put("data", if (it.startsWith("[{")) JSONArray(it) else JSONObject(it))
            }
        }
    }
    return data.toString()
}

fun ByteArray.toHex(): String {
    val result = StringBuffer()

    forEach {
        val octet = it.toInt()
        // Masking before the shift keeps sign-extended bits out. For byte -1, toInt gives -1,
        // masking gives 0xF0, shifting gives 15, and both digits are 'F', so the output is "FF".
        val firstIndex = (octet and 0xF0).ushr(4)
        val secondIndex = octet and 0x0F
        result.append("0123456789ABCDEF".slice(firstIndex..firstIndex))
        result.append("0123456789ABCDEF".slice(secondIndex..secondIndex))
    }

    return result.toString()
}

fun String.toMD5(): String {
    val digest = MessageDigest.getInstance("MD5")
    // Produces 32 uppercase hex characters from the UTF-8 bytes.
    return digest.digest(toByteArray()).toHex()
}

fun xSignature(key: String, params: HttpParams): String {
    // The exhaustive when over the sealed interface needs no else branch.
    val methodStr = when (params.method) {
        is HttpMethod.Get -> {
            "GET"
        }

        is HttpMethod.Post -> {
            "POST"
        }
    }

    val queryString = params.queryString
    val requestUrl = params.requestUrl
    val payload = params.payload

    // Layout is "POST\n<url>\n<query>\n<payload>". Params from the Builder carry an empty query,
    // so the empty line still stays between the URL and the payload.
    val data = buildString {
        append(methodStr)
        append("\n")
        append(requestUrl)
        append("\n")
        append(queryString)
        append("\n")
        append(payload)
    }

    val byteData = HmacUtils.hmacSha256(key, data)
    return Base64.encodeBase64URLSafeString(byteData)
}
