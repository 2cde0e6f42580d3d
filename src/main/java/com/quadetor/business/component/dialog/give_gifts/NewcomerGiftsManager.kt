/*
 * Tracks in memory whether the welcome gift may be offered. canGiveGifts returns true only while
 * the flag read from hasGiveGifts2000 is false and updateReadExit has run since the last
 * updateGiveGifts2000Points.
 */
package com.quadetor.business.component.dialog.give_gifts

import com.quadetor.base.tool.logD

object NewcomerGiftsManager {
    private var shouldShowGiveGifts2000: Boolean
    @Volatile
    var readExit:Boolean = false

    init {
        shouldShowGiveGifts2000 = true
        shouldShowGiveGifts2000 = hasGiveGifts2000
        logD(
            "[积分赠送2000] 当前是否需要弹出积分赠送2000弹窗 = $shouldShowGiveGifts2000 ",
            "客户端业务日志"
        )
    }

    fun canGiveGifts(): Boolean {
        val flag: Boolean = !shouldShowGiveGifts2000 &&
            readExit
        logD("[多语言处理] 积分赠送2000 = $flag", "客户端业务日志")
        return flag
    }

    /**
     * After this runs, canGiveGifts returns false, because only init can clear the flag again.
     */
    fun updateGiveGifts2000Points() {
        readExit = false
        shouldShowGiveGifts2000 = true
    }

    fun updateReadExit() {
        readExit = true

    }
}
