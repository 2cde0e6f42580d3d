/*
 * Loads a Typeface from the app's assets, where the asset path is read from a string resource, so
 * the font file name is kept in resources rather than code.
 */
package com.quadetor.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class FontUtils {
    public static Typeface getTypeFace(@NonNull Context context, @StringRes int typeIndex) {
        String typeface = context.getResources().getString(typeIndex);
        return Typeface.createFromAsset(context.getAssets(), typeface);
    }

    /**
     * 根据字体类型索引设置特定类型字体
     */
    public static void setTypeFace(@NonNull TextView target, @StringRes int typeIndex) {
        // The resource string must be a path relative to the assets folder.
        String typeface = target.getResources().getString(typeIndex);
        Typeface typeFace = Typeface.createFromAsset(target.getContext().getAssets(), typeface);
        if (typeFace != null) {
            target.setTypeface(typeFace);
        }
        // The view is made visible after the font step whether or not a typeface was applied, so a
        // caller can keep it hidden until then.
        target.setVisibility(View.VISIBLE);
    }

}
