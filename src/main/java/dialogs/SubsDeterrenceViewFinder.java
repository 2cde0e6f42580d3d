/*
 * Supplies lazy lookups for the subscription deterrence dialog's views: price texts, a layout, two
 * icons and the limited time widget. Each instance fixes a builder and an index. Invoke casts the
 * found view to the class expected for that slot, so the layout must use matching view classes.
 */
package dialogs;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.vips.SubsDeterrenceDialog;
import com.quadetor.business.widget.SubsLimitedTimeView;

import kotlin.jvm.functions.Function0;

// Looks up one of the subscription deterrence dialog's views, chosen by index.
public final class SubsDeterrenceViewFinder implements Function0 {
    /**
     * 0 is the discount and 1 the perch view, 2 the prices, 3 the current price, 4 the start price
     * text and 5 its layout. 6 and 7 are icons and 8 the gotcha button; 9 or more returns the
     * limited time view.
     */
    public final int index;
    public final SubsDeterrenceDialog.Builder builder;

    public SubsDeterrenceViewFinder(SubsDeterrenceDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return (AppCompatTextView) builder.findViewById(R.id.tv_discount);
            case 1:
                return (AppCompatTextView) builder.findViewById(R.id.view_perch);
            case 2:
                return (AppCompatTextView) builder.findViewById(R.id.tv_prices);
            case 3:
                return (AppCompatTextView) builder.findViewById(R.id.tv_price_now);
            case 4:
                return (AppCompatTextView) builder.findViewById(R.id.tv_start_price);
            case 5:
                return (ConstraintLayout) builder.findViewById(R.id.cl_start_price);
            case 6:
                return (AppCompatImageView) builder.findViewById(R.id.ic_subscribe_deterrence_tv);
            case 7:
                return (AppCompatImageView) builder.findViewById(R.id.ic_close);
            case 8:
                return (AppCompatTextView) builder.findViewById(R.id.tv_gotcha);
            default:
                return (SubsLimitedTimeView) builder.findViewById(R.id.view_subs_time);
        }
    }
}
