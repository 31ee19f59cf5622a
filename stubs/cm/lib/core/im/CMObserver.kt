// Stand-in for the maker's cm.lib SDK: listener list with lifecycle-bound removal.
package cm.lib.core.im

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cm.lib.core.`in`.ICMObserver
import java.util.concurrent.CopyOnWriteArrayList

open class CMObserver<T> : ICMObserver<T> {
    private val listeners = CopyOnWriteArrayList<T>()

    override fun addListener(listener: T) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun addListener(owner: LifecycleOwner, listener: T) {
        addListener(listener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removeListener(listener)
        })
    }

    override fun removeListener(listener: T) {
        listeners.remove(listener)
    }

    override fun notifyListener(notify: ICMObserver.ICMNotifyListener<T>) {
        listeners.forEach { notify.notify(it) }
    }

    override fun postNotifyListener(notify: ICMObserver.ICMNotifyListener<T>) {
        Handler(Looper.getMainLooper()).post { notifyListener(notify) }
    }
}
