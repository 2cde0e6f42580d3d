/*
 * Checks and requests the calendar permission group through XXPermissions and reports its state to
 * analytics. requestPermission records request and pop events before asking, then hands the
 * outcome to PermissionCallback, which calls the caller's lambda. trackCalendarState reads the
 * current grant through the application context. It sends the grant both as a calendar_auth_state
 * event carrying a Boolean and as a user property set to open or close.
 */
package com.quadetor.business.utils.full

import android.content.Context
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quadetor.base.tool.appContext
import com.quadetor.business.notification.trackCalendarPop
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 权限工具类
 *
 * 提供统一的权限管理功能
 *
 */
object XXPermissionsUtils {

    /**
     * 检查是否已拥有日历权限
     *
     * @param context 上下文对象
     * @return true 如果已拥有日历权限，否则为false
     * */
    fun hasCalendarPermission(context: Context) =
        XXPermissions.isGranted(context, Permission.Group.CALENDAR)

    /**
     * 请求权限的方法
     *
     * @param context 上下文对象
     * @param result 权限检查结果的回调函数，true表示有权限，false表示无权限
     */
    fun requestPermission(context: Context, result: (Boolean) -> Unit) {
        //埋点
        trackCalendarPop("request")
        //弹窗曝光埋点
        trackCalendarPop("pop")
        // 请求日历权限
        XXPermissions.with(context)
            .permission(Permission.Group.CALENDAR)
            .request(PermissionCallback(result))
    }

    /**
     * 跟踪日历权限状态，并将结果报告给系统事件追踪和用户集合追踪。
     */
    fun trackCalendarState() {
        val props = JSONObject()
        val state = hasCalendarPermission(appContext)
        // 将日历权限状态添加到属性对象中
        props.put("state", state)
        // 跟踪日历权限状态事件
        ThinkingManager.track("calendar_auth_state", props)
        // 更新用户集合中的日历权限状态
        val value = if (state) "open" else "close"
        ThinkingManager.updateUserSet("calendar_auth_state", value)
    }

}
