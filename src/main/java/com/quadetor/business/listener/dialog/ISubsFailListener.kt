/*
 * Cancel defaults to a no-op and may receive a null dialog, while feedback and retry must be
 * implemented.
 */
package com.quadetor.business.listener.dialog

import com.quadetor.base.base.BaseDialog

interface ISubsFailListener {
    fun onCancel(dialog: BaseDialog?) {}

    fun onFeedback()

    fun onSubRetry()
}
