// Stand-in for ShapeBlurView (net.center.blurview.ShapeBlurView): instead of blurring what lies behind it, it
// draws a translucent overlay in its shape (blur mode 0 rectangle with corner radius, 1 circle, 2 oval).
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ShapeBlurView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int blurMode;
    private float cornerRadius;
    private int overlayColor = 0x80FFFFFF;

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the view's own XML attributes; it passes attrs only to View. A
     * corner radius, blur mode or overlay color set in a layout therefore takes effect only
     * through refreshView, unlike the library, which applies them from attrs.
     */
    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BlurBuilder build(Context context) {
        return new BlurBuilder(context);
    }

    /** Takes the builder's shape and overlay, and redraws. */
    public void refreshView(BlurBuilder builder) {
        blurMode = builder.blurMode;
        cornerRadius = builder.cornerRadius;
        overlayColor = builder.overlayColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(overlayColor);
        rect.set(0, 0, getWidth(), getHeight());
        if (blurMode == 1) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, paint);
        } else if (blurMode == 2) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    public static class BlurBuilder {

        private final Context context;
        private int blurMode;
        private float cornerRadius;
        private int overlayColor = 0x80FFFFFF;

        BlurBuilder(Context context) {
            this.context = context;
        }

        public BlurBuilder setBlurMode(int blurMode) {
            this.blurMode = blurMode;
            return this;
        }

        /** @param unit a TypedValue.COMPLEX_UNIT_* unit (0 is px) */
        public BlurBuilder setCornerRadius(int unit, float radius) {
            cornerRadius = TypedValue.applyDimension(unit, radius, context.getResources().getDisplayMetrics());
            return this;
        }

        public BlurBuilder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }
    }
}
