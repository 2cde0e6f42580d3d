// Stand-in for an obfuscated helper class that R8 placed in Material's datepicker package
// (com.google.android.material.datepicker.e): androidx.room.support.MergedCapturingLambda (the launcher progress bar) calls
// s(bar, progress) on Android N and later, which sets the progress with animation.
package com.google.android.material.datepicker;

import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

public final class e {

    private e() {
    }

    @RequiresApi(24)
    public static void s(ProgressBar bar, int progress) {
        bar.setProgress(progress, true);
    }
}
