/*
 * Shrinks ViewPager2 pages as they slide off center, down to 83.7% width and 83.1% height at one
 * page away or more. Pages in between also shift sideways by up to translationPx, in the direction
 * of their position.
 */
package com.quadetor.business.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;

public class ScalePageTransformer implements ViewPager2.PageTransformer {
    /**
     * 10 dp converted to pixels once, when the class is loaded.
     */
    public static final float translationPx = SizeUtils.dp2px(10);

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            page.setScaleX(0.837f);
            page.setScaleY(0.831f);
        } else if (position < 1) { // [-1,1), left view and right view
            // Scale falls linearly with distance, e.g. position 0.5 gives scaleX 0.9185, scaleY
            // 0.9155 and a shift of half of translationPx.
            float currScale = 1f - Math.abs(position) * (1f - 0.837f);
            float currScaleY = 1f - Math.abs(position) * (1f - 0.831f);

            page.setScaleX(currScale);
            page.setScaleY(currScaleY);
            page.setTranslationX(position * translationPx);
        } else {
            page.setScaleX(0.837f);
            page.setScaleY(0.831f);
            page.setTranslationX(translationPx);
        }
    }
}
