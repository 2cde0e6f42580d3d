package com.brinelin.novel.ui;

import android.widget.CompoundButton;

import com.brinelin.novel.tool.DebugUtilsKt;

public final class DebugToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public DebugToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (mode) {
            case 0:
                DebugUtilsKt.setClipboardDebugOpen(z);
                return;
            case 1:
                DebugUtilsKt.setScrnOneLinkDebugOpen(z);
                return;
            default:
                DebugUtilsKt.setIPDebugOpen(z);
        }
    }
}
