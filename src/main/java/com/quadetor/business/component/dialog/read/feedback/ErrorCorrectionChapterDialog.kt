/*
 * Collects a free-text chapter error report in a full-screen dialog, sends it as a feedback
 * tracking event and closes. The show helper packs the source, book id and chapter id into the
 * arguments. initView copies them into fields before initData wires the listeners that read those
 * fields. The dialog is its own TextWatcher and switches the send button's background as the text
 * turns blank or non-blank. On a send while userFirstUrge is still false, it also opens
 * ErrorChapterFeedBackSuccessDialog.
 */
package com.quadetor.business.component.dialog.read.feedback

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogErrorCorrectionChapterBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 章节勘误
 */
@AndroidEntryPoint
class ErrorCorrectionChapterDialog : BaseDialogFragmentVB<DialogErrorCorrectionChapterBinding>(), TextWatcher {

    /**
     * Index 0 is shown while the trimmed text is empty, and index 1 once it holds other
     * characters.
     */
    private val sendBackgroundResIds = intArrayOf(R.drawable.shape_bg_4fd1fb_40a0f9_10_ap30, R.drawable.shape_bg_4fd1fb_40a0f9_10)

    override fun animationRes() = AnimAction.ANIM_IOS

    override fun isFullScreen() = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireArguments().getString("FROM")
        // getLong falls back to 0 when a key is missing, so these fields hold a number even though
        // they are typed Long?.
        bookId = requireArguments().getLong("BOOK_ID")
        chapterId = requireArguments().getLong("CHAPTER_ID")
    }

    override fun initData() {
        binding.run {
            val editText = edSuggest

            editText.addTextChangedListener(this@ErrorCorrectionChapterDialog)

            send.setOnClickListener {
                // A null Editable counts as empty. Text of only whitespace trims to empty, so
                // nothing is sent and the dialog stays open.
                val content = (editText.text ?: "").trim().toString()
                if (!TextUtils.isEmpty(content)) {

                    // Passing four arguments selects the trackFeedbackDialog overload that also
                    // records feedback_chapter_id.
                    trackFeedbackDialog("read_chapter_error", content, bookId, chapterId)

                    dismiss()
                    // The flag is read from storage and set before the success dialog is shown.
                    // Only a send made while it is still false shows that dialog; later sends just
                    // close.
                    if (!userFirstUrge) {
                        userFirstUrge = true
                        ErrorChapterFeedBackSuccessDialog.showErrorChapterFeedBackSuccessDialog(requireActivity())
                    }
                }
            }

            close.setOnClickListener {
                dismiss()
            }
        }
    }

    var bookId: Long? = 0L

    var chapterId: Long? = 0L

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // trims spaces and control characters from both ends
        val saveTrimed = charSequence.toString().trim { it <= ' ' }
        // Example: "  \n" trims to "" and gets index 0, while " a " trims to "a" and gets index 1.
        if (TextUtils.isEmpty(saveTrimed)) {
            binding.send.setBackgroundResource(sendBackgroundResIds[0])
        } else {
            binding.send.setBackgroundResource(sendBackgroundResIds[1])
        }
    }

    companion object {
        fun showErrorCorrectionChapterDialog(activity: Activity, from: String, bookId: Long?, chapterId: Long?) {
            ErrorCorrectionChapterDialog().apply {
                arguments = Bundle().apply {
                    putString("FROM", from)
                    // A null id is stored as 0, so the dialog that receives it cannot tell null
                    // apart from 0.
                    putLong("BOOK_ID", bookId ?: 0L)
                    putLong("CHAPTER_ID", chapterId ?: 0L)
                }
            }.simpleShow(activity, "ErrorCorrectionChapterDialog")
        }

        @JvmStatic
        fun hideErrorCorrectionChapterDialog(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag("ErrorCorrectionChapterDialog").let {
                if (it is ErrorCorrectionChapterDialog) {
                    it.dismiss()
                }
            }
        }

        @JvmStatic
        fun isErrorCorrectionChapterDialog(activity: FragmentActivity): Boolean {
            return activity.supportFragmentManager.findFragmentByTag("ErrorCorrectionChapterDialog").let {
                if (it is ErrorCorrectionChapterDialog) {
                    it.isVisible
                } else {
                    false
                }
            }
        }
    }
}
