// Stand-in for PhotoView (com.github.chrisbanes.photoview.OnPhotoTapListener): a tap on the shown image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /**
     * @param x where the tap was, from 0 to 1 across the image's displayed width
     * @param y where the tap was, from 0 to 1 down the image's displayed height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
