/*
 * Maps a fixed index to one view of a BookDescriptionDialog builder and returns it from invoke as
 * the Function0 result. The constructor stores the builder and the index once, so every call on
 * one instance looks up the same view.
 */
package app.dialog;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.read.BookDescriptionDialog;

import kotlin.jvm.functions.Function0;

// Looks up one of the dialog's views, chosen by index.
public final class BookDescriptionViewLocator implements Function0 {
    public final int index;
    public final BookDescriptionDialog.Builder builder;

    public BookDescriptionViewLocator(BookDescriptionDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 pick named views, and any other value, such as 4 or -1, falls through to
        // tv_ok.
        switch (index) {
            case 0:
                return (CardView) builder.findViewById(R.id.cv_parent);
            case 1:
                return builder.findViewById(R.id.line_v);
            case 2:
                return (TextView) builder.findViewById(R.id.tv_title);
            case 3:
                return (TextView) builder.findViewById(R.id.tv_book_description);
            default:
                return (TextView) builder.findViewById(R.id.tv_ok);
        }
    }
}
