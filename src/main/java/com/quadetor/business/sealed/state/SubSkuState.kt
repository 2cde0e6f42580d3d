package com.quadetor.business.sealed.state

import com.quadetor.business.keepdata.pay.PlanHandlerResult

sealed class SubSkuState {
    /** null when the sku request failed. */
    data class SkuList(val result: PlanHandlerResult?) : SubSkuState()
}
