/*
 * Text view that counts down whole seconds by posting itself as a Runnable and showing "Skip N s"
 * each second. When done, it restores the earlier text and notifies OnCountdownStop. start saves
 * the current text and resets the count from totalSeconds, which defaults to 9. pause only sets a
 * flag, so the next run returns without reposting and the countdown halts until start is called
 * again.
 */
package com.quadetor.business.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.base.font_style_view.createTypefaceFromAsset
import com.quadetor.base.R

class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    private var totalSeconds = 0 // 总时间（秒）
    private var remainingSeconds = 0 // 当前剩余时间（秒）
    private var originalText: CharSequence? = null // 倒计时开始前的文本
    private var stopListener: OnCountdownStop? = null // 停止监听器
    private var paused = false // 是否暂停
    fun setTotalTime(totalTime: Int) {
        this.totalSeconds = totalTime
    }

    init {
        //自动添加字体
        val text = resources.getString(R.string.poppins_regular)
        createTypefaceFromAsset(text, context)?.let {
            setTypeface(it)
        }
        totalSeconds = 9
    }

    // 启动倒计时
    fun start() {
        paused = false
        originalText = this.text
        remainingSeconds = totalSeconds
        // Clearing pending callbacks first keeps a restart from running two chains of ticks.
        removeCallbacks(this)
        post(this)
    }

    fun stop() {
        // 停止倒计时
        removeCallbacks(this)
        remainingSeconds = 0
        text = originalText
    }

    // 倒计时逻辑
    override fun run() {
        if (paused) {
            return
        }

        // Example with totalSeconds 3: the immediate first run shows "Skip 2 s", one second later
        // "Skip 1 s", and the next run stops. The first text shown is therefore totalSeconds minus
        // one.
        if (remainingSeconds == 1) {
            // 倒计时结束
            stop()
            stopListener?.onStop()
        } else {
            // 更新倒计时显示
            remainingSeconds--
            text = "Skip " + remainingSeconds + " s"
            postDelayed(this, 1000)
        }
    }

    // 暂停倒计时
    fun pause() {
        paused = true
    }

    // 移除回调，防止内存泄漏
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    // 设置停止监听器
    fun setOnCountdownStop(listener: OnCountdownStop) {
        stopListener = listener
    }

    // 停止监听器接口
    interface OnCountdownStop {
        fun onStop()
    }
}
