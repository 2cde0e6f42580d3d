/*
 * Forwards a player event to one of nine static a0_2 methods, each given the stored u1_2 and the
 * event cast to z1; only the type set in the constructor picks the method.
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
public final class EventSwitchCallback implements q {

    public final int type;
    public final u1_2 player;

    public EventSwitchCallback(u1_2 player, int type) {
        this.type = type;
        this.player = player;
    }

    @Override
    public final void a(final Object event) {
        // Types 0 and 1 go to h and i, and types 2 to 7 go to a through f in order, so type 4
        // calls a0_2.c; every other value, including negatives, reaches g.
        switch (type) {
            case 0:
                a0_2.h(player, (z1) event);
                break;
            case 1:
                a0_2.i(player, (z1) event);
                break;
            case 2:
                a0_2.a(player, (z1) event);
                break;
            case 3:
                a0_2.b(player, (z1) event);
                break;
            case 4:
                a0_2.c(player, (z1) event);
                break;
            case 5:
                a0_2.d(player, (z1) event);
                break;
            case 6:
                a0_2.e(player, (z1) event);
                break;
            case 7:
                a0_2.f(player, (z1) event);
                break;
            default:
                a0_2.g(player, (z1) event);
                break;
        }
    }
}
