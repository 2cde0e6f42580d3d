/*
 * RecyclerView adapter for an expandable question-and-answer list. Each row shows its question,
 * and shows its answer with an upward arrow only while its QAInfo is selected. A tap on a row
 * flips that item's flag in the backing list and notifies that position, so onBindViewHolder
 * redraws just that row. Several rows can be open at once.
 */
package com.quadetor.business.component.ui.me.qa;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetor.business.R;
import com.quadetor.business.databinding.LayoutQaItemBinding;

import java.util.List;

public class QAAdapter
extends RecyclerView.Adapter<QAAdapter.ViewHolder> {
    /**
     * The list passed in is stored as given. Changes made through it must be followed by a notify
     * call before the rows update.
     */
    public final List<QAInfo> items;

    public QAAdapter(List<QAInfo> list) {
        this.items = list;
    }

    /**
     * The view holder reads items through this method to toggle them on click.
     */
    public List<QAInfo> getData() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        QAInfo info = this.items.get(position);
        // Selected items show the upward arrow and their answer. Other items hide the answer as
        // GONE.
        int iconRes = info.isSelected() ? R.drawable.ic_20_more_black_top : R.drawable.ic_20_more_black_bottom;
        viewHolder.binding.expandIcon.setImageResource(iconRes);
        boolean selected = info.isSelected();
        if (selected) {
            viewHolder.binding.answerTitle.setVisibility(View.VISIBLE);
            viewHolder.binding.answerTitle.setText(info.getAnswer());
        } else {
            // Visibility is set on both branches because a recycled holder may still show an
            // answer from an earlier row.
            viewHolder.binding.answerTitle.setVisibility(View.GONE);
        }
        viewHolder.binding.questionTitle.setText(info.getQuestion());
        // the last item hides its divider
        if (position == this.getItemCount() - 1) {
            // A transparent color makes the divider disappear without changing the layout.
            viewHolder.binding.dividingLine.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Non-last rows set the grey divider explicitly because a recycled holder may have
            // been transparent from the last position.
            int color = Color.parseColor("#E9E9E9");
            viewHolder.binding.dividingLine.setBackgroundColor(color);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        LayoutQaItemBinding layoutQaItemBinding = LayoutQaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(layoutQaItemBinding, this);
    }

    public static class ViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener {
        public final LayoutQaItemBinding binding;
        public final QAAdapter mAdapter;

        public ViewHolder(@NonNull LayoutQaItemBinding layoutQaItemBinding, QAAdapter qAAdapter) {
            super(layoutQaItemBinding.getRoot());
            this.binding = layoutQaItemBinding;
            this.mAdapter = qAAdapter;
            // The whole row is the tap target, not just the arrow icon.
            layoutQaItemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            QAAdapter qAAdapter = this.mAdapter;
            // The item is looked up by the holder's current adapter position, so it follows the
            // row after moves.
            QAInfo info = qAAdapter.getData().get(this.getAdapterPosition());
            info.setSelected(!info.isSelected());
            // For example, tapping unselected row 2 sets it selected, and only row 2 rebinds to
            // show its answer and the upward arrow.
            qAAdapter.notifyItemChanged(this.getAdapterPosition());
        }
    }

}
