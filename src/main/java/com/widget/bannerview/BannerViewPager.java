// Stands in for the missing BannerViewPager of the vendored banner library (zhpan BannerViewPager under a new
// name), written from the app's callers.
package com.widget.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.widget.bannerview.annotation.AIndicatorGravity;
import com.widget.bannerview.annotation.APageStyle;
import com.widget.bannerview.annotation.Visibility;
import com.widget.bannerview.manager.AttributeController;
import com.widget.bannerview.manager.BannerOptions;
import com.widget.bannerview.transform.ScaleInTransformer;
import com.widget.bannerview.utils.BannerUtils;

import java.util.List;

import indicator.IndicatorView;
import indicator.option.IndicatorOptions;

/**
 * A ViewPager2 of banner pages with an indicator at the bottom. With canLoop (the default) and more than one
 * item the pages go round, and with autoPlay (the default) the banner turns a page every interval while it is
 * attached, resumed and not touched. Listeners get item indexes, not adapter positions.
 */
public class BannerViewPager<T> extends FrameLayout {

    /**
     * Public, so callers can reach it directly; its first child is the RecyclerView that
     * setupPageStyle and scrollToPage cast, pad and measure.
     */
    public final ViewPager2 mViewPager;
    /**
     * Page style, margins and indicator settings take effect only in create(), while interval,
     * auto-play, looping and scroll duration are read each time they are used.
     */
    private final BannerOptions mBannerOptions = new BannerOptions();
    private final IndicatorView mIndicatorView;
    /**
     * The only transformer ever set on the pager; setupPageStyle and addPageTransformer add to it
     * rather than replace it.
     */
    private final CompositePageTransformer mCompositePageTransformer = new CompositePageTransformer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in stopLoop finds and drops the pending turn.
     */
    private final Runnable mLoopRunnable = this::handlePosition;
    private BaseBannerAdapter<T> mBannerPagerAdapter;
    private MarginPageTransformer mMarginPageTransformer;
    private ScaleInTransformer mScaleTransformer;
    private OnPageClickListener mOnPageClickListener;
    private OnPageSwitch mOnPageSwitch;
    private OnPageSwitch mOnPageSelected;
    /**
     * Item index last given to mOnPageSwitch; -1 means none yet, so the next index of any value is
     * reported.
     */
    private int mLastSwitchPosition = -1;
    /**
     * The latest timed turn's animator, kept so a touch or create() can cancel it mid-way.
     */
    private ValueAnimator mScrollAnimator;
    /**
     * Set when startLoop posts a turn and cleared by stopLoop, so at most one chain of turns is
     * pending.
     */
    private boolean isLooping;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public interface OnPageSwitch {
        void OnPageChange(int position);
    }

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new AttributeController(mBannerOptions).init(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        addView(mIndicatorView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager.setPageTransformer(mCompositePageTransformer);
        // Each callback turns the adapter position into an item index before passing it on; with
        // no items only the scroll state gets through.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int size = getListSize();
                if (size > 0) {
                    mIndicatorView.onPageScrolled(BannerUtils.getRealPosition(position, size), positionOffset,
                            positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int size = getListSize();
                if (size == 0) {
                    return;
                }
                int realPosition = BannerUtils.getRealPosition(position, size);
                mIndicatorView.onPageSelected(realPosition);
                dispatchPageSwitch(realPosition);
                if (mOnPageSelected != null) {
                    mOnPageSelected.OnPageChange(realPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicatorView.onPageScrollStateChanged(state);
            }
        });
    }

    private int getListSize() {
        return mBannerPagerAdapter == null ? 0 : mBannerPagerAdapter.getListSize();
    }

    /**
     * Only stores the adapter and its click wrapper; nothing shows until create() attaches it to
     * the pager.
     */
    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mBannerPagerAdapter = adapter;
        setPageClickListener();
        return this;
    }

    /**
     * Shows data (null shows nothing) in the adapter given to setAdapter, from its first item.
     */
    public void create(List<T> data) {
        // Throws before any state is touched when setAdapter has not been called.
        if (mBannerPagerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        // The pending turn and any timed scroll stop first, so neither acts on the old pages.
        stopLoop();
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // Cleared so the first item of the new data is reported even if its index equals the last
        // one reported.
        mLastSwitchPosition = -1;
        // Set before the adapter is attached, so the item count the pager reads already includes
        // looping.
        mBannerPagerAdapter.setCanLoop(mBannerOptions.isCanLoop());
        mBannerPagerAdapter.setData(data);
        setPageClickListener();
        mViewPager.setAdapter(mBannerPagerAdapter);
        setupPageStyle();
        setupIndicator();
        int size = getListSize();
        // Looping starts on a multiple of the item count near the middle of the position range, so
        // the user can swipe far either way; e.g. middle is 1073741823, which 3 items divide
        // evenly, while 5 items give 1073741820.
        if (mBannerOptions.isCanLoop() && size > 1) {
            int middle = BaseBannerAdapter.MAX_VALUE / 2;
            mViewPager.setCurrentItem(middle - middle % size, false);
        }
        startLoop();
    }

    /**
     * Wraps the page listener for the adapter's k field, or clears k when there is none; without
     * an adapter it does nothing until setAdapter calls it again.
     */
    private void setPageClickListener() {
        if (mBannerPagerAdapter != null) {
            mBannerPagerAdapter.k = mOnPageClickListener == null ? null
                    : new BannerPageClickListener(this, mOnPageClickListener, false);
        }
    }

    private void setupPageStyle() {
        int pageMargin = mBannerOptions.getPageMargin();
        // The null check keeps repeated create() calls from stacking margin transformers.
        if (pageMargin > 0 && mMarginPageTransformer == null) {
            mMarginPageTransformer = new MarginPageTransformer(pageMargin);
            mCompositePageTransformer.addTransformer(mMarginPageTransformer);
        }
        if (mBannerOptions.getPageStyle() != 0) {
            // Multi-page styles: the neighbours show in the padding, scaled down to pageScale.
            RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
            // Reveal widths below 0, such as the unset default, count as 0, so that side is padded
            // by the margin alone; e.g. reveal 40 and margin 12 pad 52 px.
            int left = Math.max(0, mBannerOptions.getLeftRevealWidth()) + pageMargin;
            int right = Math.max(0, mBannerOptions.getRightRevealWidth()) + pageMargin;
            recyclerView.setPadding(left, 0, right, 0);
            // Without this, pages scrolled into the padding would be clipped and the neighbours
            // would not show.
            recyclerView.setClipToPadding(false);
            // Keeps two pages on each side laid out, so revealed neighbours exist before they
            // scroll in.
            mViewPager.setOffscreenPageLimit(2);
            // A scale of 1 or more adds no scaling; the null check stops repeated create() calls
            // from adding a second one.
            if (mBannerOptions.getPageScale() < 1f && mScaleTransformer == null) {
                mScaleTransformer = new ScaleInTransformer(mBannerOptions.getPageScale());
                mCompositePageTransformer.addTransformer(mScaleTransformer);
            }
        }
        int radius = mBannerOptions.getRoundRectRadius();
        // A positive radius clips the pager, pages included, to a rounded rectangle of its own
        // size.
        if (radius > 0) {
            mViewPager.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            mViewPager.setClipToOutline(true);
        }
    }

    private void setupIndicator() {
        IndicatorOptions options = mBannerOptions.getIndicatorOptions();
        // The shared IndicatorOptions are reset to the new item count, the first item and no slide
        // progress before the indicator redraws.
        options.setPageSize(getListSize());
        options.setCurrentPosition(0);
        options.setSlideProgress(0f);
        mIndicatorView.setIndicatorOptions(options);
        mIndicatorView.notifyDataChanged();
        LayoutParams lp = (LayoutParams) mIndicatorView.getLayoutParams();
        int gravity = mBannerOptions.getIndicatorGravity();
        // Always at the bottom; gravity 2 puts it at the start, 4 at the end, any other value in
        // the centre.
        lp.gravity = Gravity.BOTTOM | (gravity == 2 ? Gravity.START : gravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        int[] margin = mBannerOptions.getIndicatorMargin();
        if (margin != null) {
            lp.setMargins(margin[0], margin[1], margin[2], margin[3]);
        } else {
            lp.setMargins(0, 0, 0, BannerUtils.dp2px(10f));
        }
        mIndicatorView.setLayoutParams(lp);
        mIndicatorView.setVisibility(mBannerOptions.getIndicatorVisibility());
    }

    /**
     * One auto-play turn moves one position forward and posts the next; the chain ends when a turn
     * finds one item or fewer, or auto-play off, or when stopLoop removes the post.
     */
    private void handlePosition() {
        if (getListSize() > 1 && mBannerOptions.isAutoPlay()) {
            scrollToPage(mViewPager.getCurrentItem() + 1);
            mHandler.postDelayed(mLoopRunnable, mBannerOptions.getInterval());
        }
    }

    /**
     * Turns to the next page in scrollDuration (a fake drag of one page width); without one, ViewPager2's own
     * smooth scroll. While a fake drag still runs, this turn is skipped (the loop posts the next one).
     */
    private void scrollToPage(int item) {
        if (mViewPager.isFakeDragging()) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        // One page's width is the RecyclerView's width less its reveal padding, e.g. 1080 px with
        // 52 px each side gives 976 px.
        int distance = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        int duration = mBannerOptions.getScrollDuration();
        // With no duration, no width yet or a refused beginFakeDrag, ViewPager2 smooth-scrolls to
        // item; only that path uses item, the fake drag always goes one page forward.
        if (duration <= 0 || distance <= 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(item, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Holds the last animated value for the lambda; each frame drags only the difference since
        // the previous frame, negated so the drag moves towards the next page.
        int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (mViewPager.isFakeDragging()) {
                mViewPager.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // endFakeDrag lets the pager settle on a page; it also runs when a touch cancels
                // the animator, since cancel() delivers onAnimationEnd too.
                if (mViewPager.isFakeDragging()) {
                    mViewPager.endFakeDrag();
                }
            }
        });
        mScrollAnimator = animator;
        animator.start();
    }

    private void startLoop() {
        // The isLooping check keeps attach, onResume and a lifecycle ON_RESUME arriving together
        // from posting several chains.
        if (!isLooping && mBannerOptions.isAutoPlay() && mBannerOptions.isCanLoop() && getListSize() > 1) {
            mHandler.postDelayed(mLoopRunnable, mBannerOptions.getInterval());
            isLooping = true;
        }
    }

    private void stopLoop() {
        if (isLooping) {
            mHandler.removeCallbacks(mLoopRunnable);
            isLooping = false;
        }
    }

    public void onResume() {
        startLoop();
    }

    public void onPause() {
        stopLoop();
    }

    /**
     * Pauses auto-play with the lifecycle's owner and resumes it when the owner resumes.
     */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        // Each call adds one more observer; ON_DESTROY also stops the loop, and every other event,
        // ON_STOP included, leaves it as it is.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down stops auto-play and cancels a timed turn, so a fake drag does not compete
        // with the user's; up or cancel restarts a full interval.
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
            if (mScrollAnimator != null) {
                mScrollAnimator.cancel();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching starts auto-play and detaching stops it, so no turn is posted while the banner
        // is off the window.
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * Goes to the item at index item, the shortest way round while looping.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int size = getListSize();
        // While looping, the pager moves by the item difference from where it is; e.g. at
        // 1073741820 showing item 2, item 0 goes to 1073741818, and the shown item does nothing.
        if (mBannerOptions.isCanLoop() && size > 1) {
            int current = mViewPager.getCurrentItem();
            int realPosition = BannerUtils.getRealPosition(current, size);
            if (item != realPosition) {
                mViewPager.setCurrentItem(current + item - realPosition, smoothScroll);
            }
        } else {
            mViewPager.setCurrentItem(item, smoothScroll);
        }
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        setPageClickListener();
        return this;
    }

    /**
     * Told the item index of each newly selected page; when the banner already shows items, it is told the
     * current one at once.
     */
    public BannerViewPager<T> setOnPageSwitch(OnPageSwitch onPageSwitch) {
        mOnPageSwitch = onPageSwitch;
        // Cleared so the new listener hears the current item even if the previous listener was
        // already told it.
        mLastSwitchPosition = -1;
        int size = getListSize();
        if (size > 0) {
            dispatchPageSwitch(BannerUtils.getRealPosition(mViewPager.getCurrentItem(), size));
        }
        return this;
    }

    private void dispatchPageSwitch(int realPosition) {
        // ViewPager2 also reports the first page when it is first laid out; it is told once.
        if (mOnPageSwitch != null && realPosition != mLastSwitchPosition) {
            mLastSwitchPosition = realPosition;
            mOnPageSwitch.OnPageChange(realPosition);
        }
    }

    /**
     * A second page-selected listener, told after the one of setOnPageSwitch.
     */
    public BannerViewPager<T> onPageSelectedBanner(OnPageSwitch onPageSelected) {
        // Unlike mOnPageSwitch, this one hears every selection, repeats included, and is not told
        // the current item when set.
        mOnPageSelected = onPageSelected;
        return this;
    }

    public BannerViewPager<T> addPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        // Joins the margin and scale transformers in the same composite, which applies them in the
        // order they were added.
        mCompositePageTransformer.addTransformer(transformer);
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        // Change it before create(), which hands it to the adapter and so fixes the item count.
        mBannerOptions.setCanLoop(canLoop);
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        // Read on each auto-play turn; 0 or less leaves turns to ViewPager2's smooth scroll.
        mBannerOptions.setScrollDuration(scrollDuration);
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mBannerOptions.setPageMargin(pageMargin);
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        mBannerOptions.setLeftRevealWidth(leftRevealWidth);
        mBannerOptions.setRightRevealWidth(rightRevealWidth);
        return this;
    }

    /**
     * @param pageStyle 0 one page; 4 or 8 show the neighbours, scaled down to pageScale
     */
    public BannerViewPager<T> setPageStyle(@APageStyle int pageStyle, float pageScale) {
        mBannerOptions.setPageStyle(pageStyle);
        mBannerOptions.setPageScale(pageScale);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(@Visibility int visibility) {
        mBannerOptions.setIndicatorVisibility(visibility);
        return this;
    }

    /**
     * @param gravity 0 centre, 2 start, 4 end
     */
    public BannerViewPager<T> setIndicatorGravity(@AIndicatorGravity int gravity) {
        mBannerOptions.setIndicatorGravity(gravity);
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        mBannerOptions.setIndicatorMargin(left, top, right, bottom);
        return this;
    }

    /**
     * @param slideMode 0 jumps to the new page; any other value slides with the page scroll
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        // Like the other indicator setters, this changes the shared IndicatorOptions, which
        // create() passes to the indicator.
        mBannerOptions.setIndicatorSlideMode(slideMode);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mBannerOptions.setIndicatorGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mBannerOptions.setIndicatorHeight(height);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mBannerOptions.setIndicatorSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mBannerOptions.setIndicatorSliderColor(normalColor, checkedColor);
        return this;
    }
}
