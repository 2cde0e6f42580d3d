/*
 * Detects Home and recent-apps presses by listening for the system close-dialogs broadcast and
 * reading its reason extra. setOnHomePressedListener must come first, because it creates the
 * receiver that startWatch registers. stopWatch unregisters that receiver, and watching mirrors
 * the registration state.
 */
package com.quadetor.novel.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.quadetor.base.tool.logE
import com.quadetor.business.tools.registerAdaptiveReceiver

/**
 * 监听Home键
 */
class HomeWatcher {
    private val intentFilter by lazy {
        IntentFilter(
            Intent.ACTION_CLOSE_SYSTEM_DIALOGS
        )
    }
    private var listener: OnHomePressedListener? = null
    private var receiver: InnerReceiver? = null
    /**
     * Set by startWatch and cleared by stopWatch. setWatching changes only this flag and registers
     * nothing.
     */
    private var watching = false

    /**
     * 获取当前监听状态
     *
     * @return watching
     */
    fun isWatching(): Boolean {
        return watching
    }

    /**
     * 设置HOME键响应回调
     * @param listener
     */
    fun setOnHomePressedListener(listener: OnHomePressedListener) {
        this.listener = listener
        receiver = InnerReceiver()
    }

    /**
     * 设置监听状态
     * @param watching
     */
    fun setWatching(watching: Boolean) {
        this.watching = watching
    }

    /**
     * 开始监听
     */
    fun startWatch(context: Context) {
        // Without an earlier setOnHomePressedListener there is no receiver, so nothing is
        // registered and watching stays false.
        if (receiver != null) {
            // 注册自适应接收广播
            context.registerAdaptiveReceiver(receiver!!, intentFilter)
            watching = true
        }
    }

    /**
     * 停止监听
     */
    fun stopWatch(context: Context) {
        // Call only while registered: Android's unregisterReceiver throws IllegalArgumentException
        // for a receiver it does not hold.
        if (receiver != null) {
            // 取消注册接收广播
            context.unregisterReceiver(receiver)
            watching = false
        }
    }

    interface OnHomePressedListener {
        /**
         * HOME键点击
         */
        fun onHomePressed()

        /**
         * 最近应用键点击
         */
        fun onHomeOrRecentAppPressed()
    }

    /**
     * Inner so that it reads the outer listener field when a broadcast arrives.
     */
    inner class InnerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_REASON)
                // Broadcasts without a reason extra are dropped. Reasons other than the two keys
                // below are logged but reach no listener.
                if (reason == null) return
                logE("action:$action,reason:$reason", TAG)

                if (listener != null) {
                    if (reason == SYSTEM_HOME_KEY) {
                        listener?.onHomePressed()
                    } else if (reason == SYSTEM_RECENT_APPS_KEY) {
                        listener?.onHomeOrRecentAppPressed()
                    }
                }
            }
        }

    }

    companion object {
        private const val TAG = "HomeWatcher"
        private const val SYSTEM_REASON = "reason"
        private const val SYSTEM_HOME_KEY = "homekey"
        private const val SYSTEM_RECENT_APPS_KEY = "recentapps"
    }
}
