/*
 * Plays short sounds through one shared MediaPlayer, gated by the sounds setting, and lets callers
 * pause, resume, stop or release it. Each new sound stops and releases the previous player before
 * creating the next.
 */
package app.util

import android.content.Context
import android.media.MediaPlayer
import app.constants.PreferenceKeys

object SoundPlayer {
    private var player: MediaPlayer? = null

    fun pauseSound() {
        if (player?.isPlaying == true) {
            player?.let {
                it.pause()
            }
        }
    }

    fun playSound(
        context: Context,
        soundId: Int,
    ) {
        // Needs the key to exist and its value to be true; otherwise the call returns without
        // touching the current player.
        if (SharedPrefUtil.with().exists(PreferenceKeys.SETTINGS_SOUNDS) && SharedPrefUtil.with()
                .getBoolean(PreferenceKeys.SETTINGS_SOUNDS, false)) {
            player?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            player = MediaPlayer.create(context, soundId)
            player?.start()
        }
    }

    fun release() {
        player?.release()
        player = null
    }

    fun resumeSound() {
        if (player?.isPlaying == false) {
            player?.start()
        }
    }

    fun stopSound() {
        if (player?.isPlaying == true) {
            player?.let {
                it.stop()
                it.release()
                player = null
            }
        }
    }
}
