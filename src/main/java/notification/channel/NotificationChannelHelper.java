package notification.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;

/**
 * Factory helpers for notification channels and audio focus requests.
 */
public abstract class NotificationChannelHelper {

    public static NotificationChannel createFullScreenChannel() {
        // The id is fixed; once the channel exists, later importance changes from the app are
        // ignored by Android, so a new importance needs a new id.
        return new NotificationChannel("full_screen_channel", "全屏通知", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setFullScreenChannelDescription(NotificationChannel channel) {
        // Takes effect only if the channel is registered with NotificationManager after this call.
        channel.setDescription("用于全屏 Intent 的紧急通知");
    }

    // The builder is created and discarded.
    public static void createFocusRequestBuilder(int focusGain) {
        new AudioFocusRequest.Builder(focusGain);
    }
}
