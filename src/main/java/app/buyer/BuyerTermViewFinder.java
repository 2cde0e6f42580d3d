/*
 * Each instance pairs an adapter view holder with an index. invoke() looks up the view that index
 * selects through the holder's findViewById and casts it to the widget type expected for that id.
 */
package app.buyer;

import android.widget.TextView;

import com.quadetor.base.app.BaseAdapter;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.component.adapter.dialog.BuyerMultitermAdapter;

import kotlin.jvm.functions.Function0;

/** Lazily looks up one of the holder's views, chosen by index. */
public final class BuyerTermViewFinder implements Function0 {
    public final int index;
    public final BuyerMultitermAdapter.ViewHolder holder;

    public BuyerTermViewFinder(BuyerMultitermAdapter.ViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        BaseAdapter.BaseViewHolder viewHolder = this.holder;
        // Indexes 0, 1 and 2 pick the cover image and the two book-name texts; every other index,
        // negative ones included, falls through to the role text.
        switch (this.index) {
            case 0:
                return (RoundedImageView) viewHolder.findViewById(com.quadetor.business.R.id.ic_book_cover);
            case 1:
                return (TextView) viewHolder.findViewById(com.quadetor.business.R.id.tv_book_name_no_role);
            case 2:
                return (TextView) viewHolder.findViewById(com.quadetor.business.R.id.tv_book_name);
            default:
                return (TextView) viewHolder.findViewById(com.quadetor.business.R.id.tv_role);
        }
    }
}
