package com.quadetor.business.utils;

import android.media.MediaPlayer;

/**
 * Uses the same kind rule as CompletionDispatcher: 0 targets an AssetsMusicPlayer; other kinds
 * (InMobi's l9, merged in by R8) are not part of this app and report the error as unhandled.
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
                return false;
        }
    }
}
