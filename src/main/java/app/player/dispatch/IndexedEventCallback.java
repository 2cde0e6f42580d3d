/*
 * Forwards a player event, cast to z1, to a static a0_2 method together with the stored u1_2 and
 * an index fixed at construction.
 */
package app.player.dispatch;

import com.dravivan.sdk.video.exo.a0_2;
import com.dravivan.sdk.video.exo.u1_2;
import com.dravivan.sdk.video.exo.util.q;
import com.dravivan.sdk.video.exo.z1;

/**
 *
 * 播放事件回调选择
 *
 * 将按照指定的标识进行事件事件回调
 *
 */
public final class IndexedEventCallback implements q {

    public final int type;
    public final u1_2 player;
    public final int index;

    public IndexedEventCallback(u1_2 player, int index, int type) {
        this.type = type;
        this.player = player;
        this.index = index;
    }

    @Override
    public final void a(final Object event) {
        // Only type 0 selects a; every other value selects b, so a type of 1 or 5 behaves the
        // same.
        switch (type) {
            case 0:
                a0_2.a(player, index, (z1) event);
                break;
            default:
                a0_2.b(player, index, (z1) event);
                break;
        }
    }
}
