// Stand-in for Toaster (com.hjq.toast.style.BlackToastStyle): white text on a rounded translucent black
// background. a/b/d/e are the hooks the app's ToastStyle overrides: background, horizontal padding,
// text size (px) and vertical padding.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

public class BlackToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, d(context));
        int horizontal = b(context);
        int vertical = e(context);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setBackground(a(context));
        return textView;
    }

    /** Background of the toast. */
    protected Drawable a(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xB3000000);
        drawable.setCornerRadius(dp(context, 10));
        return drawable;
    }

    /** Left and right padding, in px. */
    protected int b(Context context) {
        return (int) dp(context, 24);
    }

    /** Text size, in px. */
    protected float d(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
    }

    /** Top and bottom padding, in px. */
    protected int e(Context context) {
        return (int) dp(context, 16);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
