/*
 * Shows up to nine ranked books in a sideways-scrolling grid of three rows, with six blank
 * placeholder cells while no data has arrived. The view builds its own GridLayoutManager and
 * DiscoverRankAdapter and returns them from the getters, so callers reach the adapter through
 * getAdapter and feed it with refreshData. refreshData trims incoming data to nine entries and
 * passes a copy of the current list plus the trimmed list to refreshAdapter in the base adapter,
 * which was given DiscoverColumnDiffCallback at construction. changeList replaces the contents of
 * list. Binding fills the rank badge, title, cover and tags, and a click on a real item opens the
 * reader for that book and reports it to the column listener.
 */
package com.quadetor.business.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetor.base.base.BaseAdapter;
import com.quadetor.base.callback.IAdapterDiffCallback;
import com.quadetor.base.widget.MagficTagViewGroup;
import com.quadetor.business.R;
import com.quadetor.business.arouter.AppRouterExtKt;
import com.quadetor.business.arouter.IReadService;
import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.business.listener.OnClickColumnListener;
import com.quadetor.business.listener.OpenBookListener;
import com.quadetor.business.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverRankRecyclerView extends RecyclerView {
    public final DiscoverRankAdapter adapter;
    public final GridLayoutManager layoutManager;

    public DiscoverRankRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A span count of 3 with HORIZONTAL orientation gives three rows filled column by column,
        // so nine books form three columns of three and the list scrolls sideways.
        layoutManager = new GridLayoutManager(getContext(), 3, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        adapter = new DiscoverRankAdapter();
        // Declares that adapter changes never change the RecyclerView's own size, so it can skip a
        // full relayout of itself on item updates.
        setHasFixedSize(true);
        setAdapter(adapter);
    }

    /**
     * Covariant override that returns the field typed as DiscoverRankAdapter, so callers can use
     * refreshData and the setters without a cast.
     */
    @Override
    public DiscoverRankAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public static class DiscoverRankAdapter
            extends BaseAdapter<BookDetail, DiscoverRankAdapter.DiscoverColumnViewHolder> {
        /**
         * Source for both binding and clicks; positions at or past its size are placeholders. It
         * is final, so changeList clears and refills it in place.
         */
        public final ArrayList<BookDetail> list = new ArrayList<>();
        public OpenBookListener openBookListener;
        /**
         * columnName and tabName default to empty strings, so with neither set the click source
         * label is just "_".
         */
        public String columnName = "";
        public String tabName = "";
        public OnClickColumnListener onClickColumnListener;

        public void setOnClickColumnListener(OnClickColumnListener onClickColumnListener) {
            this.onClickColumnListener = onClickColumnListener;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public DiscoverRankAdapter() {
            super(new DiscoverColumnDiffCallback());
        }

        /**
         * subList keeps the first nine entries without copying, e.g. 12 books give indices 0 to 8
         * and 4 books stay at 4.
         */
        public void refreshData(List<BookDetail> newData, OpenBookListener openBookListener) {
            this.openBookListener = openBookListener;
            // The shallow clone is the old snapshot, so it stays fixed even when changeList later
            // clears and refills list.
            refreshAdapter((List<BookDetail>) list.clone(), newData.subList(0, Math.min(newData.size(), 9)));
        }

        @Override
        public void changeList(List<BookDetail> newData) {
            list.clear();
            list.addAll(newData);
        }

        @Override
        public int getItemCount() {
            // An empty list reports six items so the three-row grid shows two placeholder columns
            // before data arrives.
            if (list.size() == 0) {
                return 6;
            }
            // Caps the count at nine even if changeList received more, e.g. 12 entries show 9
            // cells.
            return Math.min(list.size(), 9);
        }

        /**
         * 刷新数据
         *
         * @param newList check if same in areItemsTheSame and areContentsTheSame method
         */
        public void refreshData(ArrayList<BookDetail> newList, OpenBookListener openBookListener) {
            this.openBookListener = openBookListener;
            refreshAdapter((List<BookDetail>) list.clone(), newList.subList(0, Math.min(newList.size(), 9)));
        }

        @Override
        public void onBindViewHolder(@NonNull DiscoverColumnViewHolder holder, int position) {
            // placeholder items shown while the list is empty have no book to bind
            if (position >= list.size()) {
                return;
            }
            BookDetail bookDetail = list.get(position);
            // The item count is capped at nine, so every bound row is at position 0 to 8 and gets
            // the badge drawable chosen below for its position.
            holder.levelView.setVisibility(position > 8 ? View.INVISIBLE : View.VISIBLE);
            if (position == 0) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no1);
            } else if (position == 1) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no2);
            } else if (position == 2) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no3);
            } else if (position == 3) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no4);
            } else if (position == 4) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no5);
            } else if (position == 5) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no6);
            } else if (position == 6) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no7);
            } else if (position == 7) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no8);
            } else if (position == 8) {
                holder.levelView.setImageResource(R.drawable.ic_feature_rank_no9);
            }

            String bookName = bookDetail.getBookName();
            holder.nameView.setText(bookName);
            String cover = bookDetail.getCover();
            // Calls ImageUtils.load with no radius and no placeholder id, so the default
            // placeholder drawable shows while the cover loads or if it fails.
            ImageUtils.load(holder.coverView, cover);

            // setTagInfo is posted to the tag group's message queue, so setTagStyle on the next
            // line runs first. An empty tag list removes both the child views and the tagViews
            // records, so a recycled holder keeps no tags from an earlier book.
            if (bookDetail.getTags().size() > 0) {
                holder.tagGroup.post(new TagInfoRunnable(holder, bookDetail));
                holder.tagGroup.setTagStyle();
            } else {
                holder.tagGroup.removeAllViews();
                holder.tagGroup.tagViews.clear();
            }
        }

        @NonNull
        @Override
        public DiscoverColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_discover_rank, parent, false);
            return new DiscoverColumnViewHolder(view, this);
        }

        public ArrayList<BookDetail> getList() {
            return list;
        }

        public static class DiscoverColumnDiffCallback extends IAdapterDiffCallback<BookDetail> {

            /**
             * Called by the DiffUtil to decide whether two objects represent the same Item.
             * For example, if your items have unique ids, this method should check their id equality.
             *
             * @param oldItemPosition The position of the item in the old list
             * @param newItemPosition The position of the item in the new list
             * @return True if the two items represent the same object or False if they are different.
             */
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Items match on book id alone; a book whose name changed but whose id did not
                // counts as the same item and goes on to areContentsTheSame.
                return oldList.get(oldItemPosition).getBookId() == newList.get(newItemPosition).getBookId();
            }

            /**
             * Called by the DiffUtil when it wants to check whether two items have the same data.
             * DiffUtil uses this information to detect if the contents of an item has changed.
             *
             * @param oldItemPosition The position of the item in the old list
             * @param newItemPosition The position of the item in the new list
             * @return True if the contents of the items are the same or false if they are different.
             */
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                BookDetail oldBook = oldList.get(oldItemPosition);
                BookDetail newBook = newList.get(newItemPosition);
                // Only name, cover and clientSort are compared: a changed cover url makes this
                // false, while a change to tags alone leaves it true.
                return oldBook.getBookName().equals(newBook.getBookName())
                        && oldBook.getCover().equals(newBook.getCover())
                        && oldBook.getClientSort() == newBook.getClientSort();
            }
        }

        /**
         * Keeps a reference to its adapter so that list, tabName, columnName and the column
         * listener are read at click time rather than at bind time.
         */
        public static class DiscoverColumnViewHolder extends ViewHolder implements View.OnClickListener {
            public final ImageView coverView, levelView;
            public final TextView nameView;
            public final DiscoverRankAdapter rankAdapter;
            public final MagficTagViewGroup tagGroup;

            /**
             * Looks up the child views of layout_item_discover_rank and makes the whole item
             * clickable through this holder.
             */
            public DiscoverColumnViewHolder(@NonNull View view, DiscoverRankAdapter rankAdapter) {
                super(view);
                this.rankAdapter = rankAdapter;
                coverView = view.findViewById(R.id.book_cover);
                levelView = view.findViewById(R.id.level_top);
                nameView = view.findViewById(R.id.book_name);
                LinearLayout loadingView = view.findViewById(R.id.loading_view);
                tagGroup = view.findViewById(R.id.rank_book_tag_fl);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // When no reader service is returned, the click does nothing, and the column
                // listener is not called either.
                IReadService readService = AppRouterExtKt.getReaderService();
                if (readService != null) {
                    // The position is NO_POSITION (-1) while the holder is unbound or an adapter
                    // update is pending; the lower bound below catches that case.
                    int position = getBindingAdapterPosition();
                    // placeholder items have no book behind them
                    if (position < 0 || position >= rankAdapter.list.size()) {
                        return;
                    }
                    BookDetail book = rankAdapter.list.get(getBindingAdapterPosition());
                    // The source label joins tabName and columnName with an underscore, e.g. "Hot"
                    // and "Weekly" give "Hot_Weekly".
                    readService.startReadPage(book.getBookId(), rankAdapter.tabName + "_" + rankAdapter.columnName);
                    // The listener is called without a null check, so setOnClickColumnListener
                    // must run before a real item can be clicked.
                    rankAdapter.onClickColumnListener.onClick(getBindingAdapterPosition(), book);
                }
            }
        }
    }
}
