package reader.end;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Scrolls the book-end list back to the top; index 0 is the horizontal holder, others the vertical one.
public final class BookEndScrollTopAction implements Function0<Unit> {
    public final int index;
    public final RecyclerView recycler;

    public BookEndScrollTopAction(RecyclerView recyclerView, int index) {
        this.index = index;
        this.recycler = recyclerView;
    }

    @Override
    public final Unit invoke() {
        // Unit is returned only because Function0 must yield a value.
        Unit invoke;
        // Both branches scroll the same way, so index does not change behaviour; it only shows
        // which holder built the action.
        switch (this.index) {
            case 0:
                this.recycler.scrollToPosition(0);
                invoke = Unit.INSTANCE;
                return invoke;
            default:
                this.recycler.scrollToPosition(0);
                invoke = Unit.INSTANCE;
                return invoke;
        }
    }
}
