/*
 * Gives lazy, index-bound access to views of the exchange dialog. Each instance pairs a builder
 * with a fixed index, and invoke looks that one view up through the builder's findViewById every
 * time it is called.
 */
package dialogs;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.vips.ExchangeDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the exchange dialog's views, chosen by index.
public final class ExchangeDialogViewFinder implements Function0 {
    /**
     * 0 is the tip text, 1 the product card image, 2 the end text and 3 the cancel button; any
     * other value returns the redeem button.
     */
    public final int index;
    public final ExchangeDialog.Builder builder;

    public ExchangeDialogViewFinder(ExchangeDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (TextView)this.builder.findViewById(R.id.tv_tip_explain);
            case 1:
                return (ImageView)this.builder.findViewById(R.id.exchange_product_card);
            case 2:
                return (TextView)this.builder.findViewById(R.id.tv_end_explain);
            case 3:
                return (TextView)this.builder.findViewById(R.id.tv_cancel);
            default:
                return (TextView)this.builder.findViewById(R.id.tv_redeem);
        }
    }
}
