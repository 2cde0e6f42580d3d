/*
 * Runnable that launches loadChapterContentSyn for content and textView in the lifecycleScope of
 * the TextView's context; if that context is not a LifecycleOwner, run does nothing.
 */
package com.quadetor.read.viewholder.reader.base

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ChapterContentSynLoader(val textView: TextView, val content: String) : Runnable {

    override fun run() {
        val context = textView.context
        if (context is LifecycleOwner) {
            val lifecycleOwner = context
            lifecycleOwner.lifecycleScope.launch {
                loadChapterContentSyn(content, textView, lifecycleOwner)
            }
        }
    }
}
