/*
 * Runnable that, when posted and run, switches a SmartFrameLayout to a display state picked from
 * the int it was built with.
 */
package com.quadetor.business.widget.refresh;

public final class RefreshStateRunnable implements Runnable {
    public final int state;
    public final SmartFrameLayout layout;

    public RefreshStateRunnable(SmartFrameLayout layout, int state) {
        this.state = state;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // The codes are remapped: 0 and 2 both show state 1, 1 shows 0, 3 shows 2, and any other
        // value falls through to show 3.
        if (this.state == 0) {
            this.layout.showState(1);
        } else if (this.state == 1) {
            this.layout.showState(0);
        } else if (this.state == 2) {
            this.layout.showState(1);
        } else if (this.state != 3) {
            this.layout.showState(3);
        } else {
            this.layout.showState(2);
        }
    }
}
