/*
 * Runs one of three methods of an n1 owner on a stored Pair, picked by the constructor's type.
 */
package app.player.dispatch;

import android.util.Pair;

import com.dravivan.sdk.video.exo.n1;

/**
 *
 * 将按照指定的标识进行事件事件回调
 *
 */
public final class PairRunnable implements Runnable  {

    public final int type;
    public final n1 owner;
    public final Pair pair;

    public PairRunnable(n1 owner, Pair pair, int type) {
        this.type = type;
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public final void run() {
        // Type 0 calls c and type 1 calls a; the default listed first still catches only other
        // values, so type 2 calls b.
        switch (type) {
            default:
                owner.b(pair);
                break;
            case 1:
                owner.a(pair);
                break;
            case 0:
                owner.c(pair);
                break;
        }
    }
}
