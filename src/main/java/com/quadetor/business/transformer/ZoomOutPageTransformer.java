/*
 * Scales ViewPager2 pages down as they move off center: linearly from 1 at position 0 to 0.8 at
 * ±1. Pages to the right of position 1 stay fixed at 0.8.
 */
package com.quadetor.business.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 1) { // (-Infinity,1]
            float MIN_SCALE = 0.8f;
            // Left of -1 the scale is not clamped, e.g. position -2 gives 0.8 + 0.2 × (1 - 2) =
            // 0.6.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            // The offset is only about 2 px, e.g. position 0.5 gives scale 0.9 and translationX
            // -1.8; at exactly 0 translationX is left as it was.
            if (position > 0) {
                page.setTranslationX(-scaleFactor * 2f);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2f);
            }
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(0.8f);
            page.setScaleY(0.8f);
        }
    }
}
