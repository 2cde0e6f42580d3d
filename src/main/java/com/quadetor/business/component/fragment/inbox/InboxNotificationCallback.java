/*
 * Function1 that applies loaded inbox notification results to InboxNotificationFragment, choosing
 * its action from callbackType. A full reload replaces the adapter data, switches between the
 * empty and content views and posts the unread count on LiveDataBus; a later page is appended to
 * the adapter; any other type turns off load-more. Every branch returns Unit.
 */
package com.quadetor.business.component.fragment.inbox;

import com.quadetor.base.app.AppAdapter;
import com.quadetor.base.eventBus.LiveDataBus;
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Handles the notification list callbacks: 0 = refreshed list, 1 = next page, other = no more pages.
public final class InboxNotificationCallback implements Function1 {
    public final int callbackType;
    public final InboxNotificationFragment fragment;

    public InboxNotificationCallback(InboxNotificationFragment inboxNotificationFragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = inboxNotificationFragment;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.callbackType) {
            case 0:
                List list = (List) result;
                // Both the refresh and load-more indicators are stopped, whichever one started the
                // request.
                if (this.fragment.getBinding().smartRefresh.isRefreshing()) {
                    this.fragment.getBinding().smartRefresh.finishRefresh();
                }
                if (this.fragment.getBinding().smartRefresh.isLoading()) {
                    this.fragment.getBinding().smartRefresh.finishLoadMore();
                }
                // For a null or empty result only the empty view is shown; the adapter keeps its
                // old rows and no unread count is posted.
                if (list == null || list.isEmpty()) {
                    this.fragment.getBinding().smartLayout.showEmpty();
                } else {
                    this.fragment.getBinding().smartLayout.showContent();
                    AppAdapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        adapter.clearData();
                    }
                    AppAdapter targetAdapter = this.fragment.adapter;
                    if (targetAdapter != null) {
                        targetAdapter.setData(list);
                        Iterable<InboxNotificationDetail> iterable = list;
                        boolean isCollection = iterable instanceof Collection;
                        int unreadCount = 0;
                        // Counts unread items: with three notifications of which two are unread, 2
                        // is posted. throwCountOverflow is called if the count wraps negative.
                        if (!isCollection || !((Collection) iterable).isEmpty()) {
                            for (InboxNotificationDetail inboxNotificationDetail : iterable) {
                                if (inboxNotificationDetail.isUnRead() && (unreadCount = unreadCount + 1) < 0) {
                                    CollectionsKt.throwCountOverflow();
                                }
                            }
                        }
                        // Posted only when the adapter exists, so a missing adapter leaves the red
                        // hint unchanged.
                        LiveDataBus.postInt("ME_INBOX_TAB_SWATCH_NOTIFICATION_RED_HINT", unreadCount);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                List page = (List) result;
                if (this.fragment.getBinding().smartRefresh.isRefreshing()) {
                    this.fragment.getBinding().smartRefresh.finishRefresh();
                }
                if (this.fragment.getBinding().smartRefresh.isLoading()) {
                    this.fragment.getBinding().smartRefresh.finishLoadMore();
                }
                // A null page is ignored; the refresh and load-more states were still finished
                // above.
                if (page != null) {
                    AppAdapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        adapter.addData(page);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The result is ignored; this branch only stops further load-more requests.
                this.fragment.getBinding().smartRefresh.setEnableLoadMore(false);
                return Unit.INSTANCE;
        }
    }
}
