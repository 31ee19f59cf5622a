/*
 * Callback that receives the enabled flag and message posted through AudioControl.postNotice.
 */
package app.audio

interface AudioListener {
    fun onNotice(enabled: Boolean, msg: String)
}
