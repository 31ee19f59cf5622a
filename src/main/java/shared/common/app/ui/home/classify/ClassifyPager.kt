/*
 * Swaps the container to the fragment for a position, reusing one the manager already holds under
 * the same title tag.
 */
package shared.common.app.ui.home.classify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one of the adapter's fragments at a time in the container, each tagged by its title.
 */
class ClassifyPager(private val manager: FragmentManager, private val containerId: Int, private val adapter: Adapter) {

    fun selectTab(position: Int) {
        val tag = adapter.getTitle(position)
        // A fragment already held under the title is reused; otherwise the adapter makes one, so
        // titles must differ per position.
        val fragment = manager.findFragmentByTag(tag) ?: adapter.createFragment(position)
        // commit runs asynchronously, so the fragment is not yet attached when selectTab returns.
        manager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    interface Adapter {
        fun getTitle(position: Int): String
        fun createFragment(position: Int): Fragment
    }
}
