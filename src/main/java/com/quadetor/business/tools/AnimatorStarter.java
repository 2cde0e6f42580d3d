/*
 * A Runnable wrapper that starts the held AnimatorSet when run, so starting it can be handed to
 * anything that accepts a Runnable; both branches of the switch call start, whatever value type
 * holds.
 */
package com.quadetor.business.tools;

import android.animation.AnimatorSet;

public final class AnimatorStarter implements Runnable {
    public final int type;//0 scale loop animation, otherwise bubble animation
    public final AnimatorSet animatorSet;


    public AnimatorStarter(AnimatorSet animatorSet, int type) {
        this.type = type;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                animatorSet.start();
                break;
            }
            default: {
                animatorSet.start();
                break;
            }
        }
    }
}
