/*
 * Starts chapter loading as a Runnable: run launches loadChapterContent in the lifecycleScope of
 * the TextView's context, handing it the constructor values plus a new, empty ObjectRef for the
 * result.
 */
package com.quadetor.read.viewholder.reader.base

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.keepdata.BookDetail
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ChapterContentLoader(
    val textView: TextView,
    val content: String,
    val callback: (chapterContent: SpannableStringBuilder) -> Unit,
    val bookDetail: BookDetail,
    val chapter: BookChapter
) : Runnable {

    override fun run() {
        val chapterContent = Ref.ObjectRef<SpannableStringBuilder>()
        val context = textView.context
        // A context that is not a LifecycleOwner gives no scope, so run then does nothing and
        // callback is never invoked.
        if (context is LifecycleOwner) {
            val lifecycleOwner = context
            lifecycleOwner.lifecycleScope.launch {
                loadChapterContent(content, chapterContent, callback, textView, bookDetail, chapter, lifecycleOwner)
            }
        }
    }
}
