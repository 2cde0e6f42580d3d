/*
 * Defers a call on the w instance until this Runnable runs, passing the stored f_2 buffer: index 0
 * calls d, and any other index calls c. All fields are final, so every run repeats the same call.
 */
package video.playback;

import com.dravivan.sdk.video.exo.decoder.f_2;
import com.dravivan.sdk.video.exo.video.w;

public final class VideoPlaybackRunnable implements Runnable {
    public final f_2 buffer;
    public final int index;
    public final w player;

    public VideoPlaybackRunnable(w player, f_2 buffer, int index) {
        this.index = index;
        this.player = player;
        this.buffer = buffer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (index) {
            case 0:
                player.d(buffer);
                return;
            default:
                player.c(buffer);
                return;
        }
    }
}
