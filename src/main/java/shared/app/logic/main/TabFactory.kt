/*
 * Makes a new TabProvider on each call and gives the reward tab's index, 2.
 */
package shared.app.logic.main

object TabFactory {
    fun create() = TabProvider()

    /** The third tab, where the red-packet tip points. */
    fun getRewardTab() = 2
}
