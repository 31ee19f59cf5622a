/*
 * Maps a tab position to a freshly made fragment page; getTabCount reports three pages.
 */
package shared.app.logic.main

import androidx.fragment.app.Fragment
import app.home.menu.HomeFragment
import app.home.menu.MineFragment
import shared.app.logic.ui.tab.RewardTabFragment

/** The pages of the main tab bar: home, mine, reward. */
class TabProvider {
    fun getTabCount() = 3

    /**
     * Every position other than 0 or 1 yields RewardTabFragment, so both 2 and 5 get it. Each call
     * builds a new instance.
     */
    fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> MineFragment()
        else -> RewardTabFragment()
    }
}
