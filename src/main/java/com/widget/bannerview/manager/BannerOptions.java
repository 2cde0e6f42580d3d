// Stands in for the missing BannerOptions of the vendored banner library (zhpan BannerViewPager under a new name),
// written from the app's callers.
package com.widget.bannerview.manager;

import android.graphics.Color;
import android.view.View;

import com.widget.bannerview.utils.BannerUtils;

import indicator.option.IndicatorOptions;

/**
 * Settings of one BannerViewPager: paging, looping, page style and its indicator.
 */
public class BannerOptions {

    /**
     * Milliseconds between auto-play turns, the delay BannerViewPager posts each turn with.
     */
    private int interval = 3000;
    private boolean autoPlay = true;
    /**
     * With autoPlay, true by default, so a banner of two or more items loops and turns by itself
     * unless a setter or attribute says otherwise.
     */
    private boolean canLoop = true;
    /**
     * Pixels between pages; 0 adds no margin transformer and no extra padding.
     */
    private int pageMargin;
    /**
     * Corner radius in pixels; 0 leaves the pager unclipped.
     */
    private int roundRectRadius;
    /** -1000: not set. */
    private int rightRevealWidth = -1000;
    /**
     * Any negative value, not only -1000, is read as 0 by BannerViewPager.
     */
    private int leftRevealWidth = -1000;
    /** 0 one page; 4 (overlap) and 8 (scale) show the neighbours by the reveal widths. */
    private int pageStyle;
    /**
     * Scale of the neighbouring pages in multi-page styles; 1 or more means no scaling.
     */
    private float pageScale = 0.85f;
    /**
     * Milliseconds of a timed auto-play turn; 0, the default, leaves turns to ViewPager2's smooth
     * scroll.
     */
    private int scrollDuration;
    /** 0 centre, 2 start, 4 end. */
    private int indicatorGravity;
    /**
     * A View visibility constant passed straight to the indicator.
     */
    private int indicatorVisibility = View.VISIBLE;
    /** left, top, right, bottom; null: 10dp above the bottom. */
    private int[] indicatorMargin;
    /**
     * One IndicatorOptions for this object's lifetime; the indicator setters change it in place
     * and BannerViewPager hands the same instance to its indicator.
     */
    private final IndicatorOptions indicatorOptions = new IndicatorOptions();

    public BannerOptions() {
        // The default slider is 8dp wide and 8dp apart, and half as tall as it is wide.
        int size = BannerUtils.dp2px(8f);
        indicatorOptions.setSliderColor(Color.parseColor("#8C6C6D72"), Color.parseColor("#8C18171C"));
        indicatorOptions.setSliderWidth(size, size);
        indicatorOptions.setSliderGap(size);
        indicatorOptions.setSliderHeight(size / 2f);
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Taken as given; BannerViewPager passes it to postDelayed, which treats a negative delay as
     * 0.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public int getRoundRectRadius() {
        return roundRectRadius;
    }

    public void setRoundRectRadius(int roundRectRadius) {
        this.roundRectRadius = roundRectRadius;
    }

    public int getRightRevealWidth() {
        return rightRevealWidth;
    }

    public void setRightRevealWidth(int rightRevealWidth) {
        this.rightRevealWidth = rightRevealWidth;
    }

    public int getLeftRevealWidth() {
        return leftRevealWidth;
    }

    public void setLeftRevealWidth(int leftRevealWidth) {
        this.leftRevealWidth = leftRevealWidth;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public float getPageScale() {
        return pageScale;
    }

    public void setPageScale(float pageScale) {
        this.pageScale = pageScale;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    public int[] getIndicatorMargin() {
        return indicatorMargin;
    }

    /**
     * Each call stores a new array in left, top, right, bottom order; nothing here sets it back to
     * null.
     */
    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin = new int[]{left, top, right, bottom};
    }

    public IndicatorOptions getIndicatorOptions() {
        return indicatorOptions;
    }

    /**
     * Unselected colour first, selected second, in the same order as the defaults in the
     * constructor.
     */
    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorOptions.setSliderColor(normalColor, checkedColor);
    }

    public void setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorOptions.setSliderWidth(normalWidth, checkedWidth);
    }

    public void setIndicatorStyle(int indicatorStyle) {
        indicatorOptions.setIndicatorStyle(indicatorStyle);
    }

    public void setIndicatorSlideMode(int slideMode) {
        indicatorOptions.setSlideMode(slideMode);
    }

    public void setIndicatorGap(int gap) {
        indicatorOptions.setSliderGap(gap);
    }

    /**
     * Whole pixels here, while the constructor's default is a float half of the slider size.
     */
    public void setIndicatorHeight(int height) {
        indicatorOptions.setSliderHeight(height);
    }
}
