/*
 * Holds the home action type, 0, the same index TabProvider gives to HomeFragment.
 */
package shared.app.logic.ui.action

object MainActionFactory {
    const val HOME_TYPE = 0
}
