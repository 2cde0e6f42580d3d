// Stand-in for NiftySlider (com.litao.slider.effect.ITEffect): draws an icon at each end inside the slider's
// track. startIcon/endIcon are drawable resource ids; sizes and paddings are in px.
package com.litao.slider.effect;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.litao.slider.BaseSlider;

public class ITEffect {

    private final BaseSlider slider;
    public int startIcon;
    public int endIcon;
    public int startIconSize;
    public int endIconSize;
    public int startPadding;
    public int endPadding;

    public ITEffect(BaseSlider slider) {
        this.slider = slider;
    }

    /** Draws the icons over the track, before the thumb. */
    public void draw(Canvas canvas, RectF track) {
        drawIcon(canvas, startIcon, startIconSize, track.left + startPadding, track.centerY());
        drawIcon(canvas, endIcon, endIconSize, track.right - endPadding - endIconSize, track.centerY());
    }

    private void drawIcon(Canvas canvas, int res, int size, float left, float centerY) {
        if (res == 0 || size <= 0) {
            return;
        }
        Drawable icon = AppCompatResources.getDrawable(slider.getContext(), res);
        if (icon != null) {
            int top = Math.round(centerY - size / 2f);
            icon.setBounds(Math.round(left), top, Math.round(left) + size, top + size);
            icon.draw(canvas);
        }
    }
}
