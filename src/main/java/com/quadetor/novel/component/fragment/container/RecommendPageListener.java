package com.quadetor.novel.component.fragment.container;

import android.view.View;

import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.business.keepdata.HomeRecEntity;
import com.widget.bannerview.BannerViewPager;

public final class RecommendPageListener implements BannerViewPager.OnPageClickListener,
        BannerViewPager.OnPageSwitch {

    public final RecommendContainer container;

    public RecommendPageListener(RecommendContainer container) {
        this.container = container;
    }

    @Override
    public void OnPageChange(int position) {
        BookDetail book = ((HomeRecEntity) container.entries.get(position)).getData();
        if (book == null) return;
        container.currentBook = book;
        container.selectedIndex = position;
        container.bindBookInfo();
    }

    @Override
    public void onPageClick(View view, int position) {
        container.selectedIndex = position;
        container.openReader();
    }

}
