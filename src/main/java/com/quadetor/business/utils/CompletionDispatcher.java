package com.quadetor.business.utils;

import android.media.MediaPlayer;

import com.inmobi.media.l9;

import kotlin.jvm.functions.Function0;

/**
 * kind picks the target type. 0 means an AssetsMusicPlayer, and any other value casts target to
 * l9.
 */
public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch(this.kind) {
            case 0:
                AssetsMusicPlayer it = (AssetsMusicPlayer)this.target;
                Function0 completionCallback = it.completionCallback;
                // A null callback is skipped. The callback always runs before releasePlayer.
                if (completionCallback != null) {
                    completionCallback.invoke();
                }

                it.releasePlayer();
                return;
            default:
                l9.a((l9)this.target, player);
        }

    }
}
