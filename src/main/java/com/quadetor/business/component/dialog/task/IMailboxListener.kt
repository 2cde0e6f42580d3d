/*
 * Callback that MailboxDialog invokes with the trimmed, validated email address before dismissing.
 */
package com.quadetor.business.component.dialog.task

interface IMailboxListener {
    fun onSubmit(email: String)
}
