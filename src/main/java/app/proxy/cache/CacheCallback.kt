/*
 * Declares the callbacks for a cache operation's start, completion, error and cancel.
 */
package app.proxy.cache

interface CacheCallback {
    fun onStart()
    fun onCompleted()
    fun onError()
    fun onCancel()
}
