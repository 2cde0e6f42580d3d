/*
 * Copies the BannerViewPager XML attributes from a layout into a caller-supplied BannerOptions,
 * applying defaults for any attribute that is absent. A single init call reads the paging settings
 * first and then the indicator settings. A null AttributeSet leaves the options untouched.
 */
package com.widget.bannerview.manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadetor.bannerview.R;
import com.widget.bannerview.utils.BannerUtils;

public class AttributeController {
    /**
     * Shared with the caller and changed in place by init.
     */
    public final BannerOptions mOptions;

    public AttributeController(BannerOptions options) {
        mOptions = options;
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Must be paired with the recycle call at the end of this block.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
            // Defaults: a 3000 interval, with auto play and looping both on.
            int interval = ta.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
            boolean autoPlay = ta.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
            boolean canLoop = ta.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
            // getDimension returns pixels as a float; the cast truncates, so 10.7 becomes 10.
            int pageMargin = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_page_margin, 0);
            int roundCorner = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_round_corner, 0);
            int revealWidth = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_reveal_width, -1000);
            int pageStyle = ta.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
            int duration = ta.getInt(R.styleable.BannerViewPager_bvp_scroll_duration, 0);
            mOptions.setInterval(interval);
            mOptions.setAutoPlay(autoPlay);
            mOptions.setCanLoop(canLoop);

            mOptions.setPageMargin(pageMargin);
            mOptions.setRoundRectRadius(roundCorner);
            // A single reveal-width attribute sets both the right and the left side.
            mOptions.setRightRevealWidth(revealWidth);
            mOptions.setLeftRevealWidth(revealWidth);
            mOptions.setPageStyle(pageStyle);
            mOptions.setScrollDuration(duration);

            int checkedColor = ta.getColor(R.styleable.BannerViewPager_bvp_indicator_checked_color, Color.parseColor("#8C18171C"));
            int normalColor = ta.getColor(R.styleable.BannerViewPager_bvp_indicator_normal_color, Color.parseColor("#8C6C6D72"));
            // The default is 8 dp converted to pixels.
            int radius = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_indicator_radius, BannerUtils.dp2px(8.0F));
            int gravity = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_gravity, 0);
            int indicatorStyle = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_style, 0);
            int slideMode = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_slide_mode, 0);
            int visibility = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_visibility, 0);
            // Normal color is passed first and checked color second, the reverse of the order they
            // are read in.
            mOptions.setIndicatorSliderColor(normalColor, checkedColor);
            // The radius also sets the gap and half the height; integer division turns a radius of
            // 9 into a height of 4.
            mOptions.setIndicatorSliderWidth(radius, radius);
            mOptions.setIndicatorGravity(gravity);
            mOptions.setIndicatorStyle(indicatorStyle);
            mOptions.setIndicatorSlideMode(slideMode);
            mOptions.setIndicatorVisibility(visibility);
            mOptions.setIndicatorGap(radius);
            mOptions.setIndicatorHeight(radius / 2);
            // Returns the TypedArray to the system, so ta must not be used after this call.
            ta.recycle();
        }
    }

}
