/*
 * Returns either the close icon or the book list of a BuyerMultitermBookDialog builder, depending
 * on the index fixed at construction.
 */
package app.dialog;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.read.BuyerMultitermBookDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the dialog's views, chosen by index.
public final class BuyerMultitermViewLocator implements Function0 {
    public final int index;
    public final BuyerMultitermBookDialog.Builder builder;

    public BuyerMultitermViewLocator(BuyerMultitermBookDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the close icon, and every other index, including negative ones, returns
        // the RecyclerView. If the view under an id has another type, the cast throws
        // ClassCastException.
        switch (index) {
            case 0:
                return (AppCompatImageView) builder.findViewById(R.id.buyer_close);
            default:
                return (RecyclerView) builder.findViewById(R.id.rv_buyer_multiterm_book);
        }
    }
}
