// Stand-in for PhotoView (com.github.chrisbanes.photoview.OnViewTapListener): any tap on the view.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    /** x and y are in the view's pixels. */
    void onViewTap(View view, float x, float y);
}
