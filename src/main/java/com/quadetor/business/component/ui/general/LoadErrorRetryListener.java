package com.quadetor.business.component.ui.general;

import android.view.View;

import com.quadetor.business.databinding.LayoutCommonLoadErrorBinding;

/**
 * Retry button on the search page's load-error layout. The click is passed on, together with the
 * error binding and the activity, to the shared retry handler.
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
        SearchActivity$collectUIState$1$1$2.onRetryClick(this.binding, this.activity, view);
    }
}
