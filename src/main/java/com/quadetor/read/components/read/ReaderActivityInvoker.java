/*
 * Lets ReaderActivity hand its static handlers to code that expects a Kotlin one-argument
 * function, without a separate class for each. An instance pairs the activity with an opcode.
 * invoke casts its single argument to the type the selected handler takes, calls the handler with
 * the activity first, and returns whatever that handler returns.
 */
package com.quadetor.read.components.read;

import com.quadetor.base.database.entity.BookChapter;
import com.quadetor.business.component.model.BindResult;
import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.read.keepdata.UnlockListPassData;
import com.quadetor.read.keepdata.UnlockPassData;
import com.quadetor.read.pagingSource.ReaderPagerItem;
import com.quadetor.read.viewmodel.data.ChapterUnlockRevenueEntity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that forwards to a ReaderActivity handler chosen by opcode.
 */
public final class ReaderActivityInvoker implements Function1 {
    /**
     * Opcodes 0 to 27 each select one handler; every other value, including negatives, reaches
     * onUnlockAdDataChanged through the default branch.
     */
    public final int opcode;
    /**
     * Passed as the first argument to the selected static handler rather than used as a receiver.
     */
    public final ReaderActivity activity;

    public ReaderActivityInvoker(ReaderActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    /**
     * Implements the raw Function1, so callers pass and receive plain Object and type checking
     * happens only at the casts below.
     */
    @Override
    public final Object invoke(Object p1) {
        // A non-null argument of the wrong type throws ClassCastException at the cast, while null
        // passes any cast and reaches the handler unchanged. The List casts check only the outer
        // type, so element types go unchecked here. For example, new
        // ReaderActivityInvoker(activity, 18).invoke(item) calls handlePagerItem(activity, item)
        // and returns its result.
        switch (opcode) {
            case 0:
                return ReaderActivity.onVmUnit(activity, (Unit) p1);
            case 1:
                return ReaderActivity.onVmLongChanged(activity, (Long) p1);
            case 2:
                return ReaderActivity.onReaderVmUnitSecond(activity, (Unit) p1);
            case 3:
                return ReaderActivity.onVmFlagTwoUpdated(activity, (Boolean) p1);
            case 4:
                return ReaderActivity.onVmFlagChanged(activity, (Boolean) p1);
            case 5:
                return ReaderActivity.onBookDetailUpdated(activity, (BookDetail) p1);
            case 6:
                return ReaderActivity.onVmUnitEvent(activity, (Unit) p1);
            case 7:
                return ReaderActivity.onVmBooleanFirst(activity, (Boolean) p1);
            case 8:
                return ReaderActivity.onVmBooleanSecond(activity, (Boolean) p1);
            case 9:
                return ReaderActivity.onReaderVmUnitThird(activity, (Unit) p1);
            case 10:
                return ReaderActivity.onUnlockListResult(activity, (UnlockListPassData) p1);
            case 11:
                return ReaderActivity.handleListUpdate36(activity, (List) p1);
            case 12:
                return ReaderActivity.handleListUpdate66(activity, (List) p1);
            case 13:
                return ReaderActivity.handleListUpdate68(activity, (List) p1);
            case 14:
                return ReaderActivity.onVmFlagUpdated(activity, (Boolean) p1);
            case 15:
                return ReaderActivity.handleListUpdate38(activity, (List) p1);
            case 16:
                return ReaderActivity.onListUpdated(activity, (List) p1);
            case 17:
                return ReaderActivity.onBookListUpdated(activity, (List) p1);
            case 18:
                return ReaderActivity.handlePagerItem(activity, (ReaderPagerItem) p1);
            case 19:
                return ReaderActivity.onAdPairUpdated(activity, (Pair) p1);
            case 20:
                return ReaderActivity.onPagerItemUpdate(activity, (ReaderPagerItem) p1);
            case 21:
                return ReaderActivity.onVmBooleanChanged(activity, (Boolean) p1);
            case 22:
                return ReaderActivity.onPairUpdated(activity, (Pair) p1);
            case 23:
                return ReaderActivity.handleChapterSelected(activity, (BookChapter) p1);
            case 24:
                return ReaderActivity.handleAdVmPair(activity, (Pair) p1);
            case 25:
                return ReaderActivity.onAdPairChanged(activity, (Pair) p1);
            case 26:
                return ReaderActivity.handleBindResult(activity, (BindResult) p1);
            case 27:
                return ReaderActivity.handleUnlockRevenue(activity, (ChapterUnlockRevenueEntity) p1);
            default:
                return ReaderActivity.onUnlockAdDataChanged(activity, (UnlockPassData) p1);
        }
    }
}
