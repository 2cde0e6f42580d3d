package com.quadetor.business.listener.dialog

import com.quadetor.base.base.BaseDialog

/**
 * All default to no-ops, and the dialog argument may be null.
 */
interface IInterRecListener {
    fun onEnterRec(dialog: BaseDialog?) {}
    fun onReadNow(dialog: BaseDialog?) {}
    fun onClose() {}
}
