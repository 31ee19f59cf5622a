/*
 * Analytics events for the mine tab, all sent through UtilsLog under the mine category with no
 * extra parameters.
 */
package app.client.main.stat

import cm.lib.utils.UtilsLog

object MineStat {
    fun logCollectClick() = UtilsLog.log("mine", "collect", null)
    /**
     * The switch state is part of the event name: turning it on logs call_show_true, and turning
     * it off logs call_show_false.
     */
    fun logCallShowSwitch(on: Boolean) = UtilsLog.log("mine", "call_show_$on", null)
    fun logWallpaperSwitch(on: Boolean) = UtilsLog.log("mine", "wallpaper_$on", null)
    fun logFaqClick() = UtilsLog.log("mine", "faq", null)
    fun logSuggestClick() = UtilsLog.log("mine", "suggest", null)
    fun logCleanCacheClick() = UtilsLog.log("mine", "clean_cache", null)
    fun logPrivacyClick() = UtilsLog.log("mine", "privacy", null)
    fun logUserServiceClick() = UtilsLog.log("mine", "user_service", null)
}
