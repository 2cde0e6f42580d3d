/*
 * Floating continue-reading card that is filled from the cached reading position instead of the
 * database. Tapping anywhere on it triggers a ReaderClickListener built with 2, and each visible
 * update records a display event.
 */
package com.quadetor.business.widget.suspension

import com.quadetor.business.tools.loadUrl
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.LayoutSuspendContinueReadViewBinding
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import reader.clicks.ReaderClickListener

class SuspendContinueReadView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached while the view is being constructed, so the init block can already set
     * its click listener.
     */
    private val binding: LayoutSuspendContinueReadViewBinding =
        LayoutSuspendContinueReadViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        binding.root.setOnClickListener(ReaderClickListener(2))
    }

    fun hide() {
        gone(true)
    }

    fun updateContinueRead() {
        val userRead = getUserCurrentReadChapterInfo()
        // A book id of 0 means there is nothing to resume, so the card is hidden and no event is
        // sent.
        if (userRead.bookId == 0L) {
            this.gone(true)
            return
        }
        this.visible(true)
        // A display event is tracked on every successful update, not only the first one.
        trackSuspendContinueRead("display")
        binding.run {
            tvTitle.text = userRead.bookName
            bookCover.loadUrl(userRead.bookCover)
            tvChapterInfo.text = userRead.currentReadChapterInfo
        }
    }

}
