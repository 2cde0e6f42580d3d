/*
 * Toast helpers: two build custom-layout toasts on appContext with localized text and swallow any
 * exception, and the two showShort variants post a plain short toast on the main thread, by
 * default to the top activity, doing nothing when no context is available.
 */
package com.quadetor.business.tools

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.launchMain
import com.quadetor.business.R

/**
 * JvmOverloads lets Java callers omit the flag; the toast is centered and short unless isLong is
 * true.
 */
@JvmOverloads
fun fastToast(isLong: Boolean = false) {
    try {
        val startTip = appString(R.string.toast_ads_help_start)
        val endTip = appString(R.string.toast_ads_help_end)
        // Inflated without a parent because the view is handed to the toast, not added to a
        // layout.
        val contentView = LayoutInflater.from(appContext).inflate(R.layout.layout_toast_ads_watching, null)
        contentView.findViewById<TextView>(R.id.tv_start_ad_help).text = startTip
        contentView.findViewById<TextView>(R.id.tv_end_ad_help).text = endTip
        val systemToast = Toast(appContext)
        systemToast.apply {
            setGravity(Gravity.CENTER, 0, 0)
            duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            view = contentView
            show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The default is evaluated on each call, so it is whichever activity is on top at that moment.
 */
fun showShort(msg: String, context: Context? = ActivityUtils.getTopActivity()) {
    if (context != null) {
        launchMain {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

fun showShort(@StringRes msgRes: Int, context: Context? = ActivityUtils.getTopActivity()) {
    context?.let {
        launchMain {
            // The text is resolved through appContext rather than languageContext, while the toast
            // itself uses the given context.
            Toast.makeText(context, appContext.getString(msgRes), Toast.LENGTH_SHORT).show()
        }
    }
}


@JvmOverloads
fun fastToastGuide(isLong: Boolean = false, slideUp: Boolean = true) {
    try {
        val contentView = LayoutInflater.from(appContext).inflate(R.layout.popup_read_attr_guide, null)
        val hintViewSlide = contentView.findViewById<TextView>(R.id.tv_slide_state)
        // slideUp picks the slide-up or slide-left hint; if the view is missing, the ?. call
        // leaves the text unset.
        if (slideUp) {
            hintViewSlide?.text = appString(R.string.popup_slide_up_to_start_reading)
        } else {
            hintViewSlide?.text = appString(R.string.popup_slide_left_to_start_reading)
        }
        val systemToast = Toast(appContext).apply {
            // Anchored at the bottom and raised by 120.pxInt.
            setGravity(Gravity.BOTTOM, 0, 120.pxInt)
            duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            view = contentView
            show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
