/*
 * Declares the user manager contract: logout and feedback requests plus two persisted on/off
 * switches, observed by UserListener.
 */
package app.user

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface UserControl: ICMMgr, ICMObserver<UserListener> {
    fun logout()
    fun isCallShowOn(): Boolean
    fun setCallShowOn(enabled: Boolean)
    fun submitFeedback(text: String, contact: String)
    fun isWallpaperOn(): Boolean
    fun setWallpaperOn(enabled: Boolean)
}
