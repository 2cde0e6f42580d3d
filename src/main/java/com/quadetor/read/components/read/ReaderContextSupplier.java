/*
 * Exposes ReaderActivity and ReaderSettingPanel factories as Kotlin no-argument functions; invoke
 * calls the one the fixed opcode selects and returns its result.
 */
package com.quadetor.read.components.read;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that forwards to a ReaderActivity or ReaderSettingPanel factory chosen by opcode.
 */
public final class ReaderContextSupplier implements Function0 {
    public final int opcode;
    public final Context context;

    public ReaderContextSupplier(Context context, int opcode) {
        this.opcode = opcode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 to 2 cast the context to ReaderActivity and throw ClassCastException for any
        // other Context; every other opcode passes the context as is to createReaderViewModel.
        switch (opcode) {
            case 0:
                return ReaderActivity.checkCacheBeforeExit((ReaderActivity) context);
            case 1:
                return ReaderActivity.createLinearLayoutManager((ReaderActivity) context);
            case 2:
                return ReaderActivity.readerAdapterOf((ReaderActivity) context);
            default:
                return ReaderSettingPanel.createReaderViewModel(context);
        }
    }
}
