/*
 * Contract for turning an encoded response string back into plaintext with a key.
 */
package com.brinelin.novel.net.e_and_d

interface Decoder {
    fun decode(src: String, key: String): String
}
