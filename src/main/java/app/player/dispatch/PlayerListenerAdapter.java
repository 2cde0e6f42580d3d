/*
 * Forwards three callback shapes to one a0_2 instance: plain events and events with a listener are
 * cast to z1, and errors of type e0 pass through unchanged.
 */
package app.player.dispatch;

import com.dravivan.sdk.video.exo.a0_2;
import com.dravivan.sdk.video.exo.e0;
import com.dravivan.sdk.video.exo.f0;
import com.dravivan.sdk.video.exo.util.n_2;
import com.dravivan.sdk.video.exo.util.q;
import com.dravivan.sdk.video.exo.util.r;
import com.dravivan.sdk.video.exo.z1;

/**
 * 
 * 播放事件适配器
 * 将事件统一参数进行派发
 * 
 */
public final class PlayerListenerAdapter implements q, r, f0 {

    public final a0_2 player;

    public PlayerListenerAdapter(a0_2 player) {
        this.player = player;
    }

    @Override
    public void a(final Object event) {
        player.b((z1) event);
    }

    @Override
    public void a(final Object event, final n_2 listener) {
        player.a((z1) event, listener);
    }

    @Override
    public void a(final e0 error) {
        // This b overload takes e0 and is distinct from the z1 version used for plain events.
        player.b(error);
    }
}
