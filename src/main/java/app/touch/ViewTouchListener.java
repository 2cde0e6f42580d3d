package app.touch;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener whose behaviour is selected by index. */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int index;

    public ViewTouchListener(int index) {
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Indexes 0–6 return true and do nothing else, so those views swallow every touch.
        // Their own touch handling and click listeners never see the event. Any other index lets
        // the event through (7-16 went to ad/library SDK internals and to reader views that now
        // set their own touch lambdas; they are left out).
        switch (this.index) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            case 5:
                return true;
            case 6:
                return true;
            default:
                return false;
        }
    }
}
