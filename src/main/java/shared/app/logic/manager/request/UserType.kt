/*
 * Holds the type value RewardType compares against before counting a granted reward as a new-user
 * one.
 */
package shared.app.logic.manager.request

object UserType {
    /** The server's task type of the new-user red packet. */
    const val NEW_USER_TYPE = 3
}
