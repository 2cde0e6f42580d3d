/*
 * Sign-in dialog callback with a close hook and a video hook that takes an optional reward, a
 * double flag defaulting to false, and the dialog.
 */
package com.quadetor.business.listener.dialog

import androidx.fragment.app.DialogFragment

import com.quadetor.business.keepdata.gifts.TaskRewardBean

interface ISignInListener {
    fun closeDialog()
    fun checkInVideo(sign: TaskRewardBean?, isDouble: Boolean = false, dialog: DialogFragment?)
}
