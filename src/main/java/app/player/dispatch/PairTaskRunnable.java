/*
 * Runs one of three n1 owner methods with a stored Pair, source info and listener, picked by the
 * constructor's type.
 */
package app.player.dispatch;

import android.util.Pair;

import com.dravivan.sdk.video.exo.n1;
import com.dravivan.sdk.video.exo.source.k;
import com.dravivan.sdk.video.exo.source.p_2;

/**
 *
 * 将按照指定的标识进行事件事件回调
 *
 */
public final class PairTaskRunnable implements Runnable {

    public final int type;
    public final n1 owner;
    public final Pair pair;
    public final k info;
    public final p_2 listener;

    public PairTaskRunnable(n1 owner, Pair pair, k info, p_2 listener, int type) {
        this.type = type;
        this.owner = owner;
        this.pair = pair;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The mapping differs from PairRunnable: here type 0 calls a and type 1 calls c, while any
        // other value, such as 2 or -1, calls b.
        switch (type) {
            default:
                owner.b(pair, info, listener);
                break;
            case 0:
                owner.a(pair, info, listener);
                break;
            case 1:
                owner.c(pair, info, listener);
                break;
        }
    }
}
