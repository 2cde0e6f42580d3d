/*
 * Click listener for the floating recommendation of a ContinueReadFirstPageView: kind 0 closes it
 * and any other kind reports a click on the recommendation.
 */
package com.quadetor.business.widget.suspension;

import android.view.View;

import com.quadetor.business.tools.ViewExtensionsKt;

public final class ContinueReadClickListener implements View.OnClickListener {
    public final int kind;
    public final ContinueReadFirstPageView view;
    public ContinueReadClickListener(ContinueReadFirstPageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The dismissed flag is set before hiding, so later calls to show keep the flow hidden
            // rather than bringing it back.
            case 0: view.flowDismissed = true;
                ViewExtensionsKt.gone(view.flowBinding.getRoot(), true);
                return;
            default: MainPagerFlowClickListener flowListener = view.flowListener;
                if (flowListener != null) {
                    flowListener.onFlowRecommendClick(view.flowPlace);
                }
                return;
        }
    }
}
