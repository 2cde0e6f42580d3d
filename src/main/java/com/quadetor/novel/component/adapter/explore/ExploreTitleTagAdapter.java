/*
 * Shows a list of genre tags with one selected and reports the selection to an
 * IExploreTagListener. The constructor marks the first bean selected and reports it at once, so
 * the incoming list must not be empty. A tap moves selectedIndex, updates both beans' flags and
 * sends an ON_SELECT payload to every row. Rows style from selectedIndex in updateSelection, not
 * from the bean flag, and getGenresTag reads the current selection back.
 */
package com.quadetor.novel.component.adapter.explore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.quadetor.business.keepdata.genres.GenresTagBean;
import com.quadetor.novel.R;

import java.util.ArrayList;
import java.util.List;

public class ExploreTitleTagAdapter extends RecyclerView.Adapter<ExploreTitleTagAdapter.ViewHolder> {

    public final ArrayList<GenresTagBean> tags = new ArrayList<>();
    public int selectedIndex = 0;
    public final IExploreTagListener tagListener;

    /**
     * data.get(0) throws on an empty list, and the listener is called from inside the constructor.
     */
    public ExploreTitleTagAdapter(List<GenresTagBean> data, IExploreTagListener listener) {
        this.tagListener = listener;
        data.get(0).setSelected(true);
        tags.addAll(data);
        if (listener != null) {
            listener.onSelectTag(tags.get(0));
        }
    }

    /**
     * Display follows selectedIndex only; a bean's selected flag plays no part here.
     */
    public final void updateSelection(ViewHolder holder, int position) {
        if (selectedIndex == position) {
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.tagNameView.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_242424));
        } else {
            holder.indicatorView.setVisibility(View.INVISIBLE);
            holder.tagNameView.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_242424_30));
        }
    }

    /**
     * Null only when tags is empty, which can happen only if the live list returned by
     * getGenresTags is emptied from outside.
     */
    public GenresTagBean getGenresTag() {
        if (tags.isEmpty()) {
            return null;
        }
        return tags.get(selectedIndex);
    }

    public List<GenresTagBean> getGenresTags() {
        return tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genres_tag_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if ("ON_SELECT".equals(payload.toString())) {
                    this.updateSelection(holder, position);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        this.updateSelection(holder, position);
        holder.tagNameView.setText(tags.get(position).getGenre());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView tagNameView;
        public final View indicatorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagNameView = itemView.findViewById(R.id.genres_tag_name);
            indicatorView = itemView.findViewById(R.id.indicator);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Re-tapping the selected row does nothing, and positions past the end of tags are
            // ignored.
            if (selectedIndex == getAdapterPosition()) {
                return;
            }
            if (getAdapterPosition() > (tags.size() - 1)) {
                return;
            }
            int prePosition = selectedIndex;
            selectedIndex = getAdapterPosition();
            tags.get(prePosition).setSelected(false);
            tags.get(selectedIndex).setSelected(true);
            // Every row gets the payload, though only the previous and new rows change, and the
            // payload path calls only updateSelection, leaving text as is. For example, tapping
            // row 3 while row 0 is selected clears bean 0, sets bean 3 and reports tags[3].
            notifyItemRangeChanged(0, tags.size(), "ON_SELECT");
            if (tagListener != null) {
                tagListener.onSelectTag(tags.get(selectedIndex));
            }
        }
    }
}
