/*
 * Kotlin Function0 that finds one of three TextViews on a LogOutDialog.Builder each time it is
 * invoked, so a single class serves as the provider for all three. No result is cached, so every
 * call repeats the findViewById.
 */
package dialog.logout;

import android.widget.TextView;

import com.quadetor.business.component.dialog.login.LogOutDialog;

import kotlin.jvm.functions.Function0;

/** Looks up one of the dialog's text views, selected by {@code viewIndex}. */
public final class LogOutDialogTextViewProvider implements Function0<TextView> {
    /**
     * 0 selects tv_log_out_tip and 1 selects tv_ui_left; any other value, negative ones included,
     * falls through to tv_ui_right.
     */
    public final int viewIndex;
    public final LogOutDialog.Builder builder;

    public LogOutDialogTextViewProvider(LogOutDialog.Builder builder, int viewIndex) {
        this.viewIndex = viewIndex;
        this.builder = builder;
    }

    @Override
    public final TextView invoke() {
        switch (this.viewIndex) {
            case 0:
                return (TextView) this.builder.findViewById(com.quadetor.business.R.id.tv_log_out_tip);
            case 1:
                return (TextView) this.builder.findViewById(com.quadetor.business.R.id.tv_ui_left);
            default:
                return (TextView) this.builder.findViewById(com.quadetor.business.R.id.tv_ui_right);
        }
    }
}
