/*
 * Plays one asset sound at a time, a set number of times, tied to a lifecycle owner. Each
 * playMusicFromAssets releases any previous player, prepares a new MediaPlayer asynchronously and
 * counts completions down in remainingPlays. Lifecycle callbacks pause on onPause, restart on
 * onResume only while shouldResume is set, and release everything on onDestroy. The early-finish
 * paths clear completionCallback before they invoke it.
 */
package com.quadetor.business.utils

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Plays a sound from assets/, pauses and resumes with the owner's lifecycle and releases the
 * player when the owner is destroyed.
 */
class AssetsMusicPlayer(private val context: Context, owner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * These fields are public so MusicPreparedListener, CompletionDispatcher and ErrorDispatcher,
     * which receive this instance, can use them.
     */
    var mediaPlayer: MediaPlayer? = null
    // 准备完成后才恢复播放
    var shouldResume = false
    // 大于 0 时播放这么多秒后停止
    var playSeconds = 0
    var stopRunnable: Runnable? = null
    @JvmField
    var completionCallback: (() -> Unit)? = null
    /**
     * Counts plays left, including the current one. With playCount 3 the completions leave 2 and
     * 1, each of which replays, and the third completion leaves 0, which hands off to the
     * completion dispatcher.
     */
    private var remainingPlays = 0

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Plays the file playCount times, then calls completion; a file that can't be played calls
     * completion at once.
     */
    fun playMusicFromAssets(
        assetsFileName: String,
        playCount: Int = 1,
        playSeconds: Int = 0,
        completion: (() -> Unit)? = null
    ) {
        // Releasing first stops an earlier sound, so it cannot keep playing alongside the new one.
        releasePlayer()
        completionCallback = completion
        this.playSeconds = playSeconds
        remainingPlays = playCount
        try {
            val afd = context.assets.openFd(assetsFileName)
            mediaPlayer = MediaPlayer().apply {
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // Closing right after setDataSource is allowed, because MediaPlayer no longer
                // needs the caller's descriptor once that call returns.
                afd.close()
                setOnPreparedListener(MusicPreparedListener(this@AssetsMusicPlayer))
                val onLastCompletion = CompletionDispatcher(this@AssetsMusicPlayer, 0)
                setOnCompletionListener { player ->
                    // 还有播放次数时从头再播；出错后播放器已释放，直接结束
                    remainingPlays--
                    if (remainingPlays > 0 && mediaPlayer === player) {
                        player.seekTo(0)
                        player.start()
                    } else {
                        onLastCompletion.onCompletion(player)
                    }
                }
                setOnErrorListener(ErrorDispatcher(this@AssetsMusicPlayer, 0))
                // prepareAsync returns before the player is ready, and this method never calls
                // start itself.
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The callback is cleared before release, so only the direct invoke below reports this
            // failure.
            completionCallback = null
            releasePlayer()
            completion?.invoke()
        }
    }

    /**
     * Stops early (after playSeconds) and reports completion.
     */
    fun stopMusic() {
        val callback = completionCallback
        // The callback is cleared before stopping, so nothing else can report this playback once
        // it has been taken.
        completionCallback = null
        runCatching { mediaPlayer?.stop() }
        releasePlayer()
        callback?.invoke()
    }

    fun releasePlayer() {
        shouldResume = false
        stopRunnable = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause(owner: LifecycleOwner) {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        // shouldResume stays false until something marks playback as started, so a player still
        // preparing is not started early.
        if (shouldResume) mediaPlayer?.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        completionCallback = null
        releasePlayer()
    }
}
