// Stand-in for the ad SDK (ad services are not rebuilt here): it only records what the app asks of it.
package shared.common.app.ui.ad

import cm.lib.utils.UtilsLog

/**
 * placement prefixes every logged key, so placement splash logs as ad_splash.
 */
class AdController(private val placement: String) {
    var isLoaded = false
        private set
    var shownCount = 0
        private set

    fun load() {
        isLoaded = true
        UtilsLog.log("ad_$placement", "load", null)
    }

    fun show() {
        // shownCount rises on every call, whether or not load ran first.
        shownCount++
        UtilsLog.log("ad_$placement", "show", null)
    }
}
