/*
 * Provides lazy view lookups for the subscription failure dialog. An instance holds a builder and
 * an index, and invoke finds that view through the builder on each call.
 */
package dialogs;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.vips.SubsFailDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the subscription failure dialog's views, chosen by index.
public final class SubsFailViewFinder implements Function0 {
    /**
     * 0 is cancel, 1 feedback and 2 retry; any other value returns the ll_btn LinearLayout rather
     * than a TextView.
     */
    public final int index;
    public final SubsFailDialog.Builder builder;

    public SubsFailViewFinder(SubsFailDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return (TextView) builder.findViewById(R.id.tv_cancel);
            case 1:
                return (TextView) builder.findViewById(R.id.tv_feedback);
            case 2:
                return (TextView) builder.findViewById(R.id.tv_retry);
            default:
                return (LinearLayout) builder.findViewById(R.id.ll_btn);
        }
    }
}
