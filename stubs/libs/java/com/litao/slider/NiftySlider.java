// Stand-in for NiftySlider (com.litao.slider.NiftySlider): the slider with the value-change and touch-stop
// listeners the reader's setting panel adds.
package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NiftySlider extends BaseSlider {

    private final List<OnValueChangeListener> valueChangeListeners = new ArrayList<>();
    private final List<OnSliderTouchStopListener> touchStopListeners = new ArrayList<>();

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiftySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnValueChangeListener {
        void onValueChange(NiftySlider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchStopListener {
        void onStopTouch(NiftySlider slider);
    }

    public void addOnValueChangeListener(OnValueChangeListener listener) {
        valueChangeListeners.add(listener);
    }

    public void addOnSliderTouchStopListener(OnSliderTouchStopListener listener) {
        touchStopListeners.add(listener);
    }

    @Override
    protected void onValueChanged(float value, boolean fromUser) {
        for (OnValueChangeListener listener : new ArrayList<>(valueChangeListeners)) {
            listener.onValueChange(this, value, fromUser);
        }
    }

    @Override
    protected void onStopTrackingTouch() {
        for (OnSliderTouchStopListener listener : new ArrayList<>(touchStopListeners)) {
            listener.onStopTouch(this);
        }
    }
}
