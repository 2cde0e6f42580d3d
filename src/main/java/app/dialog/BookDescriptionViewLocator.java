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
        // Indices 0 to 3 select fixed views. Any other index, including negatives, reaches the
        // default branch and returns the ok button.
        switch (index) {
            case 0:
                int cv_parent = R.id.cv_parent;
                // The cast throws ClassCastException if the view under this id has another type. A
                // null result passes the cast.
                return (CardView) builder.findViewById(cv_parent);
            case 1:
                int line_v = R.id.line_v;
                // This view is returned without a cast, so its type is never checked here.
                return builder.findViewById(line_v);
            case 2:
                int tv_title = R.id.tv_title;
                return (TextView) builder.findViewById(tv_title);
            case 3:
                int tv_book_description = R.id.tv_book_description;
                return (TextView) builder.findViewById(tv_book_description);
            default:
                int tv_ok = R.id.tv_ok;
                return (TextView) builder.findViewById(tv_ok);
        }
    }
}
