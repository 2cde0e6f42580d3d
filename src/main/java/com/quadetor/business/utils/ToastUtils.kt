package com.quadetor.business.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.quadetor.base.tool.appContext
import com.quadetor.business.tools.appString

/**
 * System toasts from any thread: each call posts a ToastRunnable to the main thread. An empty
 * text shows nothing.
 */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun showShort(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(@StringRes msgRes: Int) = show(appString(msgRes), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = show(msg, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(@StringRes msgRes: Int) = show(appString(msgRes), Toast.LENGTH_LONG)

    private fun show(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post(ToastRunnable(false, appContext, msg, duration, 1))
    }

    /**
     * A text toast; center puts it in the middle of the screen.
     */
    @JvmStatic
    fun newToastText(center: Boolean, context: Context, text: String?, duration: Int): Toast? {
        return Toast.makeText(context, text, duration).apply {
            if (center) setGravity(Gravity.CENTER, 0, 0)
        }
    }

    /**
     * A toast showing the given view; center puts it in the middle of the screen.
     */
    @JvmStatic
    fun newToastView(center: Boolean, context: Context, view: View, duration: Int): Toast? {
        return Toast(context).apply {
            this.view = view
            this.duration = duration
            if (center) setGravity(Gravity.CENTER, 0, 0)
        }
    }
}
