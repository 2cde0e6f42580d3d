/*
 * TypefaceSpan subclass created with a null family name. updateDrawState and updateMeasureState
 * both pass their paint to one static helper, so drawing and measuring handle the typeface the
 * same way; the helper first reads the paint's current typeface style.
 */
package com.quadetor.business.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
class SpannableStringUtils$CustomTypefaceSpan extends TypefaceSpan {
    protected SpannableStringUtils$CustomTypefaceSpan() {
        super((String) null);
    }

    private static void applyCustomTypeFace(Paint paint) {
        Typeface old = paint.getTypeface();
        if (old != null) {
            old.getStyle();
        }
        throw null;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds);
        throw null;
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint);
        throw null;
    }
}
