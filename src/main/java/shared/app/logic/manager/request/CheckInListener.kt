/*
 * Implemented by observers of CheckInRequest, which registers them through addLifecycleListener
 * together with a LifecycleOwner.
 */
package shared.app.logic.manager.request

interface CheckInListener {
    /** A check-in info or check-in request has answered; CheckInRequest holds the new info. */
    fun onCheckInFinished()
}
