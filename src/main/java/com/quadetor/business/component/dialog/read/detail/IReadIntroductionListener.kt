package com.quadetor.business.component.dialog.read.detail

/**
 * Callbacks from ReadIntroductionDialog; onDialogFold has an empty default, so overriding it is
 * optional.
 */
interface IReadIntroductionListener {
    /**
     * 点击 Reading Now
     */
    fun onReadingNow();

    /**
     * 收起
     */
    fun onDialogFold() {

    }
}
