/*
 * Click listener for an item in the shelf's top recommendation adapter. Variant 0 sends the item's
 * data to the adapter listener's pictureEnter and any other variant to bookEnter.
 */
package com.quadetor.business.component.adapter.shelf;

import android.view.View;

import com.quadetor.business.keepdata.recommended.RecommendPlaceData;
import com.quadetor.business.listener.IShelfRecommend;

public final class ShelfRecommendClickListener implements View.OnClickListener {
    public final int variant;
    public final ShelfTopRecommendAdapter adapter;
    public final RecommendPlaceData data;

    public ShelfRecommendClickListener(ShelfTopRecommendAdapter shelfTopRecommendAdapter, RecommendPlaceData recommendPlaceData, int variant) {
        this.variant = variant;
        this.adapter = shelfTopRecommendAdapter;
        this.data = recommendPlaceData;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0: {
                // The listener is fetched at click time, so replacing it on the adapter takes
                // effect without rebinding. If it is null the click is ignored.
                IShelfRecommend listener = this.adapter.listener;
                if (listener != null) {
                    listener.pictureEnter(this.data);
                }
                return;
            }
            // Every variant other than 0 is treated as the book entry.
            default: {
                IShelfRecommend listener = this.adapter.listener;
                if (listener != null) {
                    listener.bookEnter(this.data);
                }
                return;
            }
        }
    }
}
