/*
 * Click listener for one recommended item in the gifts adapter. The variant chosen at construction
 * routes a click to the adapter listener's picture handler or its book handler, passing the row's
 * data.
 */
package com.quadetor.business.component.adapter.gift;

import android.view.View;

import com.quadetor.business.keepdata.recommended.RecommendPlaceData;

public final class GiftsRecommendClickListener implements View.OnClickListener {
    public final int variant;
    public final GiftsRecommendAdapter adapter;
    public final RecommendPlaceData data;

    public GiftsRecommendClickListener(GiftsRecommendAdapter adapter, RecommendPlaceData recommendPlaceData, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.data = recommendPlaceData;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0: {
                // The listener is read from the adapter at click time, so one set after binding is
                // still used. When it is null the click does nothing.
                GiftsRecommendAdapter.OnItemGiftsRecommendListener listener = this.adapter.listener;
                if (listener != null) {
                    listener.onClickPicture(this.data);
                }
                return;
            }
            // Any variant other than 0, for example 1, goes to onClickBookGo.
            default: {
                GiftsRecommendAdapter.OnItemGiftsRecommendListener listener = this.adapter.listener;
                if (listener != null) {
                    listener.onClickBookGo(this.data);
                }
                return;
            }
        }
    }
}
