// Stands in for the missing BannerUtils of the vendored banner library (zhpan BannerViewPager under a new name),
// written from the app's callers.
package com.widget.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Maps an adapter position of a looping banner to the index of its item: with 3 items, 0, 3 and 6 all give 0.
     */
    public static int getRealPosition(int position, int pageSize) {
        if (pageSize == 0) {
            return 0;
        }
        return ((position % pageSize) + pageSize) % pageSize;
    }
}
