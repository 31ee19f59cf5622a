/*
 * Base for tab pages. The default onTabShown does nothing; RewardTabFragment overrides it to
 * redraw.
 */
package shared.app.logic.ui.tab

import androidx.fragment.app.Fragment

/** A page of the main tab bar that hears when its tab is selected. */
open class TabFragment : Fragment() {
    open fun onTabShown() {}
}
