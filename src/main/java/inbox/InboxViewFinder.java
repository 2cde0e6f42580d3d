/*
 * Supplies one child view of an inbox row on demand by looking it up in the row's holder, with
 * kind choosing which view.
 */
package inbox;

import android.widget.TextView;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;
import com.quadetor.business.component.adapter.inbox.InboxNotificationAdapter;
import com.quadetor.business.widget.ExpandableNotificationTextView;

import kotlin.jvm.functions.Function0;

public final class InboxViewFinder implements Function0 {
    public final int kind;
    public final InboxNotificationAdapter.ViewHolder holder;

    public InboxViewFinder(InboxNotificationAdapter.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        // 0 gives the title, 1 the tip oval, 2 the cover image, 3 the expandable content text, and
        // any other value the time text. Each call repeats the lookup, and a null from
        // findViewById is returned as it is.
        switch (this.kind) {
            case 0:
                return (TextView) this.holder.findViewById(R.id.notification_title);
            case 1:
                return this.holder.findViewById(R.id.tip_oval);
            case 2:
                return (RoundedImageView) this.holder.findViewById(R.id.notification_cover);
            case 3:
                return (ExpandableNotificationTextView) this.holder.findViewById(R.id.notification_content);
            default:
                return (TextView) this.holder.findViewById(R.id.notification_time);
        }
    }
}
