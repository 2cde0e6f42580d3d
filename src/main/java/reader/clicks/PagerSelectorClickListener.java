/*
 * Handles taps on the three segments of a ReaderPagerSelector. Kind 0 selects START and reports 1,
 * kind 1 selects MIDDLE and reports 2, and any other kind selects END and reports 3.
 */
package reader.clicks;

import android.view.View;

import com.quadetor.read.widgets.read.ReaderPagerSelector;
import com.quadetor.read.widgets.read.ReaderSelectorListener;
import com.quadetor.read.widgets.read.SelectorState;

public final class PagerSelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final ReaderPagerSelector selector;

    public PagerSelectorClickListener(ReaderPagerSelector readerPagerSelector, int kind) {
        this.kind = kind;
        this.selector = readerPagerSelector;
    }

    @Override
    public final void onClick(View v) {
        ReaderPagerSelector readerPagerSelector = this.selector;
        switch (this.kind) {
            case 0:
                // The state is set before the listener runs, so a listener that reads the selector
                // during onSelected already sees the new segment. The state also changes when no
                // listener is set.
                readerPagerSelector.setSelectedSate(SelectorState.START.INSTANCE);
                ReaderSelectorListener listener = readerPagerSelector.getReaderSelectorListener();
                if (listener != null) {
                    // Positions are one-based: START is 1, MIDDLE is 2 and END is 3.
                    listener.onSelected(1);
                }
                return;
            case 1:
                readerPagerSelector.setSelectedSate(SelectorState.MIDDLE.INSTANCE);
                ReaderSelectorListener listener2 = readerPagerSelector.getReaderSelectorListener();
                if (listener2 != null) {
                    listener2.onSelected(2);
                }
                return;
            default:
                readerPagerSelector.setSelectedSate(SelectorState.END.INSTANCE);
                // The listener is looked up on every click, so replacing it on the selector takes
                // effect without new click listeners.
                ReaderSelectorListener listener3 = readerPagerSelector.getReaderSelectorListener();
                if (listener3 != null) {
                    listener3.onSelected(3);
                }
                return;
        }
    }
}
