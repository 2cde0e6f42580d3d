/*
 * Turns a Long count into the dot shown on a tab of the inbox tab layout, as a Kotlin one-argument
 * function. The type passed in at construction picks the message dot or the notification dot, and
 * the dot shows only while the count is above zero. The argument must be a Long.
 */
package com.quadetor.business.component.ui.general;

import com.quadetor.business.base.BaseBindingActivity;
import com.quadetor.business.databinding.ActivityInboxBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxTabPointCallback implements Function1 {
    public final int type;
    public final InboxActivity activity;

    public InboxTabPointCallback(InboxActivity inboxActivity, int type) {
        this.type = type;
        this.activity = inboxActivity;
    }

    @Override
    public final Object invoke(Object object) {
        BaseBindingActivity activity = this.activity;
        Long count = (Long) object;
        // Only type 0 drives the message dot. Every other value, such as 1 or 7, falls to the
        // notification dot.
        switch (this.type) {
            case 0: {
                ((ActivityInboxBinding) activity.getBinding()).tabLayout.refreshMessagePoint(count.longValue() > 0L);
                // Unit.INSTANCE is the Kotlin void result that Function1 callers expect.
                return Unit.INSTANCE;
            }
            default: {
                ((ActivityInboxBinding) activity.getBinding()).tabLayout.refreshNotificationPoint(count.longValue() > 0L);
                return Unit.INSTANCE;
            }
        }
    }
}
