package com.quadetor.business.utils;

import android.media.MediaPlayer;

import com.inmobi.media.l9;

/**
 * Uses the same kind rule as CompletionDispatcher: 0 targets an AssetsMusicPlayer, any other value
 * targets l9.
 */
public final class ErrorDispatcher implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public ErrorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        switch(this.kind) {
            case 0:
                ((AssetsMusicPlayer)this.target).releasePlayer();
                // Returning false reports the error as unhandled, so MediaPlayer then also calls
                // its completion listener.
                return false;
            default:
                return l9.a((l9)this.target, player, what, extra);
        }
    }
}
