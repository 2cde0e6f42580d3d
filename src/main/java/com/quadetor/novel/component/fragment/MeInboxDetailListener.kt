/*
 * On a click, updates the notification's state through the view model and opens its target, then
 * clears the inbox item on the Me fragment.
 */
package com.quadetor.novel.component.fragment

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.quadetor.business.component.ui.general.InboxActivity
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail
import com.quadetor.business.tools.business.inputIntent
import com.quadetor.business.widget.me.MeItemInboxView
import kotlinx.coroutines.launch

class MeInboxDetailListener(
    private val detail: InboxNotificationDetail,
    private val fragment: MeFragment
) : MeItemInboxView.OnDetailListener {

    override fun onDetailClick() {
        val url = detail.data
        // Skipped when the fragment has no context, but the two clearing calls below still run.
        fragment.context?.apply {
            // The state update is launched without waiting, so navigation starts before it
            // finishes.
            fragment.lifecycleScope.launch {
                fragment.viewModel.updateNotificationState(detail)
            }
            // A non-empty data string is passed to inputIntent, and an empty or null one opens the
            // inbox screen.
            if (!TextUtils.isEmpty(url)) {
                inputIntent(url, this, "inbox_me")
            } else {
                InboxActivity.launchInbox(this, "INBOX")
            }
        }
        fragment.binding.inboxItem.showNotification(0)
        fragment.binding.inboxItem.showInboxNotificationDetail(null)
    }
}
