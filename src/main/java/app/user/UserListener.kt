/*
 * Default empty bodies let listeners implement only the logout or feedback result they need.
 */
package app.user

interface UserListener {
    fun onLogout(success: Boolean) {}
    fun onFeedback(success: Boolean) {}
}
