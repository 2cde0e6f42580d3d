package com.brinelin.novel.tool

import com.brinelin.novel.sp.getSpBoolean
import com.brinelin.novel.sp.putSpBoolean

/**
 * Description：Debug 调试相关
 */

/**
 * 是否开启了剪切板信息获取
 */
fun isClipboardDebugOpen(): Boolean {
    // Every debug switch is on until a setter stores a value. Each key must match its setter
    // exactly.
    return getSpBoolean("DEBUG_Clipboard", true)
}

/**
 * 是否开启了 IP 相关信息获取
 */
fun isIPDebugOpen(): Boolean {
    return getSpBoolean("DEBUG_IP", true)
}

/**
 * 是否开启了 ScrnOneLink 线路调试相关
 */
fun isScrnOneLinkDebugOpen(): Boolean {
    return getSpBoolean("DEBUG_SCRN_ONELINK", true)
}

/**
 * 设置是否开启了剪切板信息获取
 */
fun setClipboardDebugOpen(isOpen: Boolean) {
    putSpBoolean("DEBUG_Clipboard", isOpen)
}

/**
 * 设置是否开启了 IP 相关信息获取
 */
fun setIPDebugOpen(isOpen: Boolean) {
    putSpBoolean("DEBUG_IP", isOpen)
}

/**
 * 设置是否开启了 ScrnOneLink 线路调试相关
 */
fun setScrnOneLinkDebugOpen(isOpen: Boolean) {
    putSpBoolean("DEBUG_SCRN_ONELINK", isOpen)
}
