/*
 * Extends BlackToastStyle by overriding four hooks with values from this module's dimension
 * resources: a builds a new rounded drawable with a fixed color, d returns a dimension as is, and
 * b and e return the same dimension.
 */
package com.quadetor.business.toast

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.hjq.toast.style.BlackToastStyle
import com.quadetor.business.R

class ToastStyle : BlackToastStyle() {
    
    /**
     * 获取 Toast 圆角背景
     */
    override fun a(context: Context): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(-0x78000000)
        drawable.cornerRadius = context.resources.getDimension(R.dimen.dialog_ui_round_size)
        return drawable
    }
    
    /**
     * 获取 Toast 文本的大小
     */
    override fun d(context: Context): Float {
        return context.resources.getDimension(R.dimen.sp_14)
    }
    
    /**
     * 获取 Toast 文本的内间距
     */
    override fun b(context: Context): Int {
        // getDimension yields pixels as a Float; toInt truncates, so 10.5 becomes 10.
        return context.resources.getDimension(R.dimen.sp_10).toInt()
    }
    
    /**
     * 获取 Toast 文本的内间距
     */
    override fun e(context: Context): Int {
        return context.resources.getDimension(R.dimen.sp_10).toInt()
    }
    
}
