// Stand-in for the maker's cm.lib SDK: a manager that listeners observe.
package cm.lib.core.`in`

import androidx.lifecycle.LifecycleOwner

interface ICMObserver<T> {
    fun addListener(listener: T)
    /** The listener is dropped when the owner is destroyed. */
    fun addListener(owner: LifecycleOwner, listener: T)
    fun removeListener(listener: T)
    /** Notifies every listener on the calling thread. */
    fun notifyListener(notify: ICMNotifyListener<T>)
    /** Notifies every listener on the main thread. */
    fun postNotifyListener(notify: ICMNotifyListener<T>)

    interface ICMNotifyListener<T> {
        fun notify(listener: T)
    }
}
