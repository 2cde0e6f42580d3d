/*
 * Supplies a view from an EvaluateDialog builder on demand. invoke() looks up the view chosen by
 * index with findViewById and casts it to its widget type, either TextView or FiveStars.
 */
package app.ui.score;

import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.score.EvaluateDialog;
import com.quadetor.business.component.dialog.score.FiveStars;

import kotlin.jvm.functions.Function0;

public final class EvaluateDialogViewFinder implements Function0 {
    /**
     * Indices 0 to 2 pick fixed views. Every other value, including negatives, returns the
     * feedback TextView.
     */
    public final int index;
    public final EvaluateDialog.Builder builder;

    public EvaluateDialogViewFinder(EvaluateDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (TextView) this.builder.findViewById(R.id.tv_not_now_in_poping_up);
            case 1:
                return (FiveStars) this.builder.findViewById(R.id.five_stars);
            case 2:
                return (TextView) this.builder.findViewById(R.id.tv_not_now);
            default:
                return (TextView) this.builder.findViewById(R.id.tv_feedback);
        }
    }
}
