package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.quadetor.business.component.dialog.InsufficientPointsDialog;

/**
 * Index 0 only dismisses. Any other value also posts a fragment result that signals the gifts
 * screen.
 */
@SuppressWarnings({"CodeBlock2Expr", "unused"})
public final class InsufficientPointsClickListener implements View.OnClickListener {

    /** {@inheritDoc} */
    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0 -> {
                dialog.dismiss();
            }
            default -> {
                dialog.dismiss();

                // The bundle is empty, so only the signal itself is delivered. The key must match
                // exactly the one the listener registered.
                Bundle result = new Bundle();

                FragmentKt.setFragmentResult(dialog, "DIALOG_ENTER_GIFTS", result);
            }
        }

    }

    /**
     * Constructs a listener that dismisses the associated dialog; for a non-zero index it also
     * posts the "DIALOG_ENTER_GIFTS" fragment result.
     *
     * @param dialog the dialog associated with this listener
     */
    public InsufficientPointsClickListener(InsufficientPointsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    private final int index;
    private final InsufficientPointsDialog dialog;
}
