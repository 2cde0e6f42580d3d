package com.quadetor.business.utils;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

/**
 * kind picks the target type. 0 means an AssetsMusicPlayer; the other kinds (the InMobi player
 * l9 that R8 merged in here) are not part of this app and do nothing.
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
                AssetsMusicPlayer musicPlayer = (AssetsMusicPlayer)this.target;
                Function0 completionCallback = musicPlayer.completionCallback;
                // A null callback is skipped. The callback always runs before releasePlayer.
                if (completionCallback != null) {
                    completionCallback.invoke();
                }

                musicPlayer.releasePlayer();
                return;
            default:
        }

    }
}
