/*
 * Callback whose onOk receives the dialog and by default does nothing.
 */
package com.quadetor.business.component.dialog.read

import com.quadetor.base.base.BaseDialog

interface OnBookDescriptionListener {

    fun onOk(dialog: BaseDialog?) {}
}
