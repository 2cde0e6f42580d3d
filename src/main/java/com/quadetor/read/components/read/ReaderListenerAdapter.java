/*
 * Routes fragment results into ReaderActivity: each instance fixes an activity and an opcode, and
 * onFragmentResult hands the request key and bundle to the handler the opcode selects.
 */
package com.quadetor.read.components.read;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;


/**
 * Fragment result listener that forwards to ReaderActivity.
 */
public final class ReaderListenerAdapter implements FragmentResultListener {
    public final int opcode;
    /**
     * Every handler is called on this activity, and all but the opcode 0 handler also receive it
     * as their first argument.
     */
    public final ReaderActivity activity;

    public ReaderListenerAdapter(ReaderActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    /**
     * Only the opcode picks the handler; the request key is passed on without being checked here.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Values 0 to 4 each pick a handler. Any other value goes to onSendUrgedBottomResult.
        switch (opcode) {
            case 0:
                activity.onOneMoreShowTiredAds(requestKey, bundle); break;
            case 1:
                activity.onPayCloseResult(activity, requestKey, bundle); break;
            case 2:
                activity.onPreparePaymentResult(activity, requestKey, bundle); break;
            case 3:
                activity.onSendContentEndResult(activity, requestKey, bundle); break;
            case 4:
                activity.onEnterLoginResult(activity, requestKey, bundle); break;
            default:
                activity.onSendUrgedBottomResult(activity, requestKey, bundle); break;
        }
    }
}
