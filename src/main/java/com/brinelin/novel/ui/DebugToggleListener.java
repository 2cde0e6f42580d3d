/*
 * Passes a checked-change event to one of three debug flag setters in DebugUtilsKt, chosen by the
 * mode fixed at construction: 0 for clipboard, 1 for ScrnOneLink, and any other value for IP.
 */
package com.brinelin.novel.ui;

import android.widget.CompoundButton;

import com.brinelin.novel.tool.DebugUtilsKt;

public final class DebugToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public DebugToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                DebugUtilsKt.setClipboardDebugOpen(isChecked);
                return;
            case 1:
                DebugUtilsKt.setScrnOneLinkDebugOpen(isChecked);
                return;
            // Every mode other than 0 and 1 lands here, including negative values.
            default:
                DebugUtilsKt.setIPDebugOpen(isChecked);
        }
    }
}
