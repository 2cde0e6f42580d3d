/*
 * Starts the prepared player and, when playSeconds is positive, posts a stopMusic call after that
 * many seconds, keeping the Runnable in the player's stopRunnable.
 */
package com.quadetor.business.utils

import android.media.MediaPlayer
import android.os.Handler

class MusicPreparedListener(private val player: AssetsMusicPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        player.shouldResume = true
        player.mediaPlayer?.start()

        if (player.playSeconds > 0) {
            player.stopRunnable = Runnable { player.stopMusic() }
            // 播放指定秒数后停止
            Handler().postDelayed(checkNotNull(player.stopRunnable), player.playSeconds * 1000L)
        }
    }
}
