/*
 * Title-bar settings for a web page; only title and contentColor have no defaults.
 */
package com.brinelin.novel.web

data class WebTitleResult(
    val title: String,
    val isShow: Boolean = true,
    val isTransparent: Boolean = false,
    val contentColor: String,
    val isContentTopPadding: Boolean = false
)
