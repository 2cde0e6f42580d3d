/*
 * A clickable text span that hands its image URL to an optional callback when tapped.
 */
package com.quadetor.read.widgets.span

import android.text.style.ClickableSpan
import android.view.View
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail

/**
 * 图片点击Span
 * 用于处理阅读页面中图片的点击交互
 */
class ImageClickSpan(
    currentBook: BookDetail?,
    chapter: BookChapter,
    private val imageUrl: String,
    private val onImageClick: ((String) -> Unit)? = null
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onImageClick?.invoke(imageUrl)
    }

    /**
     * 是否响应点击
     * 设置了点击回调时才可点击
     */
    fun isClickable(): Boolean {
        // A span built without a callback reports itself as not clickable, and tapping it does
        // nothing.
        return onImageClick != null
    }
}
