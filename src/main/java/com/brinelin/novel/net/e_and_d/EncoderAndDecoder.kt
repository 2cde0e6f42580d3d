/*
 * Pairs an encoder, a decoder and a key, attached to a request as an OkHttp tag.
 */
package com.brinelin.novel.net.e_and_d

data class EncoderAndDecoder(val encoder: Encoder, val decoder: Decoder, val key: String)
