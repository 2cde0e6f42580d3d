package com.quadetor.read.components.dialog;

import android.view.View;

/**
 * Dismisses the given SubsExplainDialog on click. Both switch branches call dismiss, so the index
 * passed to the constructor does not change what a click does.
 */
public final class SubsExplainDialogDismissListener implements View.OnClickListener {
    public final int index;
    public final SubsExplainDialog dialog;

    public SubsExplainDialogDismissListener(SubsExplainDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
