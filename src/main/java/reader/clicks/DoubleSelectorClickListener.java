/*
 * Reports a tap on one half of a ReaderDoubleSelector to its listener: kind 0 sends START and
 * every other kind sends END.
 */
package reader.clicks;

import android.view.View;

import com.quadetor.read.widgets.read.DoubleSelectorState;
import com.quadetor.read.widgets.read.ReaderDoubleSelector;
import com.quadetor.read.widgets.read.ReaderDoubleSelectorListener;

public final class DoubleSelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final ReaderDoubleSelector selector;

    public DoubleSelectorClickListener(ReaderDoubleSelector readerDoubleSelector, int kind) {
        this.kind = kind;
        this.selector = readerDoubleSelector;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The listener is read at click time, so one set after this object was built is
                // still used, and with none set the click does nothing.
                ReaderDoubleSelectorListener readerDoubleSelectorListener = this.selector.getReaderSelectorListener();
                if (readerDoubleSelectorListener != null) {
                    readerDoubleSelectorListener.onSelected(DoubleSelectorState.START.INSTANCE);
                }
                return;
            // Unlike the pager selector's clicks, nothing here changes the selector's own state;
            // only the listener learns of the choice.
            default:
                ReaderDoubleSelectorListener readerDoubleSelectorListener2 = this.selector.getReaderSelectorListener();
                if (readerDoubleSelectorListener2 != null) {
                    readerDoubleSelectorListener2.onSelected(DoubleSelectorState.END.INSTANCE);
                }
                return;
        }
    }
}
