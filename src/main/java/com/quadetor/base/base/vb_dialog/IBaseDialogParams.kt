/*
 * Default window settings that the dialog base classes read when their view is created and
 * started; a dialog overrides a method to change that one setting.
 */
package com.quadetor.base.base.vb_dialog

import android.view.Gravity
import androidx.annotation.StyleRes

/**
 * 定义dialog默认属性
 */
interface IBaseDialogParams {
    /**
     * Null leaves the window's animations as they are; a style resource ID replaces them.
     */
    @StyleRes
    fun animationRes(): Int? = null

    /**
     * 1.window布局span距离 上视图Y方向
     *
     */
    fun windowOffsetY(): Int = 0

    /**
     * 是否可以手动取消（为false，则无法按返回键关闭当前dialog)
     */
    fun canceled(): Boolean = true

    /**
     * 2.dim(灯亮)透明度
     */
    fun dimAmount(): Float? = null

    /**
     * 3.是否点击阴影区域取消
     */
    fun outSideCanceled(): Boolean = true

    /**
     * 是否可以取消
     */
    fun outSideAndCanceled(): Boolean = false

    /**
     * 4.gravity Android.view.Gravity.XXX
     *
     */
    fun gravity(): Int = Gravity.CENTER
}
