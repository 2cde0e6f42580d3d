/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads-api, not served): public API members the app calls; loads report no fill. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public MediaContent getMediaContent() { return mediaContent; }
    public void setMediaContent(MediaContent mediaContent) { this.mediaContent = mediaContent; }
    public void setImageScaleType(ImageView.ScaleType scaleType) {}
}
