/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads-api, not served): public API members the app calls; loads report no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
