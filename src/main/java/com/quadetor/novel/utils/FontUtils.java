/*
 * Loads typefaces from the app's assets by resolving a string resource to an asset path and
 * passing that path to Typeface.createFromAsset. getTypeFace uses the application context.
 * setTypeFace uses the view's own resources, applies the font only when one is created, and makes
 * the TextView visible either way.
 */
package com.quadetor.novel.utils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.quadetor.base.tool.AppExtKt;

public class FontUtils {

  public static Typeface getTypeFace(@StringRes int fontName) {
    String font = AppExtKt.getAppContext().getResources().getString(fontName);

    return Typeface.createFromAsset(AppExtKt.getAppContext().getAssets(), font);
  }

  public static void setTypeFace(@NonNull TextView textView, @StringRes int fontName){
      String font = textView.getResources().getString(fontName);
      Typeface typeFont = Typeface.createFromAsset(textView.getContext().getAssets(), font);
      if (typeFont != null) {
          textView.setTypeface(typeFont);
      }
      textView.setVisibility(View.VISIBLE);
  }
}
