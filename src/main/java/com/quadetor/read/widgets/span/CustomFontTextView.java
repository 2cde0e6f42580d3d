/*
 * Applies a font asset named in the view's XML attributes to the text view, loading each font file
 * once into a static cache that all instances share.
 */
package com.quadetor.read.widgets.span;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.quadetor.read.R;

public class CustomFontTextView extends AppCompatTextView {
    /**
     * Keyed by asset file name and kept for the life of the process.
     */
    public static final ArrayMap typefaceCache = new ArrayMap();

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public void setTextTypeface(@Nullable Typeface typeface) {
        setTypeface(typeface);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String fileName = typedArray.getString(R.styleable.CustomFontTextView_appTypeFace);
        ArrayMap arrayMap = typefaceCache;
        // Blank names skip loading, and names already cached are not loaded again.
        if (fileName != null && fileName.length() > 0 && fileName.trim().length() > 0 && arrayMap.get(fileName) == null) {
            arrayMap.put(fileName, Typeface.createFromAsset(context.getAssets(), fileName));
        }
        // For a null or blank name the lookup misses and the default typeface stays.
        if (arrayMap.get(fileName) != null) {
            setTypeface((Typeface) arrayMap.get(fileName));
        }
        typedArray.recycle();
    }
}
