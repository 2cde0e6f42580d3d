/*
 * Returns one view from a shelf edit row's holder through Function0. The variant picks the cover
 * image, the selection indicator or the book name text.
 */
package com.quadetor.business.component.adapter.shelf;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.quadetor.business.R;

import kotlin.jvm.functions.Function0;

public final class EditViewFinder implements Function0 {
    public final int variant;
    public final EditAdapter.ViewHolder holder;

    public EditViewFinder(EditAdapter.ViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The lookup is repeated on every call. The cast throws if the layout holds a
                // different widget type under this id.
                return (AppCompatImageView) this.holder.findViewById(R.id.book_cover);
            case 1:
                return (AppCompatImageView) this.holder.findViewById(R.id.img_select_state);
            // Variants 2 and above all resolve to the book name view.
            default:
                return (AppCompatTextView) this.holder.findViewById(R.id.tv_book_name);
        }
    }
}
