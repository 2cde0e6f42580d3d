package com.quadetor.novel.component.fragment.container;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.click.ActionClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.quadetor.base.base.BaseAdapter;
import com.quadetor.base.callback.IAdapterDiffCallback;
import com.quadetor.base.utils.SecurityUtils;
import com.quadetor.business.component.ui.TagActivity;
import com.quadetor.business.keepdata.BookTagInfo;
import com.quadetor.business.module.ClassificationsInfo;
import com.quadetor.business.track.app.TagTrackKt;
import com.quadetor.novel.R;
import com.quadetor.novel.databinding.LayoutTopTagViewBinding;
import com.quadetor.novel.listener.ITabFragmentProxy;

import app.naming.ResourceNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TopTagsViewContainer extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    public float touchStartX;
    public float touchStartY;
    public final RectF tagsBounds = new RectF();
    public TopAdapter adapter;

    public ITabFragmentProxy proxy;
    public final LayoutTopTagViewBinding binding;

    public TopTagsViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public TopTagsViewContainer(@NonNull Context context, @Nullable AttributeSet attrSet) {
        super(context, attrSet);
        binding = LayoutTopTagViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Keeps the parent from intercepting touches that start inside the tag list,
     * and while the finger moves more horizontally than vertically.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStartX = ev.getX();
            touchStartY = ev.getY();
            if (tagsBounds.contains(ev.getX(), ev.getY())) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(
                    Math.abs(ev.getX() - touchStartX) > Math.abs(ev.getY() - touchStartY)
            );
        }
        return super.dispatchTouchEvent(ev);
    }

    public LayoutTopTagViewBinding getBinging() {
        return binding;
    }

    /**
     * Binds the classification's title and top tags.
     */
    public void init(ClassificationsInfo data, ITabFragmentProxy proxy) {
        if (data == null) return;
        this.proxy = proxy;
        refreshData(data.topTags);
        LayoutTopTagViewBinding b = binding;
        b.topTagTitle.setText(data.classificationName);
        setBackgroundResource(R.drawable.bg_ffffff_crn10);
        // Remember where the tag list lies so touches inside it stay with this view
        b.topTagRv.post(() -> tagsBounds.set(b.topTagRv.getLeft(), b.topTagRv.getTop(),
                b.topTagRv.getRight(), b.topTagRv.getBottom()));
    }

    public void refreshData(List<BookTagInfo> tagList) {
        if (SecurityUtils.isEmpty(tagList)) return;
        if (adapter == null) {
            adapter = new TopAdapter(proxy);
            int num = Math.min(tagList.size(), 2);
            LayoutTopTagViewBinding b = binding;
            b.topTagRv.setLayoutManager(new StaggeredGridLayoutManager(num, StaggeredGridLayoutManager.HORIZONTAL) {
                // Skips the default detach handling
                @Override
                public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
                }
            });
            b.topTagRv.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(12)));
            b.topTagRv.setAdapter(adapter);
            b.viewMoreColumn.setOnClickListener(new ActionClickListener(this, 16));

        }
        adapter.refreshData(tagList);
    }

    public void requestRefresh(List<BookTagInfo> tagList) {
        refreshData(tagList);
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(
                Rect rect,
                View v,
                RecyclerView parent,
                RecyclerView.State state) {
            rect.bottom = space;
        }
    }

    public static class TopAdapter extends BaseAdapter<BookTagInfo, TopAdapter.TopTagsViewHolder> {

        public static class TopTagsDiffCallback extends IAdapterDiffCallback<BookTagInfo> {
            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).getId() == newList.get(newPosition).getId() &&
                        oldList.get(oldPosition).isHot() == newList.get(newPosition).isHot();
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).getTagId() ==
                        newList.get(newPosition).getTagId() &&
                        oldList.get(oldPosition).getTagName().equals(newList.get(newPosition).getTagName()) &&
                        oldList.get(oldPosition).isHot() == newList.get(newPosition).isHot();
            }
        }

        public List<BookTagInfo> getList() {
            return tagList;
        }

        public final List<Integer> tagBackgrounds = Arrays.asList(
                R.drawable.bg_tag_ecf9ff,
                R.drawable.bg_tag_fff7ec,
                R.drawable.bg_tag_fff2fd
        );

        public final ArrayList<BookTagInfo> tagList = new ArrayList<>();

        public final Random random = new Random();

        public final ITabFragmentProxy pageProxy;

        public TopAdapter(ITabFragmentProxy proxy) {
            super(new TopTagsDiffCallback());
            this.pageProxy = proxy;
        }

        @Override
        public void changeList(List<BookTagInfo> newList) {
            tagList.clear();
            tagList.addAll(newList);
        }

        @Override
        public int getItemCount() {
            return tagList.size() > 15 ? 15 : tagList.size();
        }

        public void refreshData(final List<BookTagInfo> newList) {
            refreshAdapter(tagList, newList);
        }

        @Override
        public void onBindViewHolder(@NonNull TopAdapter.TopTagsViewHolder holder, int position) {
            holder.tagText.setText(tagList.get(position).getTagName());
            holder.hotIcon.setVisibility(tagList.get(position).isHotB() ? VISIBLE : View.GONE);
            holder.parentLayout.setBackgroundResource(tagBackgrounds.get(position % tagBackgrounds.size()));
        }

        @NonNull
        @Override
        public TopAdapter.TopTagsViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_top_tag,
                    parent, false
            );
            return new TopTagsViewHolder(itemView, this);
        }

        public static class TopTagsViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            public final LinearLayout parentLayout;
            public final TopAdapter adapter;
            public final TextView tagText;
            public final ImageView hotIcon;

            public TopTagsViewHolder(@NonNull View ii, TopAdapter adapter) {
                super(ii);
                this.adapter = adapter;
                parentLayout = ii.findViewById(R.id.ll_parent);
                tagText = ii.findViewById(R.id.item_tag);
                hotIcon = ii.findViewById(R.id.ic_hot_tag);
                tagText.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (adapter.pageProxy != null) {
                    String tagName = (adapter.getList()).get(getAdapterPosition()).getTagName();
                    TagTrackKt.uploadTagClick("firstpage", tagName);
                    TagActivity.Companion.launch(
                            tagName,
                            ResourceNames.joinWithUnderscore(adapter.pageProxy.getCurrentPageName(), "Top Tags"),
                            getAdapterPosition(),
                            adapter.tagList);
                }
            }
        }
    }

}
