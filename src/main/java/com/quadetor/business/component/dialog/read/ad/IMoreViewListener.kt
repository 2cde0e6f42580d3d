/*
 * Callback type that MoreView stores as its listener.
 */
package com.quadetor.business.component.dialog.read.ad

interface IMoreViewListener {
    fun onMoreClick()
}
