/*
 * Receives the outcome of an update check as a single version number.
 */
package app.client.main.core.check

interface CheckListener {
    fun onResult(newVersion: Int)
}
