package com.quadetor.read.components.read;

import androidx.lifecycle.Observer;

import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.business.keepdata.errorChaper.ErrorCorrectionChapterEntity;
import com.quadetor.business.keepdata.pay.Sku;
import com.quadetor.business.tools.read.ReadExitEntity;
import com.quadetor.read.keepdata.ReadSub;
import com.quadetor.read.keepdata.ReadSubPassData;
import com.quadetor.read.keepdata.ReadTriggerSubData;
import com.quadetor.read.keepdata.UnlockPassData;
import com.quadetor.read.viewmodel.data.BatchUnlockRevenueEntity;

/**
 * LiveData observer that forwards to a ReaderActivity handler chosen by opcode.
 */
public final class ReaderLiveDataObserver implements Observer {
    /**
     * Values 0 to 23 each pick a handler. Any other value goes to handleReadPageEvent.
     */
    public final int opcode;
    public final ReaderActivity activity;

    /**
     * Each observer instance serves one opcode, so a LiveData needs its own instance per handler.
     */
    public ReaderLiveDataObserver(ReaderActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        // The event is cast to the chosen handler's type. A wrong non-null type throws
        // ClassCastException, while null passes every cast. Cases 2, 8 and 18 to 21, plus the
        // default, take the event uncast, so values of any type reach them.
        switch (opcode) {
            case 0:
                ReaderActivity.onReaderFlagChanged(activity, (Boolean) event); break;
            case 1:
                ReaderActivity.onReadExitEvent(activity, (ReadExitEntity) event); break;
            case 2:
                ReaderActivity.onObjectEvent(activity, event); break;
            case 3:
                ReaderActivity.onReadSubEvent(activity, (ReadSubPassData) event); break;
            case 4:
                ReaderActivity.onReadSubChanged(activity, (ReadSub) event); break;
            case 5:
                // Opcodes 5, 10 and 11 all take a Sku but call three different handlers, so
                // swapping them changes behaviour.
                ReaderActivity.onSkuEvent2(activity, (Sku) event); break;
            case 6:
                ReaderActivity.onTriggerSubData(activity, (ReadTriggerSubData) event); break;
            case 7:
                ReaderActivity.onUnlockPassResult(activity, (UnlockPassData) event); break;
            case 8:
                ReaderActivity.onEventTrigger(activity, event); break;
            case 9:
                ReaderActivity.handleBooleanEvent(activity, (Boolean) event); break;
            case 10:
                ReaderActivity.onSkuChanged(activity, (Sku) event); break;
            case 11:
                ReaderActivity.onSkuEvent(activity, (Sku) event); break;
            case 12:
                ReaderActivity.handleErrorCorrectionChapter(activity, (ErrorCorrectionChapterEntity) event); break;
            case 13:
                ReaderActivity.onEventBoolean(activity, (Boolean) event); break;
            case 14:
                ReaderActivity.onEventFlagChanged(activity, (Boolean) event); break;
            case 15:
                ReaderActivity.onBooleanEvent(activity, (Boolean) event); break;
            case 16:
                ReaderActivity.onEventBoolean2(activity, (Boolean) event); break;
            case 17:
                ReaderActivity.observeEvent2(activity, (BookDetail) event); break;
            case 18:
                ReaderActivity.onObjectEventSecond(activity, event); break;
            case 19:
                ReaderActivity.onEventPayload(activity, event); break;
            case 20:
                ReaderActivity.onEventObject(activity, event); break;
            case 21:
                ReaderActivity.onEventObject2(activity, event); break;
            case 22:
                ReaderActivity.onBookDetailEvent(activity, (BookDetail) event); break;
            case 23:
                ReaderActivity.onBatchUnlockRevenue(activity, (BatchUnlockRevenueEntity) event); break;
            default:
                ReaderActivity.handleReadPageEvent(activity, event); break;
        }
    }
}
