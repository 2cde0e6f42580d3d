/*
 * Callback that ReadingGuideDialog invokes with its dialog on any click; the default is a no-op.
 */
package com.quadetor.business.component.dialog.read

import com.quadetor.base.base.BaseDialog

interface OnReadingGuideDialogListener {

    fun onCancel(dialog: BaseDialog?) {}

}
