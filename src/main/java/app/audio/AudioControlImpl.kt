/*
 * Implements AudioControl on the Android ring stream. setMute mutes or unmutes the stream through
 * AudioManager. postNotice wraps a flag and a message into an event, which the inherited
 * CMObserver delivers to registered AudioListeners. markRingPlayed records the current ringInfo
 * URL in a map.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.os.Build
import shared.common.app.config.MyFactory
import cm.lib.CMLibFactory
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import cm.lib.core.`in`.ICMThreadPool
import com.alvaza.app.bean.RingInfo

class AudioControlImpl: CMObserver<AudioListener>(), AudioControl {
    private val mThreadPool = CMLibFactory.getInstance()
        .createInstance(ICMThreadPool::class.java)
    private val ctx: Context = MyFactory.context
    private val mAudio: AudioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Keyed by ring URL, and markRingPlayed only ever stores true.
     */
    private val playedMap = mutableMapOf<String, Boolean>()
    /**
     * Must be set before markRingPlayed is called, or that call records nothing.
     */
    var ringInfo: RingInfo? = null

    override fun setMute(enabled: Boolean) {
        // ADJUST_MUTE / ADJUST_UNMUTE exist only from API 23 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val dir = if (enabled) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE
            // Flags of 0 mean no volume UI or sound accompanies the change.
            mAudio.adjustStreamVolume(AudioManager.STREAM_RING, dir, 0)
        } else {
            mAudio.setStreamMute(AudioManager.STREAM_RING, enabled)
        }
    }

    override fun release() {
    }

    override fun postNotice(enabled: Boolean, msg: String) {
        postNotifyListener(NoticeEvent(enabled, msg))
    }

    override fun markRingPlayed() {
        ringInfo?.url?.let { playedMap[it] = true }
    }

    private class NoticeEvent(private val enabled: Boolean, private val msg: String): ICMObserver.ICMNotifyListener<AudioListener> {
        override fun notify(listener: AudioListener) {
            listener.onNotice(enabled, msg)
        }
    }
}
