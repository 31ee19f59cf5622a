/*
 * Process-wide helper that acts only once added to a lifecycle as an observer. On resume it
 * requests lasting music focus, and on pause it gives it up. All owners share one instance and one
 * listener.
 */
package com.alvaza.app.view.media

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Holds the music audio focus while its owner is resumed. */
class AudioMngHelper private constructor(context: Context) : LifecycleEventObserver {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Focus changes are ignored here. The same listener object must be passed to abandon the
     * request it made.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // Any observed owner pausing gives up focus for all owners, since they share this
            // listener.
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    companion object {
        private var instance: AudioMngHelper? = null

        fun getInstance(context: Context) =
            instance ?: AudioMngHelper(context.applicationContext).also { instance = it }
    }
}
