package com.quadetor.business.component.dialog

import com.quadetor.base.base.BaseDialog

/**
 *    desc   : 提示监听器
 */
interface OnPromptListener {

    /**
     * The empty default means implementers override only what they use. dialog may be null.
     */
    fun onOk(dialog: BaseDialog?) {}
}
