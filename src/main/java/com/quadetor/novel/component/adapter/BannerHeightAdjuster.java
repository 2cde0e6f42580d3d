/*
 * Resizes a RoundedImageView's layout height from its current width each time run() is called, and
 * skips the change while the view has no width yet.
 */
package com.quadetor.novel.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.quadetor.base.widget.RoundedImageView;

public final class BannerHeightAdjuster implements Runnable {
    public final RoundedImageView image;

    public BannerHeightAdjuster(RoundedImageView image) {
        this.image = image;
    }

    @Override
    public final void run() {
        View view = image;
        // Keep the banner image at a width/height ratio of 0.72
        if (view.getWidth() > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A width of 360 gives 360 / 0.72 = 500; the cast drops any fraction.
            int height = (int) (view.getWidth() / 0.72);
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }
}
