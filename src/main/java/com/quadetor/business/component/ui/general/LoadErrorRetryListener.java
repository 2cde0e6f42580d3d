package com.quadetor.business.component.ui.general;

import android.view.View;

import com.quadetor.business.databinding.LayoutCommonLoadErrorBinding;

/**
 * Retry button on the search page's load-error layout: hides the error and reloads the hot
 * searches and the guess-you-like list.
 */
public final class LoadErrorRetryListener implements View.OnClickListener {
    public final LayoutCommonLoadErrorBinding binding;
    public final SearchActivity activity;

    public LoadErrorRetryListener(SearchActivity searchActivity, LayoutCommonLoadErrorBinding layoutCommonLoadErrorBinding) {
        this.binding = layoutCommonLoadErrorBinding;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        binding.getRoot().setVisibility(View.GONE);
        activity.getViewModel().requestHotSearchVm();
        activity.getBinding().emptySearchContainer.initGuestYouLike();
    }
}
