/*
 * Renders discover tabs and tracks which one is selected. A tap only reports the adapter position
 * to the OnTabListener, and select() performs the change. select() flips the tabSelected flags on
 * the old and new beans and sends a CHANGE_SELECT payload to both rows, so only their styling is
 * redone. refresh() replaces the whole list and resets currentSelect to 0. Full binds and payload
 * binds both style a row from its bean's own flag, not from currentSelect.
 */
package com.quadetor.novel.component.adapter;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quadetor.business.module.featured.DiscoverTabBean;
import com.quadetor.novel.R;
import com.quadetor.novel.listener.OnTabListener;
import com.quadetor.novel.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutAdapter extends RecyclerView.Adapter<TabLayoutAdapter.ViewHolder> {

    static {
        Paint paint = new Paint();
        paint.setTextSize(SizeUtils.dp2px(16));
        paint.setTypeface(FontUtils.getTypeFace(com.quadetor.base.R.string.poppins_semi_bold));
    }

    public final ArrayList<DiscoverTabBean> tabs = new ArrayList<>();
    /**
     * Starts at 0 whatever flags the incoming beans carry. refresh() resets it to 0.
     */
    public int currentSelect = 0;
    public final OnTabListener tabListener;

    /**
     * The beans themselves go into tabs, so setTabSelected in select() changes the same objects
     * the caller passed in.
     */
    public TabLayoutAdapter(List<DiscoverTabBean> data, OnTabListener listener) {
        this.tabs.addAll(data);
        this.tabListener = listener;
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Every row goes through the full bind, so each one styles from its bean's flag while
     * currentSelect points at 0.
     */
    public void refresh(List<DiscoverTabBean> data) {
        tabs.clear();
        tabs.addAll(data);
        currentSelect = 0;
        notifyDataSetChanged();
    }

    public boolean select(int selectIndex) {
        // Reselecting the current tab returns false and sends no notifications.
        if (this.currentSelect == selectIndex) {
            return false;
        }
        // selectIndex is not range-checked and must be a valid position in tabs. The old row is
        // notified before currentSelect moves because its index is lost afterwards; for example,
        // select(2) from 0 clears bean 0, notifies row 0, sets bean 2, notifies row 2 and returns
        // true.
        tabs.get(currentSelect).setTabSelected(false);
        notifyItemChanged(currentSelect, "CHANGE_SELECT");
        tabs.get(selectIndex).setTabSelected(true);
        currentSelect = selectIndex;
        notifyItemChanged(currentSelect, "CHANGE_SELECT");
        return true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_top_tab_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind; a non-empty list can hold several payloads,
        // hence the loop.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload.toString().equals("CHANGE_SELECT")) {
                    // Styling reads the bean's flag, which select() has just written. A selected
                    // row uses 22dp semi-bold text and shows the indicator. An unselected row uses
                    // 16dp medium text and the other color resource, and hides the indicator while
                    // it still takes space.
                    if (tabs.get(position).isTabSelected()) {
                        holder.indicatorView.setVisibility(View.VISIBLE);
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                        holder.titleView.setTypeface(FontUtils.getTypeFace(com.quadetor.base.R.string.poppins_semi_bold));
                        holder.titleView.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_242424));
                    } else {
                        holder.indicatorView.setVisibility(View.INVISIBLE);
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        holder.titleView.setTypeface(FontUtils.getTypeFace(com.quadetor.base.R.string.poppins_medium));
                        holder.titleView.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_66242424));
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverTabBean tabBean = tabs.get(position);
        holder.titleView.setText(tabBean.getTabName());
        boolean isTabSelected = tabBean.isTabSelected();
        View indicatorView = holder.indicatorView;
        TextView titleView = holder.titleView;
        // This matches the payload path's styling; the two must change together or rows will look
        // different after a select than after a full bind.
        if (isTabSelected) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            titleView.setTypeface(FontUtils.getTypeFace(com.quadetor.base.R.string.poppins_semi_bold));
            indicatorView.setVisibility(View.VISIBLE);
            titleView.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_242424));
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            indicatorView.setVisibility(View.INVISIBLE);
            titleView.setTypeface(FontUtils.getTypeFace(com.quadetor.base.R.string.poppins_medium));
            titleView.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_66242424));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public final TextView titleView;
        public final View indicatorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tab_name);
            indicatorView = itemView.findViewById(R.id.tab_indicator);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only reports the position, which is NO_POSITION (-1) if the row is being removed;
            // the selection itself changes only when select() is called.
            tabListener.onTabSelected(getAdapterPosition());
        }
    }
}
