// Stands in for the missing ScaleInTransformer of the vendored banner library (zhpan BannerViewPager under a new name),
// written from the app's callers.
package com.widget.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks pages as they leave the centre, down to minScale one page away. Side pages scale towards the
 * centre page, so they stay next to it.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private final float mMinScale;

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - mMinScale) * distance;
        view.setPivotY(view.getHeight() / 2f);
        view.setPivotX(position < 0 ? view.getWidth() : position > 0 ? 0f : view.getWidth() / 2f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
