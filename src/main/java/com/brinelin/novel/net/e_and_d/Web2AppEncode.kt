/*
 * Delegates encryption to encryptData and, unlike StandardAppEncode, lets its exceptions
 * propagate. The @Throws list matches Encoder's, so Java callers see the same checked exceptions,
 * and EncryptionInterceptor catches whatever is thrown.
 */
package com.brinelin.novel.net.e_and_d

import com.brinelin.novel.tool.encryptData
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class Web2AppEncode: Encoder {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun encode(src: String, key: String): String {
        return encryptData(src, key)
    }
}
