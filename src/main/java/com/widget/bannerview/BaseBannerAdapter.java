// Stands in for the missing BaseBannerAdapter of the vendored banner library (zhpan BannerViewPager under a new name),
// written from the app's callers.
package com.widget.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.widget.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the banner's pages. While looping with more than one item it reports MAX_VALUE pages and
 * every adapter position is mapped back to its item with {@link BannerUtils#getRealPosition}.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    public static final int MAX_VALUE = Integer.MAX_VALUE;

    /**
     * The banner's items.
     */
    public final List<T> i = new ArrayList<>();

    /**
     * Told about page clicks; set by BannerViewPager.
     */
    public PageClickListener k;

    private boolean isCanLoop;

    public interface PageClickListener {
        /**
         * @param position     index of the clicked item
         * @param syncPosition adapter position of the clicked page
         */
        void onPageClick(View clickedView, int position, int syncPosition);
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 accepts only pages that fill it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        BaseViewHolder<T> holder = createViewHolder(parent, itemView, viewType);
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (k != null && position != RecyclerView.NO_POSITION) {
                k.onPageClick(v, BannerUtils.getRealPosition(position, i.size()), position);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int realPosition = BannerUtils.getRealPosition(position, i.size());
        bindData(holder, i.get(realPosition), realPosition, i.size());
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        int realPosition = BannerUtils.getRealPosition(position, i.size());
        bindData(holder, i.get(realPosition), realPosition, i.size(), payloads);
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(BannerUtils.getRealPosition(position, i.size()));
    }

    @Override
    public final int getItemCount() {
        return isCanLoop && i.size() > 1 ? MAX_VALUE : i.size();
    }

    public List<T> getDataList() {
        return i;
    }

    void setData(List<T> list) {
        i.clear();
        if (list != null) {
            i.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }

    int getListSize() {
        return i.size();
    }

    /**
     * View type of the item at realPosition; by default the one from {@link #a(int)}.
     */
    protected int getViewType(int realPosition) {
        return a(realPosition);
    }

    /**
     * View type of the item at realPosition; 0 unless overridden.
     */
    protected int a(int realPosition) {
        return 0;
    }

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    /**
     * Partial rebind with notifyItem*Changed payloads; by default binds the whole page again.
     */
    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize, List<Object> payloads) {
        bindData(holder, data, position, pageSize);
    }

    protected abstract BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType);

    @LayoutRes
    protected abstract int getLayoutId(int viewType);
}
