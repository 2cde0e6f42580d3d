/*
 * Callbacks for the benefits dialog: the claim callback gets the open dialog, and onClose follows
 * dismissal.
 */
package com.quadetor.business.component.dialog.user

import com.quadetor.base.base.BaseDialog

interface OnNewUserBenefitsListener {

    fun claimReadAdShow(dialog: BaseDialog?)

    fun onClose()
}
