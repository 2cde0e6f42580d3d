/*
 * Delegates to decryptData without catching, so failures reach the calling interceptor.
 */
package com.brinelin.novel.net.e_and_d

import com.brinelin.novel.tool.decryptData

class Web2AppDecode: Decoder {
    override fun decode(src: String, key: String): String {
        return decryptData(src, key)
    }
}
