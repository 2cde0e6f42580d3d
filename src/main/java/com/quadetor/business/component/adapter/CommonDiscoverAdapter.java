/*
 * Shows a list of books, each row with a title, cover, up to three tags, a description and, when
 * showRank is on, a rank badge for the first nine rows. The rows come from items, which is copied
 * from the constructor input. addData appends rows with a ranged insert notice, and refreshData
 * replaces them all. A click is resolved by the view holder through its adapter reference at the
 * bound position. It sends a tracking event, then opens the reader with a name built from source
 * and columnName.
 */
package com.quadetor.business.component.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetor.business.R;
import com.quadetor.business.arouter.AppRouterExtKt;
import com.quadetor.business.arouter.IReadService;
import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.business.track.app.MainTrackKt;
import com.quadetor.business.utils.ImageUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonDiscoverAdapter extends RecyclerView.Adapter<CommonDiscoverAdapter.CommonDiscoverViewHolder> {

    /**
     * Read directly by the view holder on click, so changes should go through addData or
     * refreshData to keep notifications matching the data.
     */
    public final ArrayList<BookDetail> items = new ArrayList<>();
    public boolean showRank;
    /**
     * The first two constructors fill this from their source argument; the third fills it from
     * secondMenuName and stores source separately.
     */
    public final String columnName;

    /**
     * Stays empty unless the third constructor is used, in which case the reader name starts with
     * "_".
     */
    public String source = "";

    public CommonDiscoverAdapter(ArrayList<BookDetail> data, String source) {
        items.addAll(data);
        this.columnName = source;
    }

    public CommonDiscoverAdapter(ArrayList<BookDetail> data, boolean showRank, String source, boolean isRank) {
        items.addAll(data);
        this.showRank = showRank;
        this.columnName = source;
    }

    public CommonDiscoverAdapter(
            ArrayList<BookDetail> data,
            boolean showRank,
            String source,
            String secondMenuName,
            boolean isMenuData
    ) {
        items.addAll(data);
        this.showRank = showRank;
        this.columnName = secondMenuName;
        this.source = source;
    }

    public void addData(ArrayList<BookDetail> data) {
        if (data.isEmpty()) {
            return;
        }
        this.items.addAll(data);
        // The inserted range starts at the old size. For example, 10 existing rows plus 4 new ones
        // notify start 10, count 4.
        notifyItemRangeInserted(items.size() - data.size(), data.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refreshData(ArrayList<BookDetail> data) {
        items.clear();
        items.addAll(data);
        // A full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonDiscoverViewHolder holder, int position) {
        BookDetail bookDetail = items.get(position);
        holder.titleView.setText(bookDetail.getBookName());

        String cover = bookDetail.getCover();
        ImageUtils.load(holder.coverView, cover);

        List<String> tags = bookDetail.getTags();
        if (tags.size() > 0) {
            // Shows at most the first three tags. For example, 5 tags show indices 0 to 2.
            List<String> tagsShow = tags.subList(0, Math.min(tags.size(), 3));
            holder.tagLayout.setAdapter(new TagAdapter<String>(tagsShow) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(holder.itemView.getContext())
                            .inflate(R.layout.layout_recommend_tags_text, parent, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            // Clears tag chips a recycled row may still hold from its previous book.
            holder.tagLayout.removeAllViews();
        }
        String description = bookDetail.getDescription();
        if (!TextUtils.isEmpty(description)) {
            holder.descriptionView.setText(description);
        } else {
            // Resets the text so a recycled row does not show the previous book's description.
            holder.descriptionView.setText("");
        }
        // When showRank is off, the icon's visibility is left as the layout set it.
        if (showRank) {
            // Rows 0 to 8 show a badge. Later rows use INVISIBLE, which hides the badge but keeps
            // its space so the row layout stays aligned.
            int rankVisiable = position <= 8 ? View.VISIBLE : View.INVISIBLE;
            holder.rankIcon.setVisibility(rankVisiable);
            if (position == 0) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no1);
            } else if (position == 1) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no2);
            } else if (position == 2) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no3);
            } else if (position == 3) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no4);
            } else if (position == 4) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no5);
            } else if (position == 5) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no6);
            } else if (position == 6) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no7);
            } else if (position == 7) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no8);
            } else if (position == 8) {
                holder.rankIcon.setImageResource(R.drawable.ic_max_feature_rank_no9);
            }
        }
    }

    @NonNull
    @Override
    public CommonDiscoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_item_recommed_detail, parent, false);
        return new CommonDiscoverViewHolder(view, this);
    }

    public static class CommonDiscoverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TagFlowLayout tagLayout;
        public final ImageView coverView, rankIcon;
        public final TextView titleView, descriptionView;
        public final CommonDiscoverAdapter adapter;

        public CommonDiscoverViewHolder(
                @NonNull View itemView,
                CommonDiscoverAdapter adapter
        ) {
            super(itemView);
            this.adapter = adapter;
            tagLayout = itemView.findViewById(R.id.recommend_detail_fl);
            coverView = itemView.findViewById(R.id.recommend_detail_cover);
            titleView = itemView.findViewById(R.id.book_title);
            descriptionView = itemView.findViewById(R.id.book_description);
            rankIcon = itemView.findViewById(R.id.level_top);
            // The whole row is clickable.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            IReadService readService = AppRouterExtKt.getReaderService();
            if (readService == null || adapter == null) {
                return;
            }
            int currentPosition = getBindingAdapterPosition();
            // NO_POSITION occurs while the item is being removed or layout is pending; the click
            // is then ignored.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            ArrayList<BookDetail> data = adapter.items;
            BookDetail bd = data.get(currentPosition);
            MainTrackKt.uploadFirstPageClick(bd, adapter.columnName, adapter.source, "column_page");

            // For example, source "home" and columnName "new" give "home_new_detail".
            String rankName = adapter.source + "_" + adapter.columnName + "_detail";
            readService.startReadPage(bd.getBookId(), rankName);
        }
    }
}
