/*
 * Two request kinds that xSignature maps to GET or POST.
 */
package com.brinelin.novel.tool

sealed interface HttpMethod {
    object Post : HttpMethod
    class Get : HttpMethod
}
