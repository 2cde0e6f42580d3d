/*
 * Adapter page-click callback that forwards the clicked view and its position to the banner's
 * OnPageClickListener. When syncPage is set, it then moves the banner's inner ViewPager to
 * syncPosition.
 */
package com.widget.bannerview;

import android.view.View;

public final class BannerPageClickListener implements BaseBannerAdapter.PageClickListener {

    public final BannerViewPager viewPager;

    public final BannerViewPager.OnPageClickListener listener;

    public final boolean syncPage;

    public BannerPageClickListener(BannerViewPager viewPager, BannerViewPager.OnPageClickListener listener, boolean syncPage) {
        this.viewPager = viewPager;
        this.listener = listener;
        this.syncPage = syncPage;
    }

    @Override
    public final void onPageClick(View clickedView, int position, int syncPosition) {
        BannerViewPager innerScope = viewPager;
        listener.onPageClick(clickedView, position);
        if (syncPage) {
            // Runs after the listener call, so the listener still sees the pager on its old page.
            innerScope.mViewPager.setCurrentItem(syncPosition);
        }
    }
}
