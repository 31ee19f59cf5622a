package app.user

/**
 * Both callbacks default to doing nothing, so observers override only what they need.
 */
interface UserListener {
    fun onLogout(enabled: Boolean) {}
    fun onFeedback(enabled: Boolean) {}
}
