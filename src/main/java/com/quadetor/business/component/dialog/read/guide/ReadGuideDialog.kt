/*
 * Shows a full-screen reading guide that closes itself after a five-second countdown or when the
 * user taps the next-step button. A main-thread Handler reposts countdownRunnable once a second,
 * and the lifecycle hooks remove pending posts before restarting or stopping it. Each exit sends a
 * read_book_guide event first: display at setup, click on the button, skip on timeout.
 */
package com.quadetor.business.component.dialog.read.guide

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.databinding.DialogReadGuideBinding
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

class ReadGuideDialog : BaseVBDialogFragment<DialogReadGuideBinding>() {

    /**
     * Seconds still to show; reset to 5 whenever the countdown restarts.
     */
    private var secondsLeft = 5

    private val handler = Handler(Looper.getMainLooper())
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // Starting at 5 the label reads (5), (4), (3), (2), (1) one second apart; the sixth
            // run, five seconds after the first, finds 0, tracks the skip and closes the dialog.
            if (secondsLeft > 0) {
                binding.tvGuideSkip.text = "($secondsLeft)"
                secondsLeft--
                handler.postDelayed(this, 1000)
            } else {
                binding.tvGuideSkip.text = "--"
                uploadReadGuideAutoJump()
                dismiss()
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            window.fullScreen()
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }

        uploadReadGuide()

        binding.tvNextStep.setOnClickListener {
            uploadReadGuideClick()
            dismiss()
        }

        // Removing before posting keeps a single pending run, since initView and onResume both
        // start the countdown.
        handler.removeCallbacks(countdownRunnable)
        secondsLeft = 5
        handler.post(countdownRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(countdownRunnable)
    }

    /**
     * Stopping here means time in the background is not counted; onResume starts again from 5.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(countdownRunnable)
    }

    override fun onResume() {
        super.onResume()
        handler.removeCallbacks(countdownRunnable)
        secondsLeft = 5
        handler.post(countdownRunnable)
    }

    override fun initData() {

    }

}

fun uploadReadGuide() {
    val info = JSONObject().put("book_guide", "display")
    ThinkingManager.track("read_book_guide", info)
}

fun uploadReadGuideClick() {
    val info = JSONObject().put("book_guide", "click")
    ThinkingManager.track("read_book_guide", info)
}

fun uploadReadGuideAutoJump() {
    val info = JSONObject().put("book_guide", "skip")
    ThinkingManager.track("read_book_guide", info)
}
