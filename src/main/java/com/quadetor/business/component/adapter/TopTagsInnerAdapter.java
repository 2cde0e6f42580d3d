/*
 * Displays book tags as selectable chips in a DiffUtil-backed list. Each chip's selected flag
 * lives on its item. The parallel lists selectedIds and selectedNames hold the current selection
 * in click order, and positionById maps a tag id to its list index. A click behaves according to
 * the mode. SINGLE only forwards the position to onSingleSelect. MULTIPLE allows at most three
 * selections and evicts the oldest one. QUERY keeps the first entry and replaces the second. Apart
 * from SINGLE, a click toggles the flag, rebinds the chip's styling through a "SET_SELECTED"
 * payload, and then selectTag updates the lists and reports them through onChange.
 */
package com.quadetor.business.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetor.business.R;
import com.quadetor.business.keepdata.BookTagInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopTagsInnerAdapter extends ListAdapter<BookTagInfo, TopTagsInnerAdapter.TagsViewHolder> {

    public enum TagModel {
        SINGLE, MULTIPLE, QUERY
    }

    /**
     * Kept in step with selectedNames: the same index in each list refers to the same tag, oldest
     * first.
     */
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public final ArrayList<String> selectedNames = new ArrayList<>();
    public final OnTagSelectChange selectListener;
    public final TagModel tagModel;
    /**
     * Filled only by the constructors, so it reflects the list they received.
     */
    public final HashMap<Long, Integer> positionById = new HashMap<>();

    public interface OnTagSelectChange {
        void onSingleSelect(int position);

        void onChange(ArrayList<Long> ids, ArrayList<String> tagNames);
    }

    public static final DiffUtil.ItemCallback<BookTagInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<BookTagInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull BookTagInfo oldItem, @NonNull BookTagInfo newItem) {
            // Item identity is the tag id; areContentsTheSame then decides whether a rebind is
            // needed.
            return oldItem.getTagIdB() == newItem.getTagIdB();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BookTagInfo oldItem, @NonNull BookTagInfo newItem) {
            return oldItem.equals(newItem);
        }
    };

    public TopTagsInnerAdapter(ArrayList<BookTagInfo> definitionData, OnTagSelectChange call, TagModel aiabook) {
        super(DIFF_CALLBACK);
        this.selectListener = call;
        this.tagModel = aiabook;
        // Submitting to an empty ListAdapter applies the list right away, so the loop's indexes
        // match the adapter positions.
        submitList(definitionData);
        for (int i = 0; i < definitionData.size(); i++) {
            BookTagInfo bookTagInfo = definitionData.get(i);
            if (bookTagInfo.isSelected()) {
                selectedIds.add(bookTagInfo.getTagIdB());
                selectedNames.add(bookTagInfo.getTagName());
            }
            positionById.put(bookTagInfo.getTagIdB(), i);
        }
    }

    public TopTagsInnerAdapter(ArrayList<BookTagInfo> definitionData, BookTagInfo intoTag, OnTagSelectChange call) {
        // Selection starts from intoTag alone; the items' own selected flags are not read here.
        this(call, TagModel.QUERY);// 查询的是单选
        submitList(definitionData);
        selectedIds.add(intoTag.getTagIdB());
        selectedNames.add(intoTag.getTagName());
        for (int i = 0; i < definitionData.size(); i++) {
            BookTagInfo bookTagInfo = definitionData.get(i);
            positionById.put(bookTagInfo.getTagIdB(), i);
        }
    }

    public TopTagsInnerAdapter(OnTagSelectChange call, TagModel aiabook) {
        super(DIFF_CALLBACK);
        this.selectListener = call;
        this.tagModel = aiabook;
    }

    /**
     * position is an adapter position. In SINGLE this only notifies. Otherwise it reads the flag the
     * caller already toggled, so setSelected must run first.
     */
    public void selectTag(int position) {
        if (TagModel.SINGLE == tagModel) {
            if (selectListener != null) {
                selectListener.onSingleSelect(position);
            }
            return;
        }
        BookTagInfo tagInfo = getItem(position);
        boolean selected = tagInfo.isSelected();
        // Appending keeps the oldest selection at index 0, which MULTIPLE eviction relies on.
        // Names are removed by value, so the first equal name goes.
        if (selected) {
            selectedIds.add(tagInfo.getTagIdB());
            selectedNames.add(tagInfo.getTagName());
        } else {
            selectedIds.remove(tagInfo.getTagIdB());
            selectedNames.remove(tagInfo.getTagName());
        }
        if (selectListener != null) {
            selectListener.onChange(selectedIds, selectedNames);
        }
    }

    @NonNull
    @Override
    public TagsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_top_tag_item, parent, false);
        return new TagsViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull TagsViewHolder holder, int position) {
        BookTagInfo tagInfo = getItem(position);
        holder.titleView.setText(tagInfo.getTagName());
        if (tagInfo.isHotB()) {
            holder.hotIcon.setVisibility(View.VISIBLE);
            if (tagInfo.isSelected()) {
                holder.hotIcon.setImageResource(R.drawable.ic_hot_tag_white);
            } else {
                holder.hotIcon.setImageResource(R.drawable.ic_hot_tag);
            }
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }
        // The selected flag drives the background, the text color and the white variant of the hot
        // icon.
        int backgroundRes = tagInfo.isSelected() ? R.drawable.shape_select_tag : R.drawable.shape_unselect_tag;
        holder.layout.setBackgroundResource(backgroundRes);
        holder.titleView.setTextColor(holder.titleView.getResources().getColor(tagInfo.isSelected() ? com.quadetor.base.R.color.color_FFFFFF : com.quadetor.base.R.color.color_CC242424));
    }

    @Override
    public void onBindViewHolder(@NonNull TagsViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind was requested.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        BookTagInfo tagInfo = getItem(position);
        for (Object payload : payloads) {
            // Only the "SET_SELECTED" marker restyles the chip. Any other payload leaves the
            // holder untouched.
            if ("SET_SELECTED".equals(payload.toString())) {
                holder.layout.setBackgroundResource(tagInfo.isSelected() ? R.drawable.shape_select_tag : R.drawable.shape_unselect_tag);
                holder.titleView.setTextColor(holder.titleView.getResources().getColor(tagInfo.isSelected() ? com.quadetor.base.R.color.color_FFFFFF : com.quadetor.base.R.color.color_CC242424));
                if (tagInfo.isHotB()) {
                    holder.hotIcon.setVisibility(View.VISIBLE);
                    if (tagInfo.isSelected()) {
                        holder.hotIcon.setImageResource(R.drawable.ic_hot_tag_white);
                    } else {
                        holder.hotIcon.setImageResource(R.drawable.ic_hot_tag);
                    }
                } else {
                    holder.hotIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    public static class TagsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final LinearLayout layout;
        public final AppCompatImageView hotIcon;
        public final TextView titleView;
        public final TopTagsInnerAdapter adapter;

        public TagsViewHolder(@NonNull View itemView, TopTagsInnerAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.layout = itemView.findViewById(R.id.ll_tag_layout);
            this.hotIcon = itemView.findViewById(R.id.ic_hot_tag);
            this.titleView = itemView.findViewById(R.id.item_tag_text);
            // Only the tag text is clickable, not the whole item layout.
            titleView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            BookTagInfo tagInfo = adapter.getItem(adapterPosition);
            boolean selected = tagInfo.isSelected();

            // SINGLE returns before any toggle, so the item's flag is not changed here.
            if (adapter.tagModel == TagModel.SINGLE) {
                adapter.selectTag(adapterPosition);
                return;
            } else if (adapter.tagModel == TagModel.QUERY) {
                // In QUERY the second entry is the replaceable slot. For example, with [into, X] a
                // click on Y clears X first, leaving [into]; the toggle below then adds Y.
                if (adapter.selectedIds.size() >= 2) {
                    int position = 1;
                    Long selectKey = adapter.selectedIds.get(position);
                    Integer idx = adapter.positionById.get(selectKey);
                    // Eviction happens only if the stored index is valid. Otherwise it is skipped
                    // and the lists keep their size.
                    if (idx != null && idx >= 0 && idx < adapter.getItemCount()) {
                        BookTagInfo curData = adapter.getItem(idx);
                        curData.setSelected(false);
                        adapter.notifyItemChanged(idx, "SET_SELECTED");
                        adapter.selectedIds.remove(position);
                        adapter.selectedNames.remove(position);
                    }
                }
            } else if (adapter.tagModel == TagModel.MULTIPLE) {
                // An already selected tag cannot be deselected in MULTIPLE.
                if (selected) {
                    return;
                }
                // For example, with [A, B, C] a click on D clears A, and then D is added, giving
                // [B, C, D].
                if (adapter.selectedIds.size() >= 3) {
                    int position = 0;
                    Long selectKey = adapter.selectedIds.get(position);
                    Integer idx = adapter.positionById.get(selectKey);
                    if (idx != null && idx >= 0 && idx < adapter.getItemCount()) {
                        BookTagInfo curData = adapter.getItem(idx);
                        curData.setSelected(false);
                        adapter.notifyItemChanged(idx, "SET_SELECTED");
                        adapter.selectedIds.remove(position);
                        adapter.selectedNames.remove(position);
                    }
                }
            }
            // The new flag is set before selectTag runs, because selectTag adds or removes the tag
            // based on this flag.
            tagInfo.setSelected(!selected);
            adapter.notifyItemChanged(adapterPosition, "SET_SELECTED");
            adapter.selectTag(adapterPosition);
        }
    }
}
