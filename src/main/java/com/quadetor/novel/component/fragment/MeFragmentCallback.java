package com.quadetor.novel.component.fragment;

import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.keepdata.UserAllInfo;
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeFragmentCallback implements Function1 {
    public final MeFragment fragment;
    public final int type;

    public MeFragmentCallback(MeFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                fragment.getBinding().meMemberTopView.updateUserInfo((UserAllInfo) obj);
                return Unit.INSTANCE;
            default: {
                List<InboxNotificationDetail> list = (List<InboxNotificationDetail>) obj;
                if (list == null) {
                    fragment.getBinding().inboxItem.showNotification(0L);
                } else {
                    int unreadCount = 0;
                    for (InboxNotificationDetail detail : list) {
                        if (detail.isUnRead()) {
                            unreadCount++;
                        }
                    }
                    LiveDataBus.postBoolean("ME_FRAGMENT_REFRESH_RED_HINT", unreadCount != 0);
                    fragment.getBinding().inboxItem.showNotification(unreadCount);
                }
                // The first unread notification, if any, is shown in the inbox item
                InboxNotificationDetail firstUnread = null;
                if (list != null) {
                    for (InboxNotificationDetail detail : list) {
                        if (detail.isUnRead()) {
                            firstUnread = detail;
                            break;
                        }
                    }
                }
                // showInboxNotificationDetail declares UnsupportedEncodingException (URL decoding).
                try {
                    if (firstUnread != null) {
                        fragment.getBinding().inboxItem.showInboxNotificationDetail(firstUnread);
                        fragment.getBinding().inboxItem.setOnDetailListener(
                                new MeInboxDetailListener(firstUnread, fragment));
                    } else {
                        fragment.getBinding().inboxItem.showInboxNotificationDetail(null);
                    }
                } catch (java.io.UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
