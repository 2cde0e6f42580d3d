/*
 * Callbacks for the retention dialog's two buttons; both default to doing nothing.
 */
package com.quadetor.business.component.dialog.user

import com.quadetor.base.base.BaseDialog

interface OnBenefitsSecondRetentionListener {

    fun freeToRead(dialog: BaseDialog?) {}

    fun giveUpOpportunity() {}
}
