/*
 * Shows up to 12 books, each a cover image plus title, in a two-row grid that scrolls
 * horizontally. The view builds its own TwoColumnAdapter. Callers push data through refreshData,
 * which snapshots the current items, trims the new list to 12 and hands both lists to the base
 * adapter's refreshAdapter, with DiscoverColumnDiffCallback doing the comparison. Taps go from
 * each DiscoverColumnViewHolder back to the adapter's clickListener along with the position and
 * book. While no books are loaded, the grid still shows 12 empty cells.
 */
package com.quadetor.novel.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetor.base.base.BaseAdapter;
import com.quadetor.base.callback.IAdapterDiffCallback;
import com.quadetor.base.utils.SecurityUtils;
import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.business.listener.OnClickColumnListener;
import com.quadetor.business.listener.OpenBookListener;
import com.quadetor.business.utils.ImageUtils;
import com.quadetor.novel.R;

import java.util.ArrayList;
import java.util.List;

/** 双列展示的rv */
public class CommonColumnRecyclerView extends RecyclerView {

    public final TwoColumnAdapter adapter;

    public CommonColumnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 初始化适配器
        adapter = new TwoColumnAdapter();
        // 初始化布局管理器
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        setLayoutManager(manager);
        // 设置适配器
        setAdapter(adapter);
    }

    /**
     * The covariant return type lets callers reach refreshData and the listeners without casting.
     */
    @Override
    public TwoColumnAdapter getAdapter() {
        return adapter;
    }

    public static class TwoColumnAdapter extends BaseAdapter<BookDetail, TwoColumnAdapter.DiscoverColumnViewHolder> {

        public OpenBookListener bookListener;
        public OnClickColumnListener clickListener;
        /**
         * changeList rewrites this list by copying elements into it, so a subList view passed in
         * is never kept.
         */
        public final ArrayList<BookDetail> list = new ArrayList<>();

        public TwoColumnAdapter() {
            super(new DiscoverColumnDiffCallback());
        }

        @NonNull
        @Override
        public DiscoverColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_column, parent, false);
            return new DiscoverColumnViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(@NonNull DiscoverColumnViewHolder holder, int position) {
            // With an empty list getItemCount still reports 12, so this early return leaves those
            // cells unbound instead of indexing into an empty list.
            if (SecurityUtils.isEmpty(list)) return;
            BookDetail bookInfo = list.get(position);
            holder.name.setText(bookInfo.getBookName());
            String cover = bookInfo.getCover();
            ImageUtils.load(holder.cover, cover);
        }

        /**
         * Example: 0 books give 12 cells, 5 books give 5, and 20 books give 12.
         */
        @Override
        public int getItemCount() {
            // 如果当前的列表为空，则预留12个位置，否则最多展示12个
            return list.size() == 0 ? 12 : Math.min(list.size(), 12);
        }

        /** 设置图书列表 */
        @SuppressWarnings("unchecked")
        public void refreshData(List<BookDetail> list, OpenBookListener listener) {
            bookListener = listener;
            // The shallow clone snapshots the current items as the old side of the comparison, and
            // subList caps the new side at 12; for example, 30 books become items 0 to 11.
            refreshAdapter((List<BookDetail>) this.list.clone(), list.subList(0, Math.min(list.size(), 12)));
        }

        /** 设置图书列表，只展示前12本书 */
        @SuppressWarnings("unchecked")
        public void refreshData(ArrayList<BookDetail> allList, OpenBookListener listener) {
            // Same steps as the List overload; Java picks this one whenever the argument's static
            // type is ArrayList.
            bookListener = listener;
            ArrayList<BookDetail> copyData = (ArrayList<BookDetail>) this.list.clone();
            int copyLength = Math.min(allList.size(), 12);
            List<BookDetail> copiedArray = allList.subList(0, copyLength);
            refreshAdapter(copyData, copiedArray);
        }

        @Override
        public void changeList(List<BookDetail> list) {
            // Clearing before addAll replaces the items rather than appending, so the adapter
            // holds exactly the new ones.
            this.list.clear();
            this.list.addAll(list);
        }

        public void setOnClickColumnListener(OnClickColumnListener item) {
            clickListener = item;
        }

        public ArrayList<BookDetail> getList() {
            return list;
        }

        /**
         * 用于同时为新老数据 比较异同的工具类， 这里有两类， 1.是否相同的ID， 2.内容是否相同（如果是相同的类型则需要Update），
         * 另外有一个ChangePayload用于比较Item之间产生变化的付给哪些字段，这个我们不需要
         */
        public static class DiscoverColumnDiffCallback extends IAdapterDiffCallback<BookDetail> {
            /**
             * Items match by book id, and contents match only when both the name and the cover
             * strings are equal. A changed title or cover therefore rebinds the existing cell
             * instead of treating it as a new item.
             */
            @Override
            public boolean areItemsTheSame(int oldP, int newP) {
                return oldList.get(oldP).getBookId() == newList.get(newP).getBookId();
            }

            @Override
            public boolean areContentsTheSame(int oldP, int newP) {
                return oldList.get(oldP).getBookName().equals(newList.get(newP).getBookName())
                        && oldList.get(oldP).getCover().equals(newList.get(newP).getCover());
            }
        }

        public static class DiscoverColumnViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

            public final TwoColumnAdapter adapter;
            public final ImageView cover;
            public final TextView name;

            public DiscoverColumnViewHolder(@NonNull View itemView, TwoColumnAdapter adapter) {
                super(itemView);
                this.adapter = adapter;
                cover = itemView.findViewById(R.id.book_cover);
                name = itemView.findViewById(R.id.book_name);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is no longer tied to a laid-out item, for example
                // during removal, so the tap is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The empty-list check stops taps on the 12 empty cells from reaching the listener
                // or indexing into an empty list.
                if (adapter.clickListener != null && !adapter.getList().isEmpty()) {
                    BookDetail bookInfo = adapter.getList().get(position);
                    adapter.clickListener.onClick(position, bookInfo);
                }
            }
        }
    }
}
