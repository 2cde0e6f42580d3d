package com.quadetor.novel.component.fragment.container;

import android.view.View;

import com.quadetor.business.keepdata.BookDetail;
import com.widget.bannerview.BannerViewPager;

public final class RecommendPageListener implements BannerViewPager.OnPageClickListener,
        BannerViewPager.OnPageSwitch {

    public final RecommendContainer container;

    public RecommendPageListener(RecommendContainer container) {
        this.container = container;
    }

    @Override
    public void OnPageChange(int position) {
        if (position >= container.getBannerItems().size()) return;
        BookDetail book = container.getBannerItems().get(position).getData();
        if (book == null) return;
        container.setCurrentBook(book);
        container.setCurrentPosition(position);
        container.showBookInfo();
    }

    @Override
    public void onPageClick(View view, int position) {
        container.setCurrentPosition(position);
        container.openCurrentBook();
    }

}
