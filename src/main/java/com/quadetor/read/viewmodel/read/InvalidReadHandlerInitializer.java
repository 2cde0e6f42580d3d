/*
 * Acts as a no-argument function that builds the object named
 * ReaderTimerViewModel$invalidReadHandler$2$1 for the given view model, bound to the main thread's
 * Looper.
 */
package com.quadetor.read.viewmodel.read;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class InvalidReadHandlerInitializer implements Function0 {
    public final ReaderTimerViewModel viewModel;

    public InvalidReadHandlerInitializer(ReaderTimerViewModel readerTimerViewModel) {
        this.viewModel = readerTimerViewModel;
    }

    @Override
    public final Object invoke() {
        // Reading the static field makes sure ReaderTimerViewModel is initialized.
        ReaderTimerViewModel.Companion initTrigger = ReaderTimerViewModel.Companion;
        Looper mainLooper = Looper.getMainLooper();
        // Every call returns a new object; this class stores no result of its own.
        return new ReaderTimerViewModel$invalidReadHandler$2$1(this.viewModel, mainLooper);
    }
}
