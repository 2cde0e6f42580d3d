/*
 * Forwards a click on an inbox row to its ViewHolder's handleClick, along with the notification
 * captured at construction.
 */
package inbox;

import android.view.View;

import com.quadetor.business.component.adapter.inbox.InboxNotificationAdapter;
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail;

public final class InboxItemClickListener implements View.OnClickListener {
    public final int kind;
    public final InboxNotificationAdapter.ViewHolder holder;
    public final InboxNotificationDetail detail;

    public InboxItemClickListener(InboxNotificationAdapter.ViewHolder viewHolder, InboxNotificationDetail inboxNotificationDetail, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.detail = inboxNotificationDetail;
    }

    @Override
    public final void onClick(View view) {
        InboxNotificationDetail inboxNotificationDetail = this.detail;
        InboxNotificationAdapter.ViewHolder viewHolder = this.holder;
        // Both branches make the same call, so kind does not change what a click does, and any
        // kind value ends in handleClick with the same detail.
        switch (this.kind) {
            case 0:
                viewHolder.handleClick(inboxNotificationDetail);
                return;
            default:
                viewHolder.handleClick(inboxNotificationDetail);
                return;
        }
    }
}
