/*
 * Declares a single callback for a click on a reward reminder.
 */
package com.quadetor.business.component.dialog.sign

interface IRewardReminderListener {
    fun onRewardReminderClick()
}
