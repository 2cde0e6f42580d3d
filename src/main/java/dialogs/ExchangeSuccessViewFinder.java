/*
 * Looks up views of the exchange success dialog lazily: an instance binds a builder and an index,
 * and each invoke finds the chosen view again through the builder.
 */
package dialogs;

import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.vips.ExchangeSuccessDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the exchange success dialog's views, chosen by index.
public final class ExchangeSuccessViewFinder implements Function0 {
    /**
     * 0 is the premium label and 1 the expiry date text; any other value yields the OK button.
     */
    public final int index;
    public final ExchangeSuccessDialog.Builder builder;

    public ExchangeSuccessViewFinder(ExchangeSuccessDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (TextView)this.builder.findViewById(R.id.tv_premium);
            case 1:
                return (TextView)this.builder.findViewById(R.id.tv_expires_date);
            default:
                return (TextView)this.builder.findViewById(R.id.tv_ok);
        }
    }
}
