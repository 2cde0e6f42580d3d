/*
 * Resolves one view of a BuyerSingleBookDialog builder per instance. The constructor stores the
 * builder and an index, and invoke turns that index into a findViewById lookup with the matching
 * cast.
 */
package app.dialog;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;
import com.quadetor.business.component.dialog.read.BuyerSingleBookDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the dialog's views, chosen by index.
public final class BuyerSingleViewLocator implements Function0 {
    public final int index;
    public final BuyerSingleBookDialog.Builder builder;

    public BuyerSingleViewLocator(BuyerSingleBookDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 name the close icon, the cover, the book name, the role and the
        // description. Anything else, such as 5, returns tv_read_now, and a null lookup passes
        // through the cast and comes back as null.
        switch (index) {
            case 0:
                return (AppCompatImageView) builder.findViewById(R.id.buyer_close);
            case 1:
                return (RoundedImageView) builder.findViewById(R.id.ic_book_cover);
            case 2:
                return (TextView) builder.findViewById(R.id.tv_book_name);
            case 3:
                return (TextView) builder.findViewById(R.id.tv_role);
            case 4:
                return (TextView) builder.findViewById(R.id.tv_book_description);
            default:
                return (TextView) builder.findViewById(R.id.tv_read_now);
        }
    }
}
