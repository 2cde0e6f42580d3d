/*
 * Looks up one view of a ScreenshotPromptDialog.Builder on demand. The index chosen at
 * construction selects the layout id, and invoke() returns the view that findViewById gives.
 * Nothing is cached, so each call looks the view up again.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quadetor.business.component.dialog.ScreenshotPromptDialog;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({"ReassignedVariable", "unused"})
public final class ScreenshotPromptViewFinder implements Function0<Object> {

    /** {@inheritDoc} */
    @Override
    public final Object invoke() {
        Object result;
        // Index 0 returns the CardView parent, 1 the line view and 2 the tip text; the casts fail
        // with ClassCastException if the found view has another type.
        switch (index) {
            case 0 -> {

                CardView parent = (CardView) builder.findViewById(com.quadetor.business.R.id.cv_parent);

                result = parent;
            }
            case 1 -> {

                View line = builder.findViewById(com.quadetor.business.R.id.line_v);

                result = line;
            }
            case 2 -> {

                TextView tip = (TextView) builder.findViewById(com.quadetor.business.R.id.tv_prompt_tip);

                result = tip;
            }
            // Every other index, such as 3 or -1, returns the ok text view, so an out-of-range
            // index still yields a view.
            default -> {

                TextView ok = (TextView) builder.findViewById(com.quadetor.business.R.id.tv_ok);

                result = ok;
            }
        }
        return result;
    }

    /**
     * Constructs a new instance using the provided dialog builder.
     *
     * @param builder The dialog builder whose views are looked up.
     */
    public ScreenshotPromptViewFinder(ScreenshotPromptDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    private final int index;
    private final ScreenshotPromptDialog.Builder builder;
}
