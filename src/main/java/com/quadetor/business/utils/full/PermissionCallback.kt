/*
 * Turns a permission request outcome into a Boolean callback while recording calendar popup
 * events. A full grant reports allow and passes true. A denial lowers remainingDisplayNum by one,
 * reports reject and passes false.
 */
package com.quadetor.business.utils.full

import com.hjq.permissions.OnPermissionCallback
import com.quadetor.business.component.dialog.sign.remainingDisplayNum
import com.quadetor.business.notification.trackCalendarPop

/**
 * 权限回调函数，用于处理权限请求的结果
 *
 */
class PermissionCallback(private val result: (Boolean) -> Unit) : OnPermissionCallback {

    /**
     * 当权限被允许时调用此函数。
     *
     * @param permissions 被允许的权限列表。
     * @param allGranted 如果所有请求的权限都被允许，则为true，否则为false。
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // When only some permissions are granted, this method neither tracks an event nor calls
        // result.
        if (!allGranted) {
            return
        }
        trackCalendarPop("allow")
        result.invoke(true)
    }

    /**
     * 拒绝权限时的回调方法
     *
     * @param permissions 被拒绝的权限列表
     * @param doNotAskAgain 是否用户选择了"不再询问"选项，如果为true，则未来不会再询问该权限
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // 将日历弹窗显示的次数减一
        remainingDisplayNum--
        // 触发日历弹窗拒绝事件
        trackCalendarPop("reject")
        // 执行权限拒绝后的处理方法
        result.invoke(false)
    }

}
