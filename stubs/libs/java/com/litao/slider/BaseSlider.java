// Stand-in for NiftySlider (com.litao.slider.BaseSlider): keeps a value between android:valueFrom and
// android:valueTo (default 0..100, snapped to android:stepSize when set; all three settable), draws a rounded
// track with the active part and a round thumb, and sets the value from touches across its width. When an
// effect is set the track fills the view's height and the thumb sits inside it.
package com.litao.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.litao.slider.effect.ITEffect;

/**
 * Geometry is recomputed from the current size and padding on every draw and touch, so the thumb
 * position and the touch mapping always agree. With an effect set, the track spans the full padded
 * area, and the thumb travels between insets of half the track height, capped at a quarter of the
 * width. Without one, the track is at most 4dp tall with a fixed 10dp inset.
 */
public abstract class BaseSlider extends View {

    // Sorted ascending, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.value, android.R.attr.stepSize,
            android.R.attr.valueFrom, android.R.attr.valueTo};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private float valueFrom;
    private float valueTo;
    private float stepSize;
    private float value;
    private ColorStateList trackTintList = ColorStateList.valueOf(0xFF2EA8ED);
    private ColorStateList trackInactiveTintList = ColorStateList.valueOf(0x33000000);
    private ColorStateList thumbTintList = ColorStateList.valueOf(Color.WHITE);
    private int thumbShadowColor = 0x33000000;
    private ITEffect effect;

    public BaseSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        valueFrom = ta.getFloat(2, 0f);
        valueTo = ta.getFloat(3, 100f);
        stepSize = ta.getFloat(1, 0f);
        value = clamp(ta.getFloat(0, valueFrom));
        ta.recycle();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public float getValue() {
        return value;
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        rangeChanged();
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        rangeChanged();
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        rangeChanged();
    }

    /** Keeps the value inside the new range or step and redraws. */
    private void rangeChanged() {
        value = clamp(value);
        invalidate();
    }

    public void setValue(float value) {
        updateValue(value, false);
    }

    public ITEffect getEffect() {
        return effect;
    }

    public void setEffect(ITEffect effect) {
        this.effect = effect;
        invalidate();
    }

    public ColorStateList getTrackTintList() {
        return trackTintList;
    }

    public void setTrackTintList(ColorStateList trackTintList) {
        this.trackTintList = trackTintList;
        invalidate();
    }

    public ColorStateList getTrackInactiveTintList() {
        return trackInactiveTintList;
    }

    public void setTrackInactiveTintList(ColorStateList trackInactiveTintList) {
        this.trackInactiveTintList = trackInactiveTintList;
        invalidate();
    }

    public ColorStateList getThumbTintList() {
        return thumbTintList;
    }

    public void setThumbTintList(ColorStateList thumbTintList) {
        this.thumbTintList = thumbTintList;
        invalidate();
    }

    public int getThumbShadowColor() {
        return thumbShadowColor;
    }

    public void setThumbShadowColor(int thumbShadowColor) {
        this.thumbShadowColor = thumbShadowColor;
        invalidate();
    }

    /** Called after the value changed, from a touch or from setValue. */
    protected abstract void onValueChanged(float value, boolean fromUser);

    /** Called when the finger leaves the slider. */
    protected abstract void onStopTrackingTouch();

    /**
     * Snapping is measured from valueFrom and happens before the range clamp. For example, from 0,
     * step 10 and v 37, 3.7 rounds to 4, which gives 40; a value past valueTo then clamps back to
     * valueTo.
     */
    private float clamp(float v) {
        float min = Math.min(valueFrom, valueTo);
        float max = Math.max(valueFrom, valueTo);
        if (stepSize > 0) {
            v = valueFrom + Math.round((v - valueFrom) / stepSize) * stepSize;
        }
        return Math.max(min, Math.min(max, v));
    }

    private void updateValue(float newValue, boolean fromUser) {
        newValue = clamp(newValue);
        if (newValue != value) {
            value = newValue;
            invalidate();
            onValueChanged(value, fromUser);
        }
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** wrap_content gets the height of a thumb-sized track (36dp) plus padding, as the library's default track does. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(dp(36)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** Space kept at each end of the track for the thumb: half its height with an effect, never more than a quarter of its width. */
    private float thumbInset() {
        return effect != null ? Math.min(trackRect.height() / 2f, trackRect.width() / 4f) : 0f;
    }

    private float thumbRadius() {
        return effect != null ? Math.max(0f, trackRect.height() / 2f - dp(3)) : dp(10);
    }

    private void layoutTrack() {
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float trackHeight = effect != null ? availableHeight : Math.min(availableHeight, dp(4));
        float centerY = getPaddingTop() + availableHeight / 2f;
        float inset = effect != null ? 0f : dp(10);
        trackRect.set(getPaddingLeft() + inset, centerY - trackHeight / 2f,
                getWidth() - getPaddingRight() - inset, centerY + trackHeight / 2f);
    }

    /** x of the thumb's centre for the current value. */
    private float thumbX() {
        float range = valueTo - valueFrom;
        float fraction = range == 0 ? 0f : (value - valueFrom) / range;
        float inset = thumbInset();
        return trackRect.left + inset + fraction * (trackRect.width() - 2 * inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutTrack();
        int[] state = getDrawableState();
        float corner = trackRect.height() / 2f;
        paint.clearShadowLayer();
        paint.setColor(trackInactiveTintList.getColorForState(state, trackInactiveTintList.getDefaultColor()));
        canvas.drawRoundRect(trackRect, corner, corner, paint);
        float x = thumbX();
        float activeRight = effect != null ? x + trackRect.height() / 2f : x;
        paint.setColor(trackTintList.getColorForState(state, trackTintList.getDefaultColor()));
        canvas.drawRoundRect(trackRect.left, trackRect.top, activeRight, trackRect.bottom, corner, corner, paint);
        if (effect != null) {
            effect.draw(canvas, trackRect);
        }
        paint.setColor(thumbTintList.getColorForState(state, thumbTintList.getDefaultColor()));
        paint.setShadowLayer(dp(2), 0f, dp(1), thumbShadowColor);
        canvas.drawCircle(x, trackRect.centerY(), thumbRadius(), paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        layoutTrack();
        float inset = thumbInset();
        float width = trackRect.width() - 2 * inset;
        // A touch left of the track gives a negative fraction and one right of it a fraction above
        // 1. clamp brings the result back into range, so dragging past either end pins the value
        // there.
        float fraction = width <= 0 ? 0f : (event.getX() - trackRect.left - inset) / width;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                updateValue(valueFrom + fraction * (valueTo - valueFrom), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateValue(valueFrom + fraction * (valueTo - valueFrom), true);
                setPressed(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                onStopTrackingTouch();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
