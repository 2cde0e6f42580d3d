/*
 * Does the same job as the Function1 callback but as a LiveData Observer taking an Integer count.
 * It toggles the inbox tab's message dot for type 0 and the notification dot for any other type.
 * Each emitted value redraws the dot.
 */
package com.quadetor.business.component.ui.general;

import androidx.lifecycle.Observer;

import com.quadetor.business.base.BaseBindingActivity;
import com.quadetor.business.databinding.ActivityInboxBinding;

public final class InboxTabPointObserver implements Observer {
    public final int type;
    public final InboxActivity activity;

    public InboxTabPointObserver(InboxActivity inboxActivity, int type) {
        this.type = type;
        this.activity = inboxActivity;
    }

    @Override
    public final void onChanged(Object object) {
        BaseBindingActivity activity = this.activity;
        Integer count = (Integer) object;
        // The type is fixed at construction, so one observer instance only ever updates one of the
        // two dots.
        switch (this.type) {
            case 0: {
                ((ActivityInboxBinding) activity.getBinding()).tabLayout.refreshMessagePoint(count.intValue() > 0);
                return;
            }
            default: {
                ((ActivityInboxBinding) activity.getBinding()).tabLayout.refreshNotificationPoint(count.intValue() > 0);
                return;
            }
        }
    }
}
