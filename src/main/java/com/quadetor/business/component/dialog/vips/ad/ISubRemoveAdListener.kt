/*
 * Callback for triggering an ad-removing subscription with an optional Sku.
 */
package com.quadetor.business.component.dialog.vips.ad

import com.quadetor.business.keepdata.pay.Sku

interface ISubRemoveAdListener {
    /**
     * 触发订阅去广
     */
    fun beFree(sku: Sku?)

}
