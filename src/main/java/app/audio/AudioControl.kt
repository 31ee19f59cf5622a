/*
 * Declares the audio manager contract, which AudioListener instances observe through ICMObserver.
 */
package app.audio

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface AudioControl: ICMMgr, ICMObserver<AudioListener> {
    fun setMute(enabled: Boolean)
    fun release()
    fun postNotice(enabled: Boolean, msg: String)
    fun markRingPlayed()
}
