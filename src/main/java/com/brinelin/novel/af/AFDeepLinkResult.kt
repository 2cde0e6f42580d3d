/*
 * Sealed set of deep-link outcomes; ShareDeeplink carries only a book id.
 */
package com.brinelin.novel.af

sealed interface AFDeepLinkResult {

    class ShareDeeplink(
        val bookId: String
    ) : AFDeepLinkResult

}
