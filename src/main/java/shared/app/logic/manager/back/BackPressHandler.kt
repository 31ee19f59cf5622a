/*
 * Lets a back press move the main pager back to its first tab instead of leaving the activity.
 */
package shared.app.logic.manager.back

import androidx.viewpager.widget.ViewPager
import com.alvaza.app.core.Bus
import com.phone.sing.grace.vocal.R
import shared.app.logic.utils.ActivityUtils

class BackPressHandler {
    /** Off the home tab, back returns to the home tab and goes no further. */
    fun isBackHandled(): Boolean {
        // With no tracked activity, or no view_pager in it, this returns false so the caller's
        // default back handling runs.
        val pager = ActivityUtils.currentActivity?.findViewById<ViewPager>(R.id.view_pager) ?: return false
        if (pager.currentItem == 0) return false
        // Posts event_change_tab with 0 on Bus; the switch itself is done by whoever listens.
        Bus.post("event_change_tab", 0)
        return true
    }
}
