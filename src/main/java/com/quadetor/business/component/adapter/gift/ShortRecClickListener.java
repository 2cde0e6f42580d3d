/*
 * Click listener for one item in the short recommendation adapter. A click is passed, with the
 * item's data, to the adapter's current item listener: variant 0 goes to the picture handler and
 * any other variant to the book handler.
 */
package com.quadetor.business.component.adapter.gift;

import android.view.View;

import com.quadetor.business.keepdata.recommended.RecommendPlaceData;

public final class ShortRecClickListener implements View.OnClickListener {
    public final int variant;
    public final ShortRecAdapter adapter;
    public final RecommendPlaceData data;

    public ShortRecClickListener(ShortRecAdapter shortRecAdapter, RecommendPlaceData recommendPlaceData, int variant) {
        this.variant = variant;
        this.adapter = shortRecAdapter;
        this.data = recommendPlaceData;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0: {
                // The adapter field is read on each click rather than captured at construction. A
                // null listener makes the click a no-op.
                ShortRecAdapter.OnItemResListener listener = this.adapter.itemResListener;
                if (listener != null) {
                    listener.onClickPicture(this.data);
                }
                return;
            }
            default: {
                // Variants 1 and above all end here.
                ShortRecAdapter.OnItemResListener listener = this.adapter.itemResListener;
                if (listener != null) {
                    listener.onClickBookGo(this.data);
                }
                return;
            }
        }
    }
}
