/*
 * Callback that receives a possibly null Sku when one is clicked.
 */
package com.quadetor.read.loader

import com.quadetor.business.keepdata.pay.Sku

interface ILoaderProxyListener {
    fun onSkuClick(skuConfig: Sku?)
}
