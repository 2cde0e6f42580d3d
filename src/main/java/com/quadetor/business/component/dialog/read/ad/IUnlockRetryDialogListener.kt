/*
 * Single-method callback interface with a no-argument onRetryClick.
 */
package com.quadetor.business.component.dialog.read.ad

interface IUnlockRetryDialogListener {
    fun onRetryClick()
}
