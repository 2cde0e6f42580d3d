package com.quadetor.read.components.read;

import android.view.KeyEvent;

import com.quadetor.read.keepdata.UnlockListPassData;


/**
 * Runnable that forwards to a ReaderActivity helper chosen by opcode.
 */
public final class ReaderTaskRunnable implements Runnable {
    /**
     * 0 handles an unlock list; any other value does nothing.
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
                ((ReaderActivity) target).observeUnlockList((UnlockListPassData) payload);
                break;
            default:
                break;
        }
    }
}
