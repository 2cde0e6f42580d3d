package com.quadetor.business.commercialize.base

import com.quadetor.business.commercialize.Ad

object AdBaseUtil {
    /**
     * 重置广告失败提示，下一次失败可再次提示
     */
    fun reset() {
        Ad.onResetNetworkToastState()
    }
}
