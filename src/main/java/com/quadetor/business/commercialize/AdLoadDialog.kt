/*
 * Shows a waiting dialog whose progress bar fills over a fixed timeout and then closes itself. The
 * constructor sets the layout and blocks outside touches and cancelling. It logs a tracking event.
 * It then starts a main-looper Handler that ticks every 80 ms. Each tick adds to elapsedTime,
 * turns it into a percent and sends it through progressListener, which clamps it before setting
 * the bar. The same handler also carries a delayed dismiss at the timeout. dismiss() stops the
 * ticking and clears the listener, and because the handler is cleared as well, the ticking cannot
 * start again.
 */
package com.quadetor.business.commercialize

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.tools.appString
import com.quadetor.business.track.ThinkingManager

class AdLoadDialog {

    class Builder : BaseDialog.Builder<Builder> {
        val timeout: Long
        val totalTime: Long
        /**
         * Tick period in ms; with the default 8000 ms timeout, 100 ticks take the bar from 0 to
         * 100.
         */
        val tickInterval = 80L
        var elapsedTime = 0L
        val tickMessage = 1
        var isShowing = false
        var tickCount = 0
        val dismissOnClick = true // 点击弹窗是否关闭
        val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
        val messageView by lazy { findViewById<TextView>(R.id.tv_wallet_remain_price) }
        val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }
        var backKeyEnabled = false
        private var progressListener: ((value: Int) -> Unit)? = null
        private var tickHandler: Handler? = null

        constructor(context: Context, timeout: Long = 8000L) : super(context) {
            this.timeout = timeout
            // Denominator for every percent calculation, kept apart from timeout, which schedules
            // the dismiss.
            this.totalTime = timeout
            setContentView(R.layout.dialog_ad_waiting_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            // 设置 Dialog 的重心
            setGravity(Gravity.CENTER)
            titleView?.text = appString(R.string.dialog_ad_waiting_await_title)
            // 不能点击空白处或者back取消弹窗
            backKeyEnabled = false
                    setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The back key returns backKeyEnabled (false here) and every other key returns true.
            setOnKeyListener(object : BaseDialog.OnKeyListener {
                override fun onKey(dialog: BaseDialog?, event: KeyEvent?): Boolean {
                    if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
                        return backKeyEnabled
                    } else {
                        return true
                    }
                }
            })

            ThinkingManager.track("ad_loading_show", null)
            // Clamps the value to 1..100 before it reaches the bar: 150 becomes 100, 0 or -5
            // becomes 1, and 42 stays 42.
            progressListener = { progress ->
                run {
                    // 更新进度值
                    val realProgress = if (progress > 100) {
                        100
                    } else if (progress <= 0) {
                        1
                    } else {
                        progress
                    }
                    handleProgressUpdate(realProgress)
                }
            }

            // 创建 Handler 对象
            tickHandler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == tickMessage) {
                        // 更新经过的时间
                        elapsedTime += tickInterval
                        // Multiplies before dividing to keep integer precision: after 10 ticks
                        // elapsedTime is 800, and 800*100/8000 gives 10.
                        var progress = (elapsedTime * 100 / totalTime).toInt()
                        val isFinished = if (progress >= 100) {
                            progress = 100
                            true
                        } else {
                            false
                        }
                        progressListener?.invoke(progress)

                        // Reschedules only below 100, so the tick chain ends on its own after the
                        // bar is full.
                        if (!isFinished) {
                            // 发送下一个 tick 事件
                            sendEmptyMessageDelayed(tickMessage, tickInterval)
                        }
                    }
                }
            }
            // The first tick fires one interval after construction, not immediately.
            tickHandler?.sendEmptyMessageDelayed(tickMessage, tickInterval)
            // 更新进度值
            progressBar?.post {
                // Runs once from the progress bar's queue and calls handleProgressUpdate directly,
                // so this value skips the 1..100 clamp.
                val progress = ((elapsedTime.toFloat() / totalTime.toFloat()) * 100).toInt()
                handleProgressUpdate(progress)
            }

            // 延迟取消
            tickHandler?.postDelayed({
                dismiss()
            }, timeout)
        }

        override fun dismiss() {
            super.dismiss()
            progressListener = null
            // Passing null removes both the pending tick messages and the delayed dismiss
            // runnable.
            tickHandler?.removeCallbacksAndMessages(null)
            tickHandler = null
            // Resets elapsed time so that a later percent calculation starts from zero.
            elapsedTime = 0
        }

        @SingleClick
        override fun onClick(view: View) {
            // 点击控件 将 Dialog 关闭
            if (dismissOnClick) dismiss()
        }

        /**
         * Replaces the default waiting title and returns the builder so that calls can be chained.
         */
        fun updateReadUnLockChapterTitle(): Builder {
            titleView?.text =
                appString(R.string.dialog_ad_load_title_tip)
            return this
        }

        private fun handleProgressUpdate(progress: Int) {
            progressBar?.progress = progress
        }
    }
}
