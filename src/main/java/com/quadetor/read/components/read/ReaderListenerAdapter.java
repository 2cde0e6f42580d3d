package com.quadetor.read.components.read;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Fragment result, refresh, load-more and activity result listener that forwards to ReaderActivity.
 */
public final class ReaderListenerAdapter implements FragmentResultListener, OnRefreshListener, OnLoadMoreListener, ActivityResultCallback {
    /**
     * opcode only affects onFragmentResult. The refresh, load-more and activity-result callbacks
     * ignore it.
     */
    public final int opcode;
    public final ReaderActivity activity;

    public ReaderListenerAdapter(ReaderActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Values 0 to 4 each pick a handler. Any other value goes to onBundleEvent2.
        switch (opcode) {
            case 0:
                ReaderActivity.onOneMoreResult(activity, requestKey, bundle); break;
            case 1:
                ReaderActivity.onResultBundleReceived(activity, requestKey, bundle); break;
            case 2:
                ReaderActivity.handleRequestResult(activity, requestKey, bundle); break;
            case 3:
                ReaderActivity.onFragmentResult(activity, requestKey, bundle); break;
            case 4:
                ReaderActivity.onBundleEvent(activity, requestKey, bundle); break;
            default:
                ReaderActivity.onBundleEvent2(activity, requestKey, bundle); break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more always calls onRefreshLayoutBound, whatever the opcode.
        ReaderActivity.onRefreshLayoutBound(activity, refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ReaderActivity.observeSmartRefresh2(activity, refreshLayout);
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast to ActivityResult, so register this only with a contract that
        // produces one. Any other result type throws ClassCastException.
        ReaderActivity.onVipActivityResult(activity, (ActivityResult) result);
    }
}
