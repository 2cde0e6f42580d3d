/*
 * Supplies a TextView from a GoodReviewRewardDialog builder on demand. invoke() uses the index to
 * pick which id findViewById looks up.
 */
package app.ui.score;

import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.score.GoodReviewRewardDialog;

import kotlin.jvm.functions.Function0;

public final class GoodReviewRewardViewFinder implements Function0 {
    /**
     * Only 0 selects the get-it text. Every other value returns the number TextView.
     */
    public final int index;
    public final GoodReviewRewardDialog.Builder builder;

    public GoodReviewRewardViewFinder(GoodReviewRewardDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (TextView) this.builder.findViewById(R.id.tv_get_it);
            default:
                return (TextView) this.builder.findViewById(R.id.tv_timmit_number);
        }
    }
}
