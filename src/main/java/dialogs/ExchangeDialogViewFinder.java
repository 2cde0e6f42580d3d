package dialogs;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.vips.ExchangeDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the exchange dialog's views, chosen by index.
public final class ExchangeDialogViewFinder implements Function0 {
    public final int index;
    public final ExchangeDialog.Builder builder;

    public ExchangeDialogViewFinder(ExchangeDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 pick the tip text, product card, end explanation and cancel; any other index,
        // negatives included, returns the redeem button.
        switch (this.index) {
            case 0:
                int viewId = R.id.tv_tip_explain;
                return (TextView)this.builder.findViewById(viewId);
            case 1:
                viewId = R.id.exchange_product_card;
                // Index 1 is the only ImageView result. Reordering cases must keep each cast
                // matched to its id, or the cast throws ClassCastException.
                return (ImageView)this.builder.findViewById(viewId);
            case 2:
                viewId = R.id.tv_end_explain;
                return (TextView)this.builder.findViewById(viewId);
            case 3:
                viewId = R.id.tv_cancel;
                return (TextView)this.builder.findViewById(viewId);
            default:
                viewId = R.id.tv_redeem;
                return (TextView)this.builder.findViewById(viewId);
        }
    }
}
