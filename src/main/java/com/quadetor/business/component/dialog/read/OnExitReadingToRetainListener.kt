/*
 * Callbacks for the exit-retention dialog's buttons; both default to no-ops.
 */
package com.quadetor.business.component.dialog.read

interface OnExitReadingToRetainListener {

    /** 点击关闭按钮 */
    fun onClose() {}
    /** 点击继续阅读按钮 */
    fun onContinueReading() {}
}
