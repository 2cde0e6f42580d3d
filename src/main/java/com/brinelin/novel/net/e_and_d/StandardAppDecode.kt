/*
 * Parses the response as a JSON object and decrypts it with the key; any failure, including
 * non-JSON input, yields an empty string.
 */
package com.brinelin.novel.net.e_and_d

import com.brinelin.novel.tool.standardDecryptData
import org.json.JSONObject

class StandardAppDecode: Decoder {
    override fun decode(src: String, key: String): String {
        return kotlin.runCatching {
           standardDecryptData(JSONObject(src), key)
        }.getOrElse { exception ->
            ""
        }
    }
}
