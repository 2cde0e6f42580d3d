/*
 * Tracks which adapter positions are on screen. It records each bound view with its position and
 * drops the pair when the view is recycled. Both a pre-draw hook on the watched view and every
 * bind schedule a recompute 100 ms later. The scrollPending flag keeps that to one scheduled
 * recompute at a time. The recompute reports the smallest and largest position among visible,
 * attached views to the callback. destroy detaches the hook and the callback.
 */
package com.quadetor.business.commercialize.rv;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerViewScrollListener {

    /**
     * Held weakly so this listener does not keep the watched view alive; destroy clears it.
     */
    public final WeakReference<View> viewRef;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;
    public OnScrollCallback scrollCallback;

    /**
     * Weak keys let views that are garbage-collected leave the map even if onViewRecycled never
     * ran for them.
     */
    public final WeakHashMap<View, Integer> viewPositions = new WeakHashMap<>();

    public final Object lock = new Object();

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the delayed
     * recompute runs on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * Set when a recompute is posted and cleared when it runs. A burst of draws or binds inside
     * the 100 ms window therefore yields a single callback.
     */
    public boolean scrollPending = false;

    public RecyclerViewScrollListener(View rv) {
        viewRef = new WeakReference<>(rv);
        ViewTreeObserver vto = rv.getViewTreeObserver();
        if (vto.isAlive()) {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (!scrollPending) {
                        scrollPending = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateVisibility();
                            }
                        }, 100);
                    }
                    // Returning true lets the frame draw; the hook only observes.
                    return true;
                }
            };
            vto.addOnPreDrawListener(preDrawListener);
        } else {
            // The field is final, so it must be set in both branches. With a dead observer no hook
            // exists, and only binds trigger updates.
            preDrawListener = null;
        }
    }

    public void destroy() {
        scrollCallback = null;
        View rv = viewRef.get();
        if (rv != null) {
            ViewTreeObserver vto = rv.getViewTreeObserver();
            if (vto.isAlive() && preDrawListener != null) {
                vto.removeOnPreDrawListener(preDrawListener);
            }
            // Cleared only while the view is still reachable; a collected view needs no unhooking.
            viewRef.clear();
        }
    }

    public void onViewBound(View view, int position) {
        synchronized (lock) {
            viewPositions.put(view, position);
            if (!scrollPending) {
                scrollPending = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateVisibility();
                    }
                }, 100);
            }
        }
    }

    public void onViewRecycled(View view) {
        synchronized (lock) {
            viewPositions.remove(view);
        }
    }

    // 计算当前可见的最小和最大位置并回调
    private void updateVisibility() {
        synchronized (lock) {
            scrollPending = false;
            // Both staying at -1 means no visible view was found, and the callback then receives
            // (-1, -1).
            int firstPosition = -1;
            int lastPosition = -1;
            for (Map.Entry<View, Integer> entry : viewPositions.entrySet()) {
                View child = entry.getKey();
                // Skips views that are hidden or detached from a parent but still in the map
                // because they have not been recycled yet.
                if (child != null
                        && (child.getVisibility() == View.VISIBLE)
                        && child.getParent() != null) {
                    // The first match seeds both bounds. For example, visible positions 5, 3 and 7
                    // give min 3 and max 7.
                    if (firstPosition == -1 && lastPosition == -1) {
                        firstPosition = entry.getValue();
                        lastPosition = entry.getValue();
                    } else {
                        firstPosition = Math.min(firstPosition, entry.getValue());
                        lastPosition = Math.max(lastPosition, entry.getValue());
                    }
                }
            }
            // After destroy the callback is null, so a recompute that was already posted reports
            // nothing.
            if (scrollCallback != null) {
                scrollCallback.onScrolled(firstPosition, lastPosition);
            }
        }
    }

    public void setOnScrollCallback(OnScrollCallback callback) {
        this.scrollCallback = callback;
    }

    public interface OnScrollCallback {
        void onScrolled(int min, int max);
    }
}
