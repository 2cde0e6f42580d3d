package com.quadetor.base.action

import com.quadetor.base.R

/**
 * 窗口动画样式，用作 BaseDialog.Builder.setAnimStyle 的参数。
 */
object AnimAction {

    /** 缩放动画 */
    const val ANIM_SCALE: Int = R.style.ScaleAnimStyle

    /** IOS 底部弹出动画 */
    const val ANIM_IOS: Int = R.style.IOSAnimStyle

    /** 顶部弹出动画 */
    const val ANIM_TOP: Int = R.style.TopAnimStyle

    /** 底部弹出动画 */
    const val ANIM_BOTTOM: Int = R.style.BottomAnimStyle
}
