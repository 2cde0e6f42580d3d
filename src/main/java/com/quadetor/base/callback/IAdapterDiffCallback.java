/*
 * Base DiffUtil callback that keeps its own copies of the old and new lists; subclasses compare
 * items from them, and refresh must run before each diff, otherwise both sizes report zero.
 */
package com.quadetor.base.callback;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class IAdapterDiffCallback<T> extends DiffUtil.Callback {

    public final ArrayList<T> oldList = new ArrayList<>();
    public final ArrayList<T> newList = new ArrayList<>();

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    /**
     * Copies into the held lists, so later edits to the caller's lists do not alter a diff in
     * progress; null arguments fail in addAll.
     */
    public void refresh(List<T> oldList, List<T> newList) {
        this.oldList.clear();
        this.oldList.addAll(oldList);
        this.newList.clear();
        this.newList.addAll(newList);
    }
}
