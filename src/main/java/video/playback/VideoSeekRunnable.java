/*
 * Defers a call on the w instance, and the constructor's parameter order chooses which call. The
 * (windowIndex, positionUs) constructor sets index 0 and calls b(windowIndex, positionUs). The
 * (positionUs, windowIndex) constructor sets index 1 and calls a(positionUs, windowIndex).
 */
package video.playback;

import com.dravivan.sdk.video.exo.video.w;

public final class VideoSeekRunnable implements Runnable {
    public final w player;
    public final long positionUs;
    public final int windowIndex;
    public final int index;

    public VideoSeekRunnable(w player, int windowIndex, long positionUs) {
        index = 0;
        this.player = player;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                player.b(windowIndex, positionUs);
                return;
            default:
                player.a(positionUs, windowIndex);
                return;
        }
    }

    /**
     * Passing two int literals, as in (p, 2, 3), matches neither overload more closely and fails
     * to compile; an L suffix on one argument picks the constructor.
     */
    public VideoSeekRunnable(w player, long positionUs, int windowIndex) {
        index = 1;
        this.player = player;
        this.positionUs = positionUs;
        this.windowIndex = windowIndex;
    }
}
