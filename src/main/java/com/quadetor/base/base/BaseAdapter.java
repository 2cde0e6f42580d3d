/*
 * Base RecyclerView adapter that swaps in a new list either with a full redraw or with a DiffUtil
 * result. refreshAdapter copies both lists. It applies the new list at once when the old one is
 * empty or no diff callback is set. Otherwise it computes the diff on a worker thread and applies
 * list and diff together on the UI thread. isRefreshing is set for the whole refresh, and calls
 * arriving meanwhile are dropped rather than queued.
 */
package com.quadetor.base.base;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetor.base.callback.IAdapterDiffCallback;
import com.quadetor.base.tool.thread.ThreadUtils;
import com.quadetor.base.utils.SecurityUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final IAdapterDiffCallback<T> diffCallback;
    /**
     * Volatile because it is cleared inside a UI-thread callback but read wherever refreshAdapter
     * is called.
     */
    public volatile boolean isRefreshing = false;

    public BaseAdapter(IAdapterDiffCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /**
     * Must replace the backing list, since each branch calls it just before notifying so the item
     * count already matches.
     */
    public abstract void changeList(List<T> newData);

    public void refreshAdapter(List<T> oldData, List<T> newData) {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // Copies keep later caller edits from reaching the worker-thread diff or the stored list.
        List<T> dataNew = new ArrayList<>(newData);
        List<T> dataOld = new ArrayList<>(oldData);
        if (SecurityUtils.isEmpty(dataOld)) {
            changeList(dataNew);
            notifyDataSetChanged();
            isRefreshing = false;
        } else {
            if (diffCallback != null) {
                // The diff is worked out on a worker thread and applied afterwards, together with
                // the new list, on the UI thread
                ThreadUtils.runInGlobalWorkThread(() -> {
                    // Gives the callback both lists before calculateDiff queries its sizes and
                    // items.
                    diffCallback.refresh(dataOld, dataNew);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                    ThreadUtils.runInUIThread(() -> {
                        // The list is swapped before dispatch so range notifications see the new
                        // size.
                        changeList(dataNew);
                        diffResult.dispatchUpdatesTo(this);
                        isRefreshing = false;
                    });
                });
            } else {
                changeList(dataNew);
                notifyDataSetChanged();
                isRefreshing = false;
            }
        }
    }
}
