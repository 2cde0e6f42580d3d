/*
 * Looks up one view of a CommonDialog.Builder on demand. Each instance holds a builder and an
 * index fixed at construction. invoke() maps the index to a layout id, calls findViewById on the
 * builder and returns the view it finds. As a Function0 it can be passed wherever a Kotlin
 * no-argument function is expected, and each invoke call repeats the lookup instead of keeping the
 * result.
 */
package app.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadetor.business.component.dialog.CommonDialog;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({"ReassignedVariable", "CodeBlock2Expr", "unused"})
public final class DialogViewFinder implements Function0<Object> {

    /** {@inheritDoc} */
    @Override
    public final Object invoke() {
        Object result;
        // Index 0 returns the container, 1 the title, 2 the cancel text and 3 the line view; the
        // casts throw ClassCastException if the found view has another type.
        switch (index) {
            case 0 -> {

                ViewGroup container = (ViewGroup) builder.findViewById(com.quadetor.business.R.id.ll_ui_container);

                result = container;
            }
            case 1 -> {

                TextView title = (TextView) builder.findViewById(com.quadetor.business.R.id.tv_ui_title);

                result = title;
            }
            case 2 -> {

                TextView cancel = (TextView) builder.findViewById(com.quadetor.business.R.id.tv_ui_cancel);

                result = cancel;
            }
            case 3 -> {

                // There is no cast here, so a view of any type is returned for the line.
                View line = builder.findViewById(com.quadetor.business.R.id.v_ui_line);

                result = line;
            }
            // Any index outside 0 to 3, such as 4 or -1, lands here and returns the confirm view,
            // so a wrong index gives a view rather than an error.
            default -> {

                TextView confirm = (TextView) builder.findViewById(com.quadetor.business.R.id.tv_ui_confirm);

                result = confirm;
            }
        }
        return result;
    }

    /**
     * Constructs a finder that looks up the view chosen by {@code index} in the dialog builder.
     *
     * @param builder The dialog builder whose views are looked up.
     */
    public DialogViewFinder(CommonDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    private final int index;
    private final CommonDialog.Builder builder;
}
