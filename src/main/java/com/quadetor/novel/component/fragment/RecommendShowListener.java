/*
 * Banner page-switch callback that reports a recommendation impression for the item on the newly
 * shown page. Its kind picks between the short and the regular tracking call.
 */
package com.quadetor.novel.component.fragment;

import com.quadetor.business.keepdata.recommended.RecommendPlaceData;
import com.quadetor.business.track.app.TaskBannerTrackKt;
import com.widget.bannerview.BannerViewPager;

import java.util.List;

public final class RecommendShowListener implements BannerViewPager.OnPageSwitch {
    public final int kind;
    public final List recommendList;

    /**
     * The list itself is stored, not a copy, so page positions must keep matching the list the
     * banner shows.
     */
    public RecommendShowListener(List recommendList, int kind) {
        this.kind = kind;
        this.recommendList = recommendList;
    }

    // Kind 0 reports a short recommendation impression; any other kind a regular one.
    @Override
    public final void OnPageChange(int position) {
        List list = this.recommendList;
        switch (this.kind) {
            case 0:
                GiftFragment.Companion companion = GiftFragment.Companion;
                // position must be a valid index and the element a RecommendPlaceData, or get or
                // the cast throws.
                TaskBannerTrackKt.uploadTaskShortRecShow((RecommendPlaceData) list.get(position));
                return;
            default:
                GiftFragment.Companion companion2 = GiftFragment.Companion;
                TaskBannerTrackKt.uploadTaskRecShow((RecommendPlaceData) list.get(position));
                return;
        }
    }
}
