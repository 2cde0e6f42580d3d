/*
 * Helpers that size a status-bar spacer view and apply a fade transition between screens, reading
 * the top activity from ActivityUtils. The spacer methods first force the view visible, then set
 * its height only when the top activity's window is not fullscreen.
 */
package com.quadetor.business.tools;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

public class ActivityTools {

    public static void setDefaultTopMargin(View staticView) {
        if (staticView == null) {
            return;
        }
        if (staticView.getVisibility() != View.VISIBLE) {
            staticView.setVisibility(View.VISIBLE);
        }

        WindowManager.LayoutParams attributes = ActivityUtils.getTopActivity().getWindow().getAttributes();
        // Clearing the fullscreen bit leaves flags unchanged exactly when that bit was not set, so
        // this test is true only for non-fullscreen windows.
        if ((attributes.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == attributes.flags) {
            // Only the height field of the layout params is written here; the new value takes
            // effect at the view's next layout pass.
            staticView.getLayoutParams().height = BarUtils.getStatusBarHeight();
        }
    }

    public static void setDefaultTopMargin(View titleBar, int margin) {
        if (titleBar == null) return;
        if (titleBar.getVisibility() != View.VISIBLE) {
            titleBar.setVisibility(View.VISIBLE);
        }

        WindowManager.LayoutParams attributes = ActivityUtils.getTopActivity().getWindow().getAttributes();
        if ((attributes.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == attributes.flags) {
            // The margin is added to the status bar height, e.g. a 72 px status bar with a margin
            // of 20 gives 92 px.
            titleBar.getLayoutParams().height = BarUtils.getStatusBarHeight() + margin;
        }
    }

    /**
     * overridePendingTransition applies to the startActivity or finish call just made, so this
     * must come right after one of them.
     */
    public static void startWithAlpha() {
        ActivityUtils.getTopActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * 淡入淡出动画
     */
    public static void startWithAlpha(Activity activity) {
        // A null or already destroyed activity is skipped.
        if (activity != null && !activity.isDestroyed()) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }


}
