/*
 * TextView that loads its typeface from an asset whose path is stored in a string resource,
 * applied in the constructors used by code and by XML inflation.
 */
package com.quadetor.base.font_style_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quadetor.base.R;

public class InterRegularTextView extends AppCompatTextView {

  public InterRegularTextView(Context context) {
    this(context, null);
  }

  public InterRegularTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    String mPath = getResources().getString(R.string.inter_regular);
    // The font is read from assets again each time a view is constructed; setTypeface is skipped
    // when no Typeface comes back.
    Typeface tf = Typeface.createFromAsset(context.getAssets(), mPath);
    if (tf != null) {
      setTypeface(tf);
    }
  }
}
