package com.quadetor.business.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 半明半暗：the centred page is opaque, the pages beside it are dimmed to half, in proportion to
 * their distance from the centre.
 */
class TranslucentPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (position < -1f || position > 1f) MIN_ALPHA else 1f - abs(position) * (1f - MIN_ALPHA)
    }

    private companion object {
        const val MIN_ALPHA = 0.5f
    }
}
