package com.quadetor.read.components.read;

import android.view.KeyEvent;

import com.quadetor.read.keepdata.UnlockListPassData;
import com.quadetor.read.pagingSource.ReaderPagerItem;
import com.quadetor.read.widgets.read.ReadingTouchContainer;

import java.util.List;

/**
 * Runnable that forwards to a ReaderActivity helper chosen by opcode.
 */
public final class ReaderTaskRunnable implements Runnable {
    /**
     * 0 handles an unlock list, 1 a touch-container list, and any other value reading content.
     */
    public final int opcode;
    public final KeyEvent.Callback target;
    public final Object payload;

    /**
     * target and payload must match the opcode's types, or run() throws ClassCastException.
     */
    public ReaderTaskRunnable(KeyEvent.Callback target, Object payload, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                ReaderActivity.handleUnlockListData((ReaderActivity) target, (UnlockListPassData) payload);
                break;
            case 1:
                ReaderActivity.applyListToTouchContainer((ReadingTouchContainer) target, (List) payload);
                break;
            default:
                ReaderActivity.onReadingContentUpdate((ReaderActivity) target, (ReaderPagerItem.ReadingContent) payload);
                break;
        }
    }
}
