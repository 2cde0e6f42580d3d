/*
 * Click listener that dismisses a ContinuousCheckInDialog whenever the view it is attached to is
 * clicked.
 */
package app.dialogs;

import android.view.View;

import com.quadetor.business.component.dialog.ContinuousCheckInDialog;

@SuppressWarnings("CodeBlock2Expr")
public final class DismissClickListener implements View.OnClickListener {
    
    /** {@inheritDoc} */
    @Override
    public final void onClick(View v) {
        // Both branches call dismiss, so the index is stored but never changes what a click does.
        switch (index) {
            case 0 -> {

                dialog.dismiss();
            }
            default -> {

                dialog.dismiss();
            }
        }
    }
    
    /**
     * Constructs a new {@code DismissClickListener}.
     *
     * @param dialog the dialog dismissed on click
     */
    public DismissClickListener(ContinuousCheckInDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }
    
    private final int index;
    private final ContinuousCheckInDialog dialog;
}
