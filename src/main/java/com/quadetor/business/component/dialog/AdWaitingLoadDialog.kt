/*
 * Shows a modal waiting dialog while an ad loads. Its progress is driven only by elapsed time, not
 * by load events, and it closes itself after a fixed timeout. A main-looper Handler ticks every
 * interval ms, and each tick passes the elapsed percentage to progressListener, which moves the
 * label and the bar. Ticks start only once the progress bar has been laid out and measured. The
 * close button, the timeout, or a click when closeOnClick is set all end in dismiss, which cancels
 * the pending ticks and the timeout.
 */
package com.quadetor.business.component.dialog

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.transition.TransitionManager
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.tools.gone
import com.quadetor.business.track.ThinkingManager

/**
 * 广告等待加载中弹窗
 */
class AdWaitingLoadDialog {

    class Builder(context: Activity) : BaseDialog.Builder<Builder>(context) {
        private val adProgressNum: TextView? by lazy { findViewById<TextView>(R.id.ad_progress_num) }
        private val adClose: ImageView? by lazy { findViewById<ImageView>(R.id.ic_ad_close) }
        private val adProgress: ProgressBar? by lazy { findViewById<ProgressBar>(R.id.ad_progress) }

        // 进度条宽度
        private var msg: Int = 0
        /**
         * Once this is set, handleMessage stops scheduling further ticks.
         */
        private var closed: Boolean = false
        private var finished: Boolean = false
        /**
         * With an 80 ms interval, 8000 ms is 100 ticks, each adding 1%.
         */
        private val timeout: Long = 8000
        private val interval: Long = 80
        private val updateMsg: Int = 1
        private var handler: Handler? = null
        private var progressListener: ((progress: Int) -> Unit)? = null
        /**
         * Elapsed milliseconds, advanced by interval on every tick and reset in dismiss.
         */
        private var lastProgressTime = 0L
        private var closeOnClick: Boolean = true

        init {
            setContentView(R.layout.dialog_ad_waiting_layout)
            setGravity(Gravity.CENTER)
            closed = false
            adClose?.setOnClickListener {
                closed = true
                dismiss()
            }
            // The back key is swallowed while the ad loads; only the close button or the timeout
            // end the wait.
            setOnKeyListener(object : BaseDialog.OnKeyListener {
                override fun onKey(dialog: BaseDialog?, event: android.view.KeyEvent?) =
                    event?.keyCode == android.view.KeyEvent.KEYCODE_BACK
            })
            ThinkingManager.instance.track("ad_loading_show", null)// 广告等待上报

            // Example: after 40 ticks, 3200*100/8000 = 40%. Values above 95 are never drawn, so
            // the bar holds at 95% from 7600 ms until the timeout.
            progressListener = {
                if (it <= 95) updateProgress(it) else if (finished) {
                    handler?.removeCallbacksAndMessages(null)
                }
            }
            // Each handled tick schedules the next, forming a chain started by
            // measureProgressWidth and broken by removeCallbacksAndMessages in dismiss.
            handler = object : Handler(Looper.getMainLooper()) {
                // 按时间推进进度
                override fun handleMessage(message: Message) {
                    if (message.what == updateMsg && !closed) {
                        lastProgressTime += interval
                        progressListener?.invoke((lastProgressTime * 100 / timeout).toInt())
                        this@Builder.handler?.sendEmptyMessageDelayed(updateMsg, interval)
                    }
                }
            }
            // This is posted to the bar's queue so that its width is read after layout instead of
            // as 0.
            adProgress?.post { measureProgressWidth() }
            // The timeout runs on the same handler, so dismissing earlier also cancels it.
            handler?.postDelayed({ onWaitingTimeout() }, timeout)
        }

        /**
         * 测量进度条宽度并开始更新进度
         */
        private fun measureProgressWidth() {
            msg = adProgress?.width ?: 0
            handler?.sendEmptyMessageDelayed(updateMsg, interval)
        }

        /**
         * 等待超时，关闭弹窗
         */
        private fun onWaitingTimeout() {
            adClose?.gone()
            closed = true
            dismiss()
            finished = true
        }

        /**
         * 更新进度
         */
        private fun updateProgress(it: Int) {
            if (msg > 0) {
                adProgressNum?.apply {
                    text = String.format("%d%%", it)
                    // Example: at 50% with a 600 px bar, the label shifts 300 px, and the
                    // transition animates the move within its parent.
                    TransitionManager.beginDelayedTransition(parent as ViewGroup)
                    translationX = (it / 100f) * msg
                }
            }

            // The animated two-argument setProgress exists only on API 24 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                adProgress?.setProgress(it, true)
            } else {
                adProgress?.progress = it
            }
        }

        override fun dismiss() {
            super.dismiss()
            // Clearing the listener and handler means no tick or timeout can touch views after
            // dismissal.
            progressListener = null
            handler?.removeCallbacksAndMessages(null)
            handler = null
            lastProgressTime = 0L
        }

        @SingleClick
        override fun onClick(view: View) {
            if (closeOnClick) {
                dismiss()
            }
        }
    }
}
