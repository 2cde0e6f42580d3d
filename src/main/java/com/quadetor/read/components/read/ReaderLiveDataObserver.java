/*
 * Lets ReaderActivity subscribe its event handlers to LiveData through one class instead of one
 * per event. Each instance fixes an activity and an opcode at construction. onChanged forwards
 * every emitted value to the handler that opcode selects, passing the activity both as receiver
 * and as first argument; nothing is returned or stored.
 */
package com.quadetor.read.components.read;

import androidx.lifecycle.Observer;

import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.business.keepdata.errorChaper.ErrorCorrectionChapterEntity;
import com.quadetor.business.keepdata.pay.Sku;
import com.quadetor.business.tools.read.ReadExitEntity;
import com.quadetor.read.keepdata.ReadSub;
import com.quadetor.read.keepdata.ReadTriggerSubData;
import com.quadetor.read.keepdata.UnlockPassData;

/**
 * LiveData observer that forwards to a ReaderActivity handler chosen by opcode.
 */
public final class ReaderLiveDataObserver implements Observer {
    /**
     * Values 1, 2 and 4 to 22 each pick a handler. Any other value does nothing.
     */
    public final int opcode;
    /**
     * Held by a final field, so the activity stays reachable for as long as this observer stays
     * registered.
     */
    public final ReaderActivity activity;

    /**
     * An observer built with 0 or 3 can still be registered, but it ignores every value it
     * receives.
     */
    public ReaderLiveDataObserver(ReaderActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        // The event is cast to the chosen handler's type. A wrong non-null type throws
        // ClassCastException, while null passes every cast. Cases 2, 8 and 18 to 21 take the
        // event uncast, so values of any type reach them.
        switch (opcode) {
            case 1:
                activity.onReadExitEvent(activity, (ReadExitEntity) event); break;
            case 2:
                activity.onAutoUnlockRefresh(activity, event); break;
            case 4:
                activity.onPremiumSubEvent(activity, (ReadSub) event); break;
            case 5:
                activity.onSkuPayEvent(activity, (Sku) event); break;
            case 6:
                activity.onTriggerSubPay(activity, (ReadTriggerSubData) event); break;
            case 7:
                activity.onUnlockPassEvent(activity, (UnlockPassData) event); break;
            case 8:
                activity.onBackToReadEvent(activity, event); break;
            case 9:
                activity.onFinishEvent(activity, (Boolean) event); break;
            // Cases 10 and 11 both take a Sku; which handler runs depends only on how the observer
            // was built.
            case 10:
                activity.onLockedSkuA(activity, (Sku) event); break;
            case 11:
                activity.onLockedSkuB(activity, (Sku) event); break;
            case 12:
                activity.onErrorCorrectionEvent(activity, (ErrorCorrectionChapterEntity) event); break;
            // The switch chooses between onLoginUrgeTrue and onLoginUrgeFalse by opcode, not by
            // the emitted value, so each receives true and false alike.
            case 13:
                activity.onLoginUrgeTrue(activity, (Boolean) event); break;
            case 14:
                activity.onLoginUrgeFalse(activity, (Boolean) event); break;
            case 15:
                activity.onPreciseAttrRecEvent(activity, (Boolean) event); break;
            case 16:
                activity.onFirstEnterAttrEvent(activity, (Boolean) event); break;
            case 17:
                activity.onEndingRecFirstChapter(activity, (BookDetail) event); break;
            case 18:
                activity.onPurchaseSuccessEvent(activity, event); break;
            case 19:
                activity.onEndingRecFollowEvent(activity, event); break;
            case 20:
                activity.onEndingRecUploadEvent(activity, event); break;
            // Unlike case 9, which casts to Boolean, onFinishEvent2 receives the value uncast.
            case 21:
                activity.onFinishEvent2(activity, event); break;
            case 22:
                activity.onDetailPostEvent(activity, (BookDetail) event); break;
            default:
                break;
        }
    }
}
