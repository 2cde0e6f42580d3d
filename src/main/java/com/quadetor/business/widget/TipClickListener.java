package com.quadetor.business.widget;

import android.view.View;

/**
 * Tap on the tip of an ExpandableTextView: switches between the collapsed and the full text.
 */
final class TipClickListener implements View.OnClickListener {
    private final ExpandableTextView view;

    TipClickListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.expanded = !view.expanded;
        view.toggleEnabled = true;
        view.updateCollapsedText();
    }
}
