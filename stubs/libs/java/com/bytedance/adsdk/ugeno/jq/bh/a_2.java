// Stand-in for an obfuscated helper class inside the Pangle SDK (com.bytedance.adsdk.ugeno.jq.bh.a_2)
// that ReadingRepository calls on Android P and later: l(typeface) makes a TypefaceSpan for the chapter
// title, k(builder) turns on line spacing from fallback fonts on a StaticLayout.Builder.
package com.bytedance.adsdk.ugeno.jq.bh;

import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.style.TypefaceSpan;

import androidx.annotation.RequiresApi;

@RequiresApi(28)
public final class a_2 {

    private a_2() {
    }

    public static TypefaceSpan l(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static StaticLayout.Builder k(StaticLayout.Builder builder) {
        return builder.setUseLineSpacingFromFallbacks(true);
    }
}
