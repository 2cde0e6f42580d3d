/*
 * Runs once when the main thread's message queue goes idle. It sends the priority home dialog task
 * and then calls back into the activity.
 */
package com.quadetor.novel.component;

import android.os.MessageQueue;

public final class MainIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        // The argument true is passed on every idle run, and the dialog task must already be
        // injected at this point.
        activity.getMHomeDialogTask().sendPriorityTask(true);
        activity.startIdleHandler();
        // Run only once.
        return false;
    }

    public MainIdleHandler(BookTokMainActivity activity) {
        this.activity = activity;
    }

    public final BookTokMainActivity activity;
}
