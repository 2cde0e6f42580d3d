/*
 * Two optional callbacks, continue reading and close, both defaulting to no-ops.
 */
package com.quadetor.business.component.dialog.read

interface BuyerListener {

    fun onContinueReading() {}

    fun onBuyerBookClose() {}
}
