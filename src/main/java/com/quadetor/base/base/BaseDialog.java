/*
 * Builds an AppCompatDialog from a content view and window settings, and stops its window
 * animation from replaying when the host activity returns. Each Builder setter stores its value
 * and, once a dialog exists, also applies it at once, so setters work before or after create.
 * create copies the stored values into a new BaseDialog. When an Activity can be found behind the
 * context, create also attaches a DialogLifecycle, which registers for activity callbacks on show.
 * It unregisters on dismiss or when that activity is destroyed. Clicks on registered views go
 * through dispatchClick, which filters repeats according to a SingleClick annotation on the
 * subclass's onClick.
 */
package com.quadetor.base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.quadetor.base.R;
import com.quadetor.base.aop.SingleClick;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 描      述：baseapp-对话框，通过 {@link Builder} 配置内容与窗口后创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Window animation style; 0 when the dialog has no window yet.
     */
    public int getWindowAnimations() {
        Window window = getWindow();
        return window == null ? 0 : window.getAttributes().windowAnimations;
    }

    public void setWindowAnimations(@StyleRes int id) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(id);
        }
    }

    /**
     * Key events of the dialog; returning true consumes the event.
     */
    public interface OnKeyListener {
        /**
         * Receives the builder's dialog and the raw event; the key code and action are read from
         * the event.
         */
        boolean onKey(@Nullable BaseDialog dialog, @Nullable KeyEvent event);
    }

    /**
     * Keeps the window animation from playing again when the host activity comes back from the
     * background: it is switched off on pause and put back shortly after resume.
     */
    public static final class DialogLifecycle implements Application.ActivityLifecycleCallbacks,
            DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
        public final BaseDialog dialog;
        public final Activity activity;
        /**
         * Saved in onActivityPaused so the style can be restored after resume; this object is
         * handed to DialogAnimationRunnable along with the dialog.
         */
        public int windowAnimations;
        /**
         * Set only when the animation was actually switched off, so a resume without a matching
         * pause leaves the animation alone.
         */
        private boolean paused;

        DialogLifecycle(BaseDialog dialog, Activity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public void onShow(DialogInterface d) {
            // Registered on each show and removed in onDismiss, so the callbacks run only while
            // the dialog is up.
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityPaused(@NonNull Activity a) {
            // Only the host activity counts; other activities of the app pausing leave the dialog
            // untouched.
            if (a == activity && dialog.isShowing()) {
                windowAnimations = dialog.getWindowAnimations();
                paused = true;
                // Style 0 means no window animation, so nothing plays while the activity goes to
                // the background and comes back.
                dialog.setWindowAnimations(0);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity a) {
            if (a == activity && paused && dialog.isShowing() && dialog.getWindow() != null) {
                paused = false;
                // Put back after the window has settled, or the enter animation may still replay.
                dialog.getWindow().getDecorView().postDelayed(new DialogAnimationRunnable(dialog, this), 100);
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity a) {
            if (a == activity) {
                // Unregisters even if the dialog was never dismissed, so the Application stops
                // holding this object, its dialog and its activity.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onDismiss(DialogInterface d) {
            // If onActivityDestroyed has already unregistered this object, this call has nothing
            // to remove.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        /**
         * The remaining lifecycle callbacks are not needed and are left empty.
         */
        @Override
        public void onActivityCreated(@NonNull Activity a, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity a) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
        }
    }

    /**
     * Collects the content and window settings; {@link #create()} builds the dialog and
     * {@link #show()} creates it on first use. Setters return this as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        /**
         * Passed to the dialog constructor in create; no setter here changes it.
         */
        private int themeId = R.style.BaseDialogTheme;
        /**
         * -1 means no style was set, so create keeps the theme's window animation.
         */
        private int animStyle = -1;
        private int gravity = Gravity.CENTER;
        private float dimAmount = -1f;
        /**
         * Null means the dim flag was never set, so applyDim leaves the theme's choice; the boxed
         * type holds that third state.
         */
        private Boolean dimEnabled;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * The key lambda in create reads this field when a key arrives, so a listener set after
         * create still takes effect.
         */
        private OnKeyListener onKeyListener;
        private SingleClick singleClick;
        private boolean singleClickRead;
        private View lastClickView;
        private long lastClickTime;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a throwaway parent so the root keeps its XML layout params.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        /**
         * After create, the dialog's content is swapped at once, but the window size that create
         * set is not recomputed from the new view's params.
         */
        public B setContentView(View view) {
            contentView = view;
            if (dialog != null) {
                dialog.setContentView(view);
            }
            return (B) this;
        }

        /**
         * Looks in the content view; null before a content view is set or for an unknown id.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return contentView == null ? null : (V) contentView.findViewById(id);
        }

        /**
         * For property delegation: the view is looked up on first read.
         */
        public <V extends View> Lazy<V> lazyFindView(@IdRes int id) {
            // findViewById runs on the first read of the Lazy, so it must be read after
            // setContentView; an earlier read caches null for good.
            return LazyKt.lazy(() -> findViewById(id));
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            if (dialog != null) {
                // BaseDialog.setWindowAnimations does nothing while the dialog has no window.
                dialog.setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            dimEnabled = enabled;
            // applyDim does nothing before create; create calls it again, so values set earlier
            // still reach the window.
            applyDim();
            return (B) this;
        }

        public B setBackgroundDimAmount(float amount) {
            dimAmount = amount;
            applyDim();
            return (B) this;
        }

        public B setOnKeyListener(OnKeyListener listener) {
            onKeyListener = listener;
            return (B) this;
        }

        /**
         * Clicks on these views reach {@link #onClick(View)}; null views are skipped.
         */
        public B setOnClickListener(View... views) {
            // All views share this one dispatcher, so its last-click state covers every view
            // registered on this builder.
            View.OnClickListener dispatcher = this::dispatchClick;
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(dispatcher);
                }
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {
        }

        private void dispatchClick(View view) {
            if (!singleClickRead) {
                singleClickRead = true;
                try {
                    // The annotation is looked up on the runtime subclass's public onClick; if
                    // that lookup fails, singleClick stays null and no click is filtered.
                    singleClick = getClass().getMethod("onClick", View.class).getAnnotation(SingleClick.class);
                } catch (NoSuchMethodException ignored) {
                }
            }
            long now = SystemClock.elapsedRealtime();
            // With @SingleClick(500), clicks on one view at 0, 300 and 600 ms give pass, drop,
            // pass: 300 − 0 < 500, but 600 − 0 ≥ 500. The dropped click leaves the stored time at
            // 0.
            if (singleClick != null && view == lastClickView && now - lastClickTime < singleClick.value()) {
                return;
            }
            lastClickView = view;
            lastClickTime = now;
            onClick(view);
        }

        /**
         * Each call builds a new dialog and replaces the held one; show and dismiss then act on
         * the latest.
         */
        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must come before create");
            }
            dialog = new BaseDialog(context, themeId);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // With no listener set, the lambda returns false, so the dialog's default key handling
            // (such as back to cancel when cancelable) still runs.
            dialog.setOnKeyListener((d, keyCode, event) ->
                    onKeyListener != null && onKeyListener.onKey(dialog, event));
            Window window = dialog.getWindow();
            if (window != null) {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                // The size comes from the content root's XML params: a match_parent width with a
                // wrap_content height gives a full-width strip that gravity then places, for
                // example at the bottom.
                window.setLayout(params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                        params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(gravity);
                if (animStyle != -1) {
                    window.setWindowAnimations(animStyle);
                }
            }
            applyDim();
            // A dialog built from a non-activity context gets no DialogLifecycle, so its animation
            // is not managed across pause and resume.
            Activity activity = findActivity(context);
            if (activity != null) {
                DialogLifecycle lifecycle = new DialogLifecycle(dialog, activity);
                // A later setOnShowListener or setOnDismissListener on the dialog replaces these,
                // and the lifecycle handling stops.
                dialog.setOnShowListener(lifecycle);
                dialog.setOnDismissListener(lifecycle);
            }
            return dialog;
        }

        private void applyDim() {
            Window window = dialog == null ? null : dialog.getWindow();
            if (window == null) {
                return;
            }
            if (dimEnabled != null) {
                if (dimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // -1 keeps the theme's dim amount.
            if (dimAmount != -1f) {
                window.setDimAmount(dimAmount);
            }
        }

        private static Activity findActivity(Context context) {
            // Walks down the chain of base contexts: a ContextThemeWrapper around an activity
            // resolves to that activity, while an application context ends the loop with null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        /**
         * Nothing is shown while the host activity is finishing or destroyed.
         */
        public void show() {
            Activity activity = findActivity(context);
            // A context with no activity behind it skips this check and shows as usual.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            if (dialog == null) {
                create();
            }
            // Calling show while the dialog is already showing does nothing.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        public void dismiss() {
            // Does nothing before create or when the dialog is hidden; the dialog is kept, so a
            // later show reuses it and its state.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * Null until {@link #create()} or {@link #show()} has run.
         */
        public BaseDialog getDialog() {
            return dialog;
        }
    }
}
