/*
 * Shows a dialog with the bottom entrance animation where the reader types an update-request
 * message, then sends it as a feedback event and closes. The show helper stores the source, book
 * id and a need-urge flag in the arguments. initView copies them into fields before initData
 * registers the text watcher and click listeners. As its own TextWatcher, the dialog recolors the
 * send button and updates a character counter on every edit.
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
import com.quadetor.business.databinding.DialogUrgedBottomBinding
import java.util.Locale

/**
 * 催更反馈底部弹出
 */
class UrgedBottomSendDialog : BaseDialogFragmentVB<DialogUrgedBottomBinding>(), TextWatcher {

    /**
     * Index 0 is used for blank text, and index 1 for text with content.
     */
    private val backgroundResIds = intArrayOf(R.drawable.shape_bg_4fd1fb_40a0f9_10_ap30, R.drawable.shape_bg_4fd1fb_40a0f9_10)

    override fun animationRes() = AnimAction.ANIM_BOTTOM

    override fun isFullScreen() = true
    /**
     * All three cancel switches return true; how each one is applied is defined in
     * BaseDialogFragmentVB.
     */
    override fun canceled() = true
    override fun outSideCanceled() = true
    override fun outSideAndCanceled() = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireArguments().getString("FROM")
        bookId = requireArguments().getLong("BOOK_ID")
        needUrge = requireArguments().getBoolean("DIALOG_NEED_URGE")
    }

    override fun initData() {
        binding.run {

            val editText = edSuggest
            editText.addTextChangedListener(this@UrgedBottomSendDialog)
            // Even an empty listener makes the root clickable, so the root consumes taps that land
            // on it.
            root.setOnClickListener {
            }

            send.setOnClickListener {

                val content = (editText.text ?: "").trim().toString()
                // Blank or whitespace-only text leaves the dialog open and records nothing.
                if (!TextUtils.isEmpty(content)) {

                    // bookId comes from getLong, so 0 is sent as feedback_book_id when the caller
                    // passed null.
                    trackFeedbackDialog("read_book_end_urge", content, bookId)

                    dismiss()
                }
            }
        }
    }

    var bookId: Long? = 0L
    var needUrge = false

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // trims spaces and control characters from both ends
        val saveTrimed = charSequence.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(saveTrimed)) {
            binding.send.setBackgroundResource(backgroundResIds[0])
        } else {
            binding.send.setBackgroundResource(backgroundResIds[1])
        }
        // The counter counts the trimmed length and uses English digits whatever the device
        // locale. For example, " hi " shows "2/300".
        binding.tv300.text = "%d/300".format(Locale.ENGLISH, saveTrimed.length)
    }

    companion object {
        fun showUrgedBottomSendDialog(activity: Activity, from: String, bookId: Long?, needUrge:Boolean = false) {
            UrgedBottomSendDialog().apply {
                arguments = Bundle().apply {
                    putString("FROM", from)
                    // A null book id is stored as 0.
                    putLong("BOOK_ID", bookId ?: 0L)
                    putBoolean("DIALOG_NEED_URGE", needUrge)
                }
            }.simpleShow(activity, "UrgedBottomSendDialog")
        }

        @JvmStatic
        fun hideUrgedBottomSendDialog(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag("UrgedBottomSendDialog").let {
                if (it is UrgedBottomSendDialog) {
                    it.dismiss()
                }
            }
        }

        @JvmStatic
        fun isUrgedBottomSendDialog(activity: FragmentActivity): Boolean {
            return activity.supportFragmentManager.findFragmentByTag("UrgedBottomSendDialog").let {
                if (it is UrgedBottomSendDialog) {
                    it.isVisible
                } else {
                    false
                }
            }
        }
    }
}
