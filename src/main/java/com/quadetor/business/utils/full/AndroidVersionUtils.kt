package com.quadetor.business.utils.full

import android.os.Build
import com.quadetor.base.tool.logD

/**
 * Android版本工具类
 *
 */
object AndroidVersionUtils {

    /**
     * 判断当前设备是否为Android 10及以上版本
     * @return true 如果当前设备版本大于等于Android 10，否则为false
     * 适用版本：Android 10及以上版本
     */
    fun isAndroid10OrAbove(): Boolean {
        // Q is API 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * 判断当前设备是否为Android 8或以下版本
     * @return true 如果当前设备版本小于等于Android 8，否则为false
     * 适用版本：Android 8及以下版本
     */
    fun isAndroid8OrBelow(): Boolean {
        // O is API 26, so 8.1 (API 27) returns false.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.O
    }

    /**
     * 判断当前设备是否为Android 14或以上版本
     * @return true 如果当前设备版本大于等于Android 14，否则为false
     * 适用版本：Android 14及以上版本
     */
    fun isAndroid14OrAbove(): Boolean {
        // UPSIDE_DOWN_CAKE is API 34.
        var res = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        // This logs on every call, so frequent callers add a log line each time.
        logD(
            "日历提醒：判断当前设备的Android版本是否大于等于Android 14 : $res",
            "客户端业务日志"
        )
        return res
    }


}
