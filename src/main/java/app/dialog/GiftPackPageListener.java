/*
 * Listens to a BookGiftPackDialog banner and keeps the builder's selectedIndex in step with the
 * current page. A page switch also writes that page's book name into the content TextView and
 * moves the indicator, while a click only records the index.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.quadetor.business.component.dialog.read.BookGiftPackDialog;
import com.quadetor.business.keepdata.recommended.RecommendPlaceData;
import com.widget.bannerview.BannerViewPager;

import indicator.IIndicator;

import java.util.List;

public final class GiftPackPageListener implements BannerViewPager.OnPageClickListener, BannerViewPager.OnPageSwitch {
    public final BookGiftPackDialog.Builder builder;

    public GiftPackPageListener(BookGiftPackDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void OnPageChange(int position) {
        BookGiftPackDialog.Builder dialogBuilder = builder;
        dialogBuilder.selectedIndex = position;
        // The position indexes recommendBooks directly, so it must lie inside the list, or
        // List.get throws. A null list, a null TextView or a null indicator each skips only its
        // own step.
        List recommendBooks = dialogBuilder.recommendBooks;
        if (recommendBooks != null) {
            TextView value = (TextView) dialogBuilder.contentView.getValue();
            if (value != null) {
                value.setText(((RecommendPlaceData) recommendBooks.get(position)).getBookName());
            }
        }
        IIndicator indicator = dialogBuilder.indicatorView;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageClick(View view, int position) {
        builder.selectedIndex = position;
    }
}
