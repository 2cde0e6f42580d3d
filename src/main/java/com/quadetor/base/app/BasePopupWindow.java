/*
 * Builds a PopupWindow from an inflated layout and shows it below an anchor view. The Builder
 * holds the content and offsets. create wraps the content in a BasePopupWindow sized from the
 * root's layout params, and showAsDropDown runs create on first use. Clicks on views registered
 * through setOnClickListener pass through dispatchClick. It drops repeat clicks on the same view
 * inside the interval of a SingleClick annotation on a subclass's onClick, then calls onClick.
 */
package com.quadetor.base.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.quadetor.base.aop.SingleClick;

/**
 * 描      述：baseapp-悬浮窗，通过 {@link Builder} 设置内容与偏移后在锚点下方弹出
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * Setters return this as B. The popup is built on the first show and closes on an outside
     * touch.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        private BasePopupWindow popupWindow;
        private View contentView;
        private int xOffset;
        private int yOffset;
        /**
         * Read once, on the first dispatched click; it stays null when the subclass's onClick has
         * no SingleClick, and then no click is filtered.
         */
        private SingleClick singleClick;
        private boolean singleClickRead;
        /**
         * The last view and time that were let through; a click on a different view always passes,
         * even inside the interval.
         */
        private View lastClickView;
        private long lastClickTime;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a throwaway parent so the root keeps its XML layout params.
            contentView = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            return (B) this;
        }

        /**
         * Null before setContentView, and for an id not found in the content.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return contentView == null ? null : (V) contentView.findViewById(id);
        }

        public B setXOffset(int offset) {
            xOffset = offset;
            return (B) this;
        }

        public B setYOffset(int offset) {
            yOffset = offset;
            return (B) this;
        }

        /**
         * Clicks on these views reach {@link #onClick(View)}; null views are skipped.
         */
        public B setOnClickListener(View... views) {
            // One dispatcher is shared by all the views, so they all go through the same repeat
            // filter and click state.
            View.OnClickListener dispatcher = this::dispatchClick;
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(dispatcher);
                }
            }
            return (B) this;
        }

        /**
         * Empty here; subclasses override it to handle clicks and may annotate the override with
         * SingleClick.
         */
        @Override
        public void onClick(View view) {
        }

        private void dispatchClick(View view) {
            if (!singleClickRead) {
                singleClickRead = true;
                try {
                    // getClass() is the runtime subclass, so getMethod finds its public onClick
                    // override and the annotation placed on it.
                    singleClick = getClass().getMethod("onClick", View.class).getAnnotation(SingleClick.class);
                } catch (NoSuchMethodException ignored) {
                }
            }
            // elapsedRealtime is not affected by wall-clock changes, so the interval check can't
            // be skewed by the user changing the time.
            long now = SystemClock.elapsedRealtime();
            // With @SingleClick(1000), a second click on the same view 400 ms after the first is
            // dropped (400 < 1000), and one at 1000 ms or later passes. A dropped click does not
            // update lastClickTime.
            if (singleClick != null && view == lastClickView && now - lastClickTime < singleClick.value()) {
                return;
            }
            lastClickView = view;
            lastClickTime = now;
            onClick(view);
        }

        /**
         * Each call builds a new popup and replaces the one held, so showAsDropDown and dismiss
         * act on the latest one.
         */
        public BasePopupWindow create() {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must come before create");
            }
            popupWindow = new BasePopupWindow(context);
            popupWindow.setContentView(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // A match_parent or wrap_content value on the XML root carries straight over to the
            // popup size; a root without params wraps its content.
            popupWindow.setWidth(params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            return popupWindow;
        }

        /**
         * Shows below [anchor], moved by the x and y offsets.
         */
        public void showAsDropDown(View anchor) {
            if (popupWindow == null) {
                create();
            }
            // Calling it while the popup is showing does nothing, so offsets changed after it is
            // shown take effect only on the next show.
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(anchor, xOffset, yOffset);
            }
        }

        /**
         * Does nothing before the first show or when the popup is already hidden.
         */
        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }
}
