/*
 * Offers a static hook that takes a z1 and returns without doing anything.
 */
package app.player.dispatch;

import com.dravivan.sdk.video.exo.z1;

public abstract class PlayerEventHelper {

    // 空实现
    public static void handleEvent(z1 player) {}
}
